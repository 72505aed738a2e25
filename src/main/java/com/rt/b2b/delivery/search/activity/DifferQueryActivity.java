/*
 * Searches short-payment records for the current user by date range and difference number; the
 * list lives in DifferAdapter, which reports searches and load-more requests back through
 * OnDifferQueryListener. onSearch stores the filters, resets to page 1 and replaces the adapter
 * data. loadMore reuses the stored filters for the next page and appends to the list. Both ask
 * DifferApi.queryDiffer for 10 rows per page and show any failure message as a toast.
 */
package com.rt.b2b.delivery.search.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.rt.b2b.delivery.R;
import com.rt.b2b.delivery.base.BaseActivity;
import com.rt.b2b.delivery.application.UserSession;
import com.rt.b2b.delivery.common.view.loading.LoadingDialog;
import com.rt.b2b.delivery.search.adapter.DifferAdapter;
import com.rt.b2b.delivery.search.api.DifferApi;
import com.rt.b2b.delivery.search.bean.QueryDifferBean;

import lib.core.bean.TitleBar;
import lib.core.net.ApiCallback;
import lib.core.utils.ToastUtil;

/**
 * 功能:少款查询
 */

public class DifferQueryActivity extends BaseActivity implements DifferAdapter.OnDifferQueryListener {

    private DifferAdapter differAdapter;
    /**
     * Filters from the last onSearch, reused by loadMore so that later pages match the first.
     */
    private String startDate, endDate;
    private int pageNo;
    private String differNo;

    public static void start(Context context) {
        Intent intent = new Intent(context, DifferQueryActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_different_search;
    }

    @Override
    protected void setupTitleBar(TitleBar titleBar) {
        super.setupTitleBar(titleBar);
        titleBar.setTitle(R.string.differ_query_title);
    }

    @Override
    protected void initView() {
        super.initView();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        differAdapter = new DifferAdapter(this, this);
        recyclerView.setAdapter(differAdapter);
    }

    @Override
    public void onSearch(final String startDate, final String endDate, final String differNo) {
        // A new search always restarts at page 1, and its response replaces the list rather than
        // appending to it.
        pageNo = 1;
        this.startDate = startDate;
        this.endDate = endDate;
        this.differNo = differNo;
        // The arguments go in the order endDate, differNo, startDate; loadMore uses the same
        // order.
        DifferApi.getInstance().queryDiffer(this, UserSession.getInstance().getUserId(),
            endDate, differNo, startDate, pageNo, 10, new ApiCallback() {
                @Override
                public void onRequestStart(int apiType) {
                    super.onRequestStart(apiType);
                    LoadingDialog.getInstance().show(DifferQueryActivity.this, false);
                }

                @Override
                public void onSucceed(int apiType, Object data) {
                    handleSucceed(apiType, (QueryDifferBean)data);
                }

                public void handleSucceed(int apiType, QueryDifferBean data) {
                    super.onSucceed(apiType, data);
                    if (null != data) {
                        differAdapter.setData(data);
                    }
                }

                @Override
                public void onFailed(int apiType, int errorCode, String msg) {
                    super.onFailed(apiType, errorCode, msg);
                    ToastUtil.show(msg);
                }

                @Override
                public void onResponseFinish(int type) {
                    super.onResponseFinish(type);
                    LoadingDialog.getInstance().hide(DifferQueryActivity.this, true);
                }
            });

    }

    @Override
    public void loadMore() {
        // pageNo is advanced before the request, and no loading dialog is shown for these pages.
        pageNo++;
        DifferApi.getInstance().queryDiffer(this, UserSession.getInstance().getUserId(),
            endDate, differNo, startDate, pageNo, 10, new ApiCallback() {
                @Override
                public void onSucceed(int apiType, Object data) {
                    handleSucceed(apiType, (QueryDifferBean)data);
                }

                public void handleSucceed(int apiType, QueryDifferBean data) {
                    super.onSucceed(apiType, data);
                    if (null != data) {
                        differAdapter.appendData(data);
                    }
                }

                @Override
                public void onFailed(int apiType, int errorCode, String msg) {
                    super.onFailed(apiType, errorCode, msg);
                    // Rolls pageNo back so the next loadMore asks for the same page again instead
                    // of skipping it.
                    pageNo--;
                    ToastUtil.show(msg);
                }

            });
    }
}
