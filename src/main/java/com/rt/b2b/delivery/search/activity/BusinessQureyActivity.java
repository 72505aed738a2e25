/*
 * Shows delivery, store and short-payment counts for yesterday or today, and opens the other query
 * screens. The radio buttons set dateType, which is also the type sent to SearchApi.queryBusiness.
 * Yesterday's figures are copied into cachedBean after the first successful load and reused on
 * later selections, while today's are fetched on every selection. Each response callback remembers
 * the dateType in force when it was created, and its data is shown only if that type is still
 * selected. Pending SearchApi requests are cancelled when the screen is destroyed.
 */
package com.rt.b2b.delivery.search.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rt.b2b.delivery.R;
import com.rt.b2b.delivery.base.BaseActivity;
import com.rt.b2b.delivery.search.api.SearchApi;
import com.rt.b2b.delivery.search.bean.BusinessQureyBean;

import lib.core.bean.TitleBar;
import lib.core.net.ApiCallback;
import lib.core.utils.CollectionUtil;

/**
 * 功能：业务查询
 */
public class BusinessQureyActivity extends BaseActivity implements View.OnClickListener {

    private RadioButton rbYesterday; //昨天数据
    private RadioButton rbToday; //今天数据
    /**
     * Set only by showData once yesterday's figures have arrived; together with cachedBean it
     * decides whether queryCached needs the network.
     */
    private boolean hasCache; //有缓存
    private BusinessQureyBean cachedBean; //缓存的数据
    private TextView tvDeliveryAmount; //配送订单数量
    private TextView tvClientAmount; //门店数量
    private TextView tvDifferenceAmount; //少款订单数量
    private TextView tvRefreshDate; //刷新日期
    private RelativeLayout rlPerformance; //业绩查询布局对象
    private RelativeLayout rlCollection; //收款查询布局对象
    private RelativeLayout rlDifferOrder; //少款订单布局对象
    private RelativeLayout rlQueryOrder; //签收订单布局对象
    private RelativeLayout rlQueryReturn; //退货查询布局对象

    /**
     * 查询日期类型：昨天－1，今天－0.等同于api接口的参数type
     */
    private int dateType = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_qurey;
    }

    @Override
    protected void initView() {
        super.initView();
        rbYesterday = (RadioButton) findViewById(R.id.rb_yesterday);
        rbToday = (RadioButton) findViewById(R.id.rb_today);
        rbYesterday.setOnClickListener(this);
        rbToday.setOnClickListener(this);
        // Runs before loadData, so dateType starts at 1 and the first load goes through
        // queryCached, which finds no cache yet and requests yesterday's data.
        selectDateButton(rbYesterday);
        tvDeliveryAmount = (TextView)findViewById(R.id.tv_amount_delivery);
        tvClientAmount = (TextView)findViewById(R.id.tv_amount_client);
        tvDifferenceAmount = (TextView)findViewById(R.id.tv_amount_difference);
        tvRefreshDate = (TextView)findViewById(R.id.tv_refesh_date);
        rlPerformance = (RelativeLayout)findViewById(R.id.rl_performance);
        rlCollection = (RelativeLayout)findViewById(R.id.rl_collection);
        rlDifferOrder = (RelativeLayout)findViewById(R.id.rl_differ_order);
        rlQueryOrder = (RelativeLayout)findViewById(R.id.rl_query_order);
        rlQueryReturn = (RelativeLayout)findViewById(R.id.rl_query_return);
        rlQueryReturn.setOnClickListener(this);
        rlQueryOrder.setOnClickListener(this);
        rlPerformance.setOnClickListener(this);
        rlCollection.setOnClickListener(this);
        rlDifferOrder.setOnClickListener(this);
    }

    @Override
    protected void setupTitleBar(TitleBar titleBar) {
        super.setupTitleBar(titleBar);
        titleBar.setTitle(getString(R.string.business_query_title));
    }

    @Override
    protected void loadData() {
        super.loadData();
        queryCached();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Selecting yesterday reuses the cached figures when present; selecting today always
            // sends a new request.
            case R.id.rb_yesterday:
                selectDateButton(rbYesterday);
                queryCached();
                break;
            case R.id.rb_today:
                selectDateButton(rbToday);
                queryToday();
                break;
            case R.id.rl_collection:
                CollectionQureyActivity.start(this);
                break;
            case R.id.rl_differ_order:
                DifferQueryActivity.start(this);
                break;
            case R.id.rl_performance:
                PerformanceQureyActivity.launch(this);
                break;
            case R.id.rl_query_order:
                SignOrderQueryActivity.launch(this);
                break;
            case R.id.rl_query_return:
                ReturnGoodsQueryActivity.launch(this);
                break;

        }
    }

    /**
     * 选择日期:是昨天数据还是今天数据
     * @param checkedRadioButton 选择的RadioButton
     */
    private void  selectDateButton(RadioButton checkedRadioButton) {
        // Both buttons are cleared first so only the passed button ends up checked; dateType then
        // follows its id, 1 for yesterday and 0 for any other button.
        rbYesterday.setChecked(false);
        rbToday.setChecked(false);
        checkedRadioButton.setChecked(true);
        if (checkedRadioButton.getId() == R.id.rb_yesterday) {
            dateType = 1;
        } else {
            dateType = 0;
        }
    }

    /**
     * 查询昨天数据
     */
    private void queryCached() {
        // Falls back to a request when nothing has been cached yet or the cached bean is judged
        // empty.
        if (hasCache && !CollectionUtil.isEmpty(cachedBean)) {
            showData(cachedBean);
        } else {
            requestData();
        }
    }

    /**
     * 查询今天数据
     */
    private void queryToday() {
        requestData();
    }

    /**
     * 请求数据
     */
    private void  requestData() {
        SearchApi.getInstance().queryBusiness(this, dateType, new BusinessQueryCallback());
    }

    /**
     * 显示数据
     * @param data
     */
    private void showData(BusinessQureyBean data) {
        // Counts become text by concatenation with an empty string; the refresh time is appended
        // to a localized prefix.
        tvDeliveryAmount.setText("" + data.deliveryCount);
        tvClientAmount.setText("" + data.stationCount);
        tvDifferenceAmount.setText("" + data.differenceCount);
        tvRefreshDate.setText(getString(R.string.business_refesh_date) + data.refreshTime);
        // The fields are copied into cachedBean, which this method creates on first use, rather
        // than keeping the response object; with dateType 0 the cache is left as it was.
        if (dateType == 1) { //缓存昨天数据
            if (cachedBean == null) {
                cachedBean = new BusinessQureyBean();
            }
            cachedBean.deliveryCount = data.deliveryCount;
            cachedBean.stationCount = data.stationCount;
            cachedBean.differenceCount = data.differenceCount;
            cachedBean.refreshTime = data.refreshTime;
            hasCache = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks SearchApi to cancel all of its pending requests when this screen goes away.
        SearchApi.getInstance().cancelAll();
    }

    /**
     * 业务查询回调
     */
    private class  BusinessQueryCallback extends ApiCallback {
        /**
         * Evaluated when requestData builds the callback, i.e. at request time. Example: tap today
         * (request made with 0), then tap yesterday and get the cached figures (dateType becomes
         * 1); when today's reply arrives, 0 differs from 1 and it is dropped.
         */
        private final int requestType = dateType; //请求时的日期类型

        @Override
        public void onRequestStart(int apiType) {
            super.onRequestStart(apiType);
        }

        @Override
        public void onSucceed(int apiType, Object data) {
            handleSucceed(apiType, (BusinessQureyBean) data);
        }

        public void  handleSucceed(int apiType, BusinessQureyBean data) {
            super.onSucceed(apiType, data);
            // Shows the data only if the date selection is unchanged since the request and the
            // response is not empty; showData then refreshes the cache when yesterday is selected.
            if (requestType == dateType && !CollectionUtil.isEmpty(data)) {
                showData(data);
            }
        }

        @Override
        public void onFailed(int apiType, int errorCode, String msg) {
            super.onFailed(apiType, errorCode, msg);
        }

        @Override
        public void onResponseFinish(int type) {
            super.onResponseFinish(type);
        }
    }
}
