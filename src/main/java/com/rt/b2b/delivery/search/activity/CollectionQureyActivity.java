/*
 * Lists payments received between a start and an end date, both defaulting to today in yyyy-MM-dd
 * form. When a query runs, the dates are read back from their TextViews, checked by
 * DatePicker.validateRange with a limit of 31, and sent to SearchApi.queryPayList with pageNo and
 * pageSize; a non-empty result replaces the adapter's data. A loading dialog is shown when the
 * request starts and hidden when the response finishes. The first query runs from loadData, later
 * ones from the query button, and pending SearchApi requests are cancelled on destroy.
 */
package com.rt.b2b.delivery.search.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rt.b2b.delivery.R;
import com.rt.b2b.delivery.base.BaseActivity;
import com.rt.b2b.delivery.common.view.DatePicker;
import com.rt.b2b.delivery.common.view.helper.PageStateHelper;
import com.rt.b2b.delivery.common.view.loading.LoadingDialog;
import com.rt.b2b.delivery.search.adapter.pay.PayListAdapter;
import com.rt.b2b.delivery.search.api.SearchApi;
import com.rt.b2b.delivery.search.bean.QueryPayBean;

import lib.core.bean.TitleBar;
import lib.core.net.ApiCallback;
import lib.core.utils.CollectionUtil;
import lib.core.utils.DateHelper;

/**
 * 功能：收款查询
 */
public class CollectionQureyActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout rlStartDate; //开始日期布局对象
    private RelativeLayout rlEndDate; //结束日期布局对象
    private TextView tvStartDate; //开始日期数据
    private TextView tvEndDate; //结束日期数据
    private Button btnReset; //重置按钮
    private Button btnQuery; //查询按钮
    private RecyclerView rvPay; //支付信息列表
    private PayListAdapter payAdapter; //支付信息适配器
    private DatePicker datePicker; //日期选择器
    private String todayText; //日期
    private PageStateHelper dateValidator;
    /**
     * Stays at 1 in this class, so each query asks for the first pageSize (20) rows.
     */
    private int pageNo = 1; //第几页
    private int pageSize = 20; //每页
    private int totalCount = 0;

    public static void  start(Context context) {
        Intent intent = new Intent(context, CollectionQureyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection_qurey;
    }

    @Override
    protected void initView() {
        super.initView();
        rlStartDate = (RelativeLayout)findViewById(R.id.rl_start_date);
        rlEndDate = (RelativeLayout)findViewById(R.id.rl_end_date);
        tvStartDate = (TextView) findViewById(R.id.tv_start_date);
        tvEndDate = (TextView) findViewById(R.id.tv_end_date);
        btnReset = (Button) findViewById(R.id.btn_reset);
        btnQuery = (Button) findViewById(R.id.btn_query);
        dateValidator = new PageStateHelper(this);
        rvPay = (RecyclerView) findViewById(R.id.rv_pay);
        rvPay.setLayoutManager(new LinearLayoutManager(this));
        payAdapter = new PayListAdapter(this, dateValidator);
        rvPay.setAdapter(payAdapter);
        rlStartDate.setOnClickListener(this);
        rlEndDate.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        btnQuery.setOnClickListener(this);
        datePicker = new DatePicker(this);
        // Formatted once here; reset writes this same string back, so reset shows the day the
        // screen was opened.
        todayText = DateHelper.getInstance().format(DateHelper.getInstance().getToday(), "yyyy-MM-dd");
        tvStartDate.setText(todayText);
        tvEndDate.setText(todayText);
    }

    @Override
    protected void setupTitleBar(TitleBar titleBar) {
        super.setupTitleBar(titleBar);
        titleBar.setTitle(getString(R.string.pay_query_title));
    }

    @Override
    protected void loadData() {
        super.loadData();
        queryPayList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_start_date:
                showDatePicker(tvStartDate);
                break;
            case R.id.rl_end_date:
                showDatePicker(tvEndDate);
                break;
            // Reset only restores the two date texts; it does not run the query again.
            case R.id.btn_reset:
                tvStartDate.setText(todayText);
                tvEndDate.setText(todayText);
                break;
            case R.id.btn_query:
                queryPayList();
                break;
        }
    }

    /**
     * 查询收款列表
     */
    private void  queryPayList() {
        // Null or empty TextView contents are passed on as empty strings, and validateRange
        // decides whether such a range may be queried.
        String shipDateBegin = CollectionUtil.isEmpty(tvStartDate.getText())? "" : tvStartDate.getText().toString();
        String shipDateEnd = CollectionUtil.isEmpty(tvEndDate.getText())? "" : tvEndDate.getText().toString();
        // When the range check fails, the method returns before any request, so the list keeps its
        // previous contents.
        if (!datePicker.validateRange(shipDateBegin, shipDateEnd, 31)) { //日期范围有效性检测
            return;
        }
        SearchApi.getInstance().queryPayList(this, shipDateBegin, shipDateEnd, pageNo, pageSize, new ApiCallback() {
            @Override
            public void onRequestStart(int apiType) {
                super.onRequestStart(apiType);
                LoadingDialog.getInstance().show(CollectionQureyActivity.this);
            }

            @Override
            public void onSucceed(int apiType, Object data) {
                handleSucceed(apiType, (QueryPayBean)data);
            }

            public void  handleSucceed(int apiType, QueryPayBean data) {
                super.onSucceed(apiType, data);

                // A non-empty response replaces the adapter data and shows the list only when it
                // has result rows; an empty response hides the list.
                if (!CollectionUtil.isEmpty(data)) {
                    totalCount = data.totalCount;
                    payAdapter.setData(data);
                    rvPay.setVisibility(CollectionUtil.isEmpty(data.results)?View.GONE:View.VISIBLE);
                } else {
                    rvPay.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(int apiType, int errorCode, String msg, Object data) {
                handleFailed(apiType, errorCode, msg, (QueryPayBean)data);
            }

            public void  handleFailed(int apiType, int errorCode, String msg, QueryPayBean data) {
                super.onFailed(apiType, errorCode, msg, data);
            }

            @Override
            public void onResponseFinish(int type) {
                super.onResponseFinish(type);
                // Paired with the show call in onRequestStart.
                LoadingDialog.getInstance().hide(CollectionQureyActivity.this, false);
            }
        });
    }

    /**
     * 显示日期时间选择器
     */
    private void  showDatePicker(final TextView textView) {
        // Registers a listener that writes the picked date into whichever TextView was passed, the
        // start or the end field.
        datePicker.setDateSetListener(new DatePicker.DateSetListener() {
            @Override
            public void onDateSet(int year, int month, int dayOfMonth) {
                // Month and day are zero-padded to two digits, e.g. month 3 and day 7 give
                // "-03-07", matching the yyyy-MM-dd text set in initView; the month is written
                // exactly as DatePicker reports it.
                textView.setText(year + "-" + String.format("%02d", month) + "-" + String.format("%02d", dayOfMonth));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SearchApi.getInstance().cancelAll();
    }
}
