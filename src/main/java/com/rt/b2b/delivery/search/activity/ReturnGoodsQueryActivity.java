/*
 * Searches return orders by an optional order number and a date range of at most 7 days, listing
 * results in pages of ten that load as the list scrolls. query reads the filters from the screen
 * on every call, so a page loaded by scrolling uses whatever is on screen at that moment. It sends
 * them with the current page to SearchApi through one shared callback. A search resets page to 1,
 * and scrolling raises it only while total exceeds the rows already covered. A failed range check
 * and a failed request both step page back, so it stays the last page fetched.
 */
package com.rt.b2b.delivery.search.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rt.b2b.delivery.R;
import com.rt.b2b.delivery.base.BaseActivity;
import com.rt.b2b.delivery.common.view.CleanEditText;
import com.rt.b2b.delivery.common.view.DatePickerHelper;
import com.rt.b2b.delivery.common.view.loading.LoadingDialog;
import com.rt.b2b.delivery.search.adapter.returngoods.ReturnGoodsAdapter;
import com.rt.b2b.delivery.search.api.SearchApi;
import com.rt.b2b.delivery.search.bean.ReturnGoodBean;

import lib.core.bean.TitleBar;
import lib.core.net.ApiCallback;
import lib.core.utils.CollectionUtil;
import lib.core.utils.DateUtil;
import lib.core.utils.ToastUtil;

/**
 * 退货单查询页：接口单独封装  详见 {@link SearchApi}
 */
public class ReturnGoodsQueryActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout startDateLayout; //起始日期布局
    private RelativeLayout endDateLayout;   //截止日期布局
    private TextView startDateView; //起始时间
    private TextView endDateView;   //截止时间
    private Button resetButton;     //重置
    private Button queryButton;     //查询
    private CleanEditText orderNoInput;     //订单号
    /**
     * Tip row; its close icon hides it until the page is recreated.
     */
    private LinearLayout tipLayout;     //提示语
    private ImageView deleteTipButton;  //删除提示语

    private RecyclerView returnGoodsList;       //退货单详情
    private DatePickerHelper dateHelper;     //弹出框时间选择器
    private String today;           //当天日期

    private ReturnGoodsAdapter adapter;

    /**
     * 1-based page number sent with each request.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Last total from the server; hasMorePages compares it with page * pageSize.
     */
    private int total = 0;

    public static void launch(Context context) {
        Intent intent = new Intent(context, ReturnGoodsQueryActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_return_goods_query;
    }

    @Override
    protected void initViews() {
        super.initViews();
        startDateLayout = (RelativeLayout) findViewById(R.id.rl_start_date);
        endDateLayout = (RelativeLayout) findViewById(R.id.rl_end_date);
        startDateView = (TextView) findViewById(R.id.tv_start_date);
        endDateView = (TextView) findViewById(R.id.tv_end_date);
        resetButton = (Button) findViewById(R.id.btn_reset);
        queryButton = (Button) findViewById(R.id.btn_query);
        orderNoInput = (CleanEditText) findViewById(R.id.edt_order_no);
        tipLayout = (LinearLayout) findViewById(R.id.ll_tip_date);
        deleteTipButton = (ImageView) findViewById(R.id.img_tip_delete);

        deleteTipButton.setOnClickListener(this);

        returnGoodsList = (RecyclerView) findViewById(R.id.rv_return_goods);
        returnGoodsList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReturnGoodsAdapter(this);
        returnGoodsList.setAdapter(adapter);
        // Raises page before query, so query asks for the next page; if that request is refused or
        // fails, page is lowered again.
        returnGoodsList.setOnScrollListener(new RecyclerListeners.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (hasMorePages()) {
                    page++;
                    query();
                }
            }
        });

        startDateLayout.setOnClickListener(this);
        endDateLayout.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        queryButton.setOnClickListener(this);

        today = DateUtil.getInstance().format(DateUtil.getInstance().getCurrentDate(), "yyyy-MM-dd");
        startDateView.setText(today);
        endDateView.setText(today);

        dateHelper = new DatePickerHelper(this);

    }

    @Override
    protected void setupTitleBar(TitleBar titlebar) {
        super.setupTitleBar(titlebar);
        titlebar.setTitle(getString(R.string.return_goods_title));
    }

    @Override
    protected void onInitData() {
        super.onInitData();
        query();
    }

    /**
     * Only calls super; no refresh happens when the page returns to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_start_date:
                showDatePicker(startDateView);
                break;
            case R.id.rl_end_date:
                showDatePicker(endDateView);
                break;
            // Reset also clears the order number, but it does not run a search.
            case R.id.btn_reset:
                startDateView.setText(today);
                endDateView.setText(today);
                orderNoInput.setText("");
                break;
            case R.id.btn_query:
                // Starting from 1 makes every new search fetch the first page again.
                page = 1;
                query();
                break;
            case R.id.img_tip_delete:
                tipLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * One callback object serves every request from this page, both new searches and scrolled
     * pages.
     */
    private ApiCallback<ReturnGoodBean> callback = new ApiCallback<ReturnGoodBean>() {
        @Override
        public void onRequestStart(int action) {
            super.onRequestStart(action);
            LoadingDialog.getInstance().show(ReturnGoodsQueryActivity.this);
        }

        @Override
        public void onFailed(int action, int errCode, String errMsg, ReturnGoodBean data) {
            super.onFailed(action, errCode, errMsg, data);
            // Undoes the increment made by scrolling: if page 3 fails, page drops to 2 and the
            // next scroll asks for 3 again. A first page is never lowered below 1.
            if (page > 1) {
                page--;
            }
            ToastUtil.show(errMsg);
        }

        @Override
        public void onSucceed(int action, ReturnGoodBean data) {
            super.onSucceed(action, data);
            // The adapter gets the rows together with the page they belong to and the new total.
            if (!CollectionUtil.isEmpty(data)) {
                total = data.total;
                adapter.setData(data.results, page, total);
            }
        }

        @Override
        public void onResponseFinish(int action) {
            super.onResponseFinish(action);
            LoadingDialog.getInstance().dismiss(ReturnGoodsQueryActivity.this, false);
        }
    };

    private void query() {
        // Empty date text becomes "" rather than null.
        String startDate = CollectionUtil.isEmpty(startDateView.getText()) ? "" : startDateView.getText().toString();
        String endDate = CollectionUtil.isEmpty(endDateView.getText()) ? "" : endDateView.getText().toString();

        // The range is capped at 7 days; when the check fails, no request is sent and a raised
        // page is stepped back.
        if (!dateHelper.checkDateRange(startDate, endDate, 7)) {
            if (page > 1) {
                page--;
            }
            return;
        }

        // The order number is sent as typed, so an empty box sends "".
        SearchApi.getInstance().queryReturnGoods(orderNoInput.getText().toString(),
                startDate,
                endDate,
                page,
                pageSize,
                callback);
    }

    /**
     * 弹出时间选择器
     */
    private void showDatePicker(final TextView dateView) {
        dateHelper.show(new DatePickerHelper.DateSetListener() {
            @Override
            public void onDateSet(int year, int month, int day) {
                // Month and day are zero-padded to two digits, for example 3 becomes "03".
                dateView.setText(year + "-" + String.format("%02d", month) + "-" +
                        String.format("%02d", day));
            }
        });
    }

    /**
     * 判断是否拥有更多页面
     */
    private boolean hasMorePages() {
        // With pageSize 10 and total 25: page 1 gives 25 > 10 and page 2 gives 25 > 20, so more
        // pages load; page 3 gives 25 > 30, false, so loading stops after three pages.
        return total > page * pageSize;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SearchApi.getInstance().cancelAll();
        // Drops the callback, and with it the callback's link to this activity, once requests are
        // cancelled.
        callback = null;
    }
}
