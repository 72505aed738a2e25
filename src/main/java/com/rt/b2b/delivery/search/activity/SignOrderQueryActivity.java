/*
 * Searches signed orders by order number and a date range of at most 7 days, showing the total
 * count and a list that grows through loadMore. query checks the on-screen filters and stores the
 * accepted ones in fields. It then starts again at page 1 through fetchOrders, which replaces the
 * list and the total. loadMore is reached through SignOrderCallback from the adapter; it raises
 * page and requests the next page with the stored filters. Edits made on screen after a search do
 * not affect later pages until query runs again. onDestroy cancels pending SearchApi requests.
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
import com.rt.b2b.delivery.common.view.loading.LoadingDialog;
import com.rt.b2b.delivery.common.view.state.PageStateHelper;
import com.rt.b2b.delivery.search.adapter.SignOrderAdapter;
import com.rt.b2b.delivery.search.api.SearchApi;
import com.rt.b2b.delivery.search.bean.SignOrderQueryBean;

import lib.core.bean.TitleBar;
import lib.core.net.ApiCallback;
import lib.core.utils.CollectionUtil;
import lib.core.utils.DateUtil;
import lib.core.utils.ToastUtil;

/**
 * 签收订单查询页：接口单独封装  详见 {@link SearchApi}
 */
public class SignOrderQueryActivity extends BaseActivity implements View.OnClickListener,
        SignOrderAdapter.SignOrderCallback {
    /**
     * Tip row that deleteButton hides.
     */
    private RelativeLayout tipLayout;
    private LinearLayout customInputLayout; //自定义输入布局
    private TextView totalNumView;  //总数
    private View customLine;    //分隔线
    private ImageView deleteButton;

    private RelativeLayout startDateLayout;
    private RelativeLayout endDateLayout;
    private TextView startDateView;
    private TextView endDateView;
    private Button resetButton;     //重置
    private Button queryButton;     //查询
    private CleanEditText orderNoInput;     //订单号输入框

    /**
     * 1-based page; query sets it to 1 and loadMore raises it.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Updated only by fetchOrders; pages added by loadMore leave it as it was.
     */
    private int total = 0;

    /**
     * The filters of the last accepted search, reused by loadMore; null until a search passes the
     * range check.
     */
    private String orderNo;
    private String startDate;   //起始日期
    private String endDate; //结束日期
    private com.rt.b2b.delivery.common.view.DatePickerHelper dateHelper ; //弹出框时间选择器
    private String today;           //当天日期

    private RecyclerView recyclerView;
    private SignOrderAdapter adapter;
    /**
     * Created here and handed only to the adapter.
     */
    private PageStateHelper pageStateHelper;

    public static void launch(Context context) {
        Intent intent = new Intent(context, SignOrderQueryActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_order_query;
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
        customInputLayout = (LinearLayout) findViewById(R.id.ll_custom_input);
        orderNoInput = (CleanEditText) findViewById(R.id.tv_input_detail);
        totalNumView = (TextView) findViewById(R.id.tv_total_num);
        customLine = findViewById(R.id.view_custom_line);
        // Forces the order-number row and its divider to be visible on this page.
        customInputLayout.setVisibility(View.VISIBLE);
        customLine.setVisibility(View.VISIBLE);

        deleteButton = (ImageView) findViewById(R.id.iv_delete);
        tipLayout = (RelativeLayout) findViewById(R.id.rl_tip_des);
        deleteButton.setOnClickListener(this);

        pageStateHelper = new PageStateHelper(this);

        startDateLayout.setOnClickListener(this);
        endDateLayout.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        queryButton.setOnClickListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.rv_sign_order_detail);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The activity is passed both as context and as SignOrderCallback, so the adapter's
        // loadMore requests come back here.
        adapter = new SignOrderAdapter(this, this, pageStateHelper);


        dateHelper = new com.rt.b2b.delivery.common.view.DatePickerHelper(this);

        today = DateUtil.getInstance().format(DateUtil.getInstance().getCurrentDate(), "yyyy-MM-dd");
        startDateView.setText(today);
        endDateView.setText(today);

        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void setupTitleBar(TitleBar titlebar) {
        super.setupTitleBar(titlebar);
        titlebar.setTitle(R.string.sign_order_query_title);
        titlebar.setTextColor(getResources().getColor(R.color.color_333333));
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
            // Reset changes only the screen, so loadMore keeps paging the previous search until
            // query runs.
            case R.id.btn_reset:
                startDateView.setText(today);
                endDateView.setText(today);
                orderNoInput.setText("");
                break;
            case R.id.btn_query:
                // Unlike the button handlers in the other pages, this one does not touch page;
                // query resets it only after the range passes.
                query();
                break;
            case R.id.iv_delete:
                tipLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 弹出时间选择器
     */
    private void showDatePicker(final TextView dateView) {
        dateHelper.show(new com.rt.b2b.delivery.common.view.DatePickerHelper.DateSetListener() {
            @Override
            public void onDateSet(int year, int month, int day) {
                // Month and day are zero-padded to two digits, matching the yyyy-MM-dd text set at
                // start.
                dateView.setText(year + "-" + String.format("%02d", month) + "-" +
                        String.format("%02d", day));
            }
        });
    }

    /**
     * 点击查询
     */
    private void query() {
        // Filters are copied into fields once accepted so loadMore can reuse them.
        String orderNo = orderNoInput.getText().toString();
        // Empty date text becomes "" rather than null.
        String startDate = CollectionUtil.isEmpty(startDateView.getText()) ? "" : startDateView.getText().toString();
        String endDate = CollectionUtil.isEmpty(endDateView.getText()) ? "" : endDateView.getText().toString();

        // The range is capped at 7 days; when the check fails, nothing is fetched and the stored
        // filters and page keep the last accepted search.
        if (!dateHelper.checkDateRange(startDate, endDate, 7)) {
            return;
        }

        // Stored only after the range check passes, so a refused search cannot change what
        // loadMore pages through.
        this.orderNo = orderNo;
        this.startDate = startDate;
        this.endDate = endDate;
        this.page = 1;
        fetchOrders(startDate, endDate, orderNo);

    }

    /**
     * 查询签收订单
     */
    private void fetchOrders(String startDate, String endDate, String orderNo) {

        SearchApi.getInstance().querySignOrders(this, startDate, endDate, page, pageSize, orderNo, new ApiCallback<SignOrderQueryBean>() {
            @Override
            public void onRequestStart(int action) {
                super.onRequestStart(action);
                LoadingDialog.getInstance().show(SignOrderQueryActivity.this, false);
            }

            @Override
            public void onFailed(int action, int errCode, String errMsg, SignOrderQueryBean data) {
                super.onFailed(action, errCode, errMsg, data);
                // The previous list and total stay on screen; only the message is shown.
                ToastUtil.showMessage(errMsg);
            }

            @Override
            public void onSucceed(int action, SignOrderQueryBean data) {
                super.onSucceed(action, data);
                // A response with rows replaces the total and the list; a null response or one
                // without rows shows the empty tip and clears the last search's total and rows.
                if (!CollectionUtil.isEmpty(data) && !CollectionUtil.isEmpty(data.results)) {
                    total = data.total;
                    // Concatenating with "" turns the int into text; passing a bare int to setText
                    // would be read as a resource id.
                    totalNumView.setText("" + total);
                    adapter.setData(data);
                } else if (data == null || CollectionUtil.isEmpty(data.results)) {
                    total = 0;
                    totalNumView.setText("" + total);
                    // A fresh empty bean stands in for a null response, so setData always receives
                    // an object and the old rows are cleared.
                    adapter.setData(data != null ? data : new SignOrderQueryBean());
                    ToastUtil.showMessage(getString(R.string.sign_order_query_tips_empty));
                } else {
                    ToastUtil.showMessage(getString(R.string.sign_order_query_tips_empty));
                }
            }

            @Override
            public void onResponseFinish(int action) {
                super.onResponseFinish(action);
                // Closes the dialog opened in onRequestStart.
                LoadingDialog.getInstance().dismiss(SignOrderQueryActivity.this, false);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending SearchApi requests are cancelled so their callbacks do not update this destroyed
        // page.
        SearchApi.getInstance().cancelAll();
    }

    @Override
    public void loadMore() {
        // Page is raised before the request. From page 1 this asks for page 2, and a failure sets
        // it back to 1, so the next call asks for 2 again. No loading dialog is shown for these
        // requests.
        this.page++;

        SearchApi.getInstance().querySignOrders(this, startDate, endDate, this.page, pageSize, orderNo, new ApiCallback<SignOrderQueryBean>() {
            @Override
            public void onFailed(int action, int errCode, String errMsg, SignOrderQueryBean data) {
                super.onFailed(action, errCode, errMsg, data);
                page--;
                ToastUtil.showMessage(errMsg);
            }

            @Override
            public void onSucceed(int action, SignOrderQueryBean data) {
                super.onSucceed(action, data);
                // Rows are appended to the list; a null response adds nothing, and the shown total
                // is not updated from these responses.
                if (data != null)
                    adapter.appendData(data);
            }
        });
    }
}
