/*
 * Shows the detail rows of one short-payment record, identified by the difference number in the
 * launching Intent, loading them page by page. SearchApi.queryDifferDetail is called for the
 * current pageNo; each success updates the header totals and either restarts (page 1) or extends
 * the shared rows list, which is then handed to DifferDetailAdapter. That adapter is wrapped in a
 * LoadMoreAdapter, which asks for further pages through loadMore and for retries through
 * requestDetail. The wrapper also shows empty, no-more or load-failed footers according to each
 * response.
 */
package com.rt.b2b.delivery.search.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.rt.b2b.delivery.R;
import com.rt.b2b.delivery.base.BaseActivity;
import com.rt.b2b.delivery.common.view.helper.PageStateHelper;
import com.rt.b2b.delivery.search.adapter.detail.DifferDetailAdapter;
import com.rt.b2b.delivery.search.api.SearchApi;
import com.rt.b2b.delivery.search.bean.DifferDetailBean;

import loadmore.LoadMoreAdapter;
import lib.core.bean.TitleBar;
import lib.core.net.ApiCallback;
import lib.core.utils.CollectionUtil;

import java.util.ArrayList;

/**
 * 功能：少款订单明细查询
 */
public class DifferDetailQureyActivity extends BaseActivity {

    private TextView tvTotalAmount; //总订单数
    private TextView tvTotalMoney; //总未补金额
    private RecyclerView rvDifferenceDetail; //少款明细列表
    private DifferDetailAdapter detailAdapter;
    private LoadMoreAdapter loadMoreAdapter;
    /**
     * Read from the "difference_no" extra written by start; null when that extra is absent.
     */
    private String differNo;
    private PageStateHelper priceFormatter; //价格格式化器

    private int pageNo = 1; //分页页码
    private int pageSize = 20; //页面尺寸
    private int totalAmount = 0;
    /**
     * Taken from the response's total field, not totalCount, and used only to decide whether
     * another page exists.
     */
    private int totalCount = 0; //总纪录数
    private ArrayList<DifferDetailBean.Item> rows = new ArrayList<DifferDetailBean.Item>(); // rows of the pages loaded so far

    public static void start(Context context, String differNo) {
        Intent intent = new Intent(context, DifferDetailQureyActivity.class);
        intent.putExtra("difference_no", differNo);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_differ_detail_query;
    }

    @Override
    protected void parseIntent(Bundle savedInstanceState, Intent intent) {
        super.parseIntent(savedInstanceState, intent);
        if (intent != null) {
            differNo = intent.getStringExtra("difference_no");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        tvTotalAmount = findViewById(R.id.tv_total_amount);
        tvTotalMoney = findViewById(R.id.tv_total_money);
        rvDifferenceDetail = findViewById(R.id.rv_difference_detail);
        priceFormatter = new PageStateHelper(this);
        rvDifferenceDetail.setLayoutManager(new LinearLayoutManager(this));
        detailAdapter = new DifferDetailAdapter(this, priceFormatter);
        loadMoreAdapter = new LoadMoreAdapter(this, detailAdapter);
        loadMoreAdapter.setLoadMoreListener(new LoadMoreAdapter.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }

            @Override
            public void onRetry() {
                // Retry requests the current pageNo, which loadMore has already advanced, so a
                // failed page is fetched again rather than skipped.
                requestDetail();
            }
        });
        rvDifferenceDetail.setAdapter(loadMoreAdapter);
    }

    private void loadMore() {
        // Example with pageSize 20 and totalCount 45: after page 1, 45 > 20 loads page 2; after
        // page 2, 45 > 40 loads page 3; after page 3, 45 > 60 is false and the no-more footer
        // shows.
        if (totalCount > pageNo * pageSize) {
            pageNo++;
            requestDetail();
        } else {
            loadMoreAdapter.showNoMore();
        }
    }

    @Override
    protected void setupTitleBar(TitleBar titleBar) {
        super.setupTitleBar(titleBar);
        titleBar.setTitle(getString(R.string.difference_detail_title));
    }

    @Override
    protected void loadData() {
        super.loadData();
        requestDetail();
    }

    private void  requestDetail() {
        SearchApi.getInstance().queryDifferDetail(this, differNo, null, pageNo, pageSize, new ApiCallback() {
            @Override
            public void onRequestStart(int apiType) {
                super.onRequestStart(apiType);
            }

            @Override
            public void onSucceed(int apiType, Object data) {
                handleSucceed(apiType, (DifferDetailBean) data);
            }

            public void handleSucceed(int apiType, DifferDetailBean data) {
                super.onSucceed(apiType, data);
                if (!CollectionUtil.isEmpty(data)) {
                    totalCount = data.total;
                    // The header shows totalCount and totalAmount from every page's response, so
                    // it always reflects the latest reply.
                    SearchApi.getInstance().setColoredText(tvTotalAmount, getString(R.string.difference_detail_total_amount), "" + data.totalCount, getResources().getColor(R.color.color_262626));
                    tvTotalMoney.setText(priceFormatter.formatPrice("" + data.totalAmount, getResources().getColor(R.color.color_262626), 2, 2, true));
                    if (!CollectionUtil.isEmpty(data.results)) {
                        // Page 1 starts the rows afresh; later pages are appended to them.
                        if (pageNo == 1) rows.clear();
                        rows.addAll(data.results);
                        // The adapter receives the whole accumulated list each time, and the outer
                        // LoadMoreAdapter is the one notified, because it is the adapter the
                        // RecyclerView holds.
                        detailAdapter.setData(rows);
                        loadMoreAdapter.notifyDataSetChanged();
                    } else {
                        if (pageNo == 1) { //第一页数据为空的
                            loadMoreAdapter.showEmpty();
                        } else {
                            loadMoreAdapter.showNoMore();
                        }
                    }
                }
            }

            @Override
            public void onFailed(int apiType, int errorCode, String msg, Object data) {
                handleFailed(apiType, errorCode, msg, (DifferDetailBean) data);
            }

            public void handleFailed(int apiType, int errorCode, String msg, DifferDetailBean data) {
                super.onFailed(apiType, errorCode, msg, data);
                // Only a failure with error code 1003 on a later page offers a retry through the
                // failed footer; any other failure, including any on page 1, shows the empty
                // state.
                if (pageNo > 1 && errorCode == 1003) { //加载更多数据失败
                    loadMoreAdapter.showLoadFailed();
                } else {
                    loadMoreAdapter.showEmpty();
                }
            }

            @Override
            public void onResponseFinish(int type) {
                super.onResponseFinish(type);
            }
        });
    }
}
