/*
 * Lets the user enter per-item differences for one order and submit them. The result goes back to
 * the caller as a SignBean plus the submitted DifferComplete. The isOriginal extra picks one of
 * two modes. Mode 0 shows a button that opens a second instance in mode 1 and passes that
 * instance's result on unchanged. Mode 1 loads all goods at start and merges savedData into that
 * first load. Goods come from DifferenceApi by order number, optionally narrowed by a keyword from
 * the search box or the scanner, and the complete button checks and submits the adapter's edits.
 */
package com.rt.b2b.delivery.management.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.rt.b2b.delivery.R;
import com.rt.b2b.delivery.base.BaseActivity;
import com.rt.b2b.delivery.common.view.loading.LoadingDialog;
import com.rt.b2b.delivery.management.adapter.DifferentEditAdapter;
import com.rt.b2b.delivery.management.api.DifferenceApi;
import com.rt.b2b.delivery.management.bean.DifferComplete;
import com.rt.b2b.delivery.management.bean.DifferCompleteBean;
import com.rt.b2b.delivery.management.bean.DifferEntryBean;
import com.rt.b2b.delivery.payment.bean.SignBean;
import com.rt.b2b.delivery.payment.bean.SignOrderInfo;

import java.io.Serializable;
import java.util.ArrayList;

import lib.core.bean.TitleBar;
import lib.core.net.ApiCallback;
import lib.core.util.ButtonHelper;
import lib.core.util.CollectionUtil;
import lib.core.util.ToastUtil;

/**
 * 差异录入
 */
public class DifferentEditActivity extends BaseActivity implements DifferentEditAdapter.OnActionListener {

    /**
     * These request codes let onActivityResult tell the nested mode-1 screen's result apart from
     * the scanner's result.
     */
    private static final int REQUEST_FOR_ORIGINAL_EDIT = 256;
    private static final int REQUEST_CODE_BARCODE_SCAN = 257;

    private DifferentEditAdapter adapter;

    private RecyclerView recyclerView;
    private Button originalButton;
    private Button completeButton;

    /**
     * Opens the screen in mode 0 (isOriginal 0). After a successful submit, here or in the nested
     * mode-1 screen, the caller gets RESULT_OK with "SignBean" and "DifferComplete" extras.
     */
    public static void launch(Activity act,
                              String imageUrl,
                              String orderNo,
                              String stationName,
                              int originBoxes,
                              int otherBoxes,
                              DifferComplete savedData,
                              int requestCode){

        Intent i = new Intent(act, DifferentEditActivity.class);
        i.putExtra("headImage", imageUrl);
        i.putExtra("orderNo", orderNo);
        i.putExtra("storeName", stationName);
        i.putExtra("originalBoxes", originBoxes);
        i.putExtra("nonOriginalBoxes", otherBoxes);
        i.putExtra("isOriginal", 0);
        i.putExtra("savedData", savedData);

        act.startActivityForResult(i, requestCode);
    }

    /**
     * Sends the same extras as launch but with isOriginal 1. Only the mode-0 button calls it, so a
     * mode-1 screen never opens another one.
     */
    private static void launchOriginalEdit(Activity act,
                                           String imageUrl,
                                           String orderNo,
                                           String stationName,
                                           int originBoxes,
                                           int otherBoxes,
                                           DifferComplete savedData,
                                           int requestCode){

        Intent i = new Intent(act, DifferentEditActivity.class);
        i.putExtra("headImage", imageUrl);
        i.putExtra("orderNo", orderNo);
        i.putExtra("storeName", stationName);
        i.putExtra("originalBoxes", originBoxes);
        i.putExtra("nonOriginalBoxes", otherBoxes);
        i.putExtra("isOriginal", 1);
        i.putExtra("savedData", savedData);

        act.startActivityForResult(i, requestCode);
    }

    private String headImage;
    private String orderNo;
    private String storeName;
    private int originalBoxes;
    private int nonOriginalBoxes;
    /**
     * Must be 0 or 1; any other value makes readIntentExtras cancel the screen.
     */
    private int isOriginal;

    /**
     * Earlier draft passed in by the caller. Mode 0 applies it directly; mode 1 merges it into the
     * first goods load.
     */
    private DifferComplete savedData;

    @Override
    protected void readIntentExtras(Bundle savedInstanceState, Intent startIntent) {
        super.readIntentExtras(savedInstanceState, startIntent);

        if (startIntent == null){
            setResult(RESULT_CANCELED);
            finishPage();
            return;
        }

        headImage = startIntent.getStringExtra("headImage");
        orderNo = startIntent.getStringExtra("orderNo");
        storeName = startIntent.getStringExtra("storeName");
        // -1 marks a missing extra so the check below rejects it; a count of zero is accepted.
        originalBoxes = startIntent.getIntExtra("originalBoxes", -1);
        nonOriginalBoxes = startIntent.getIntExtra("nonOriginalBoxes", -1);
        isOriginal = startIntent.getIntExtra("isOriginal", 0);

        Serializable d = startIntent.getSerializableExtra("savedData");
        if (d != null && d instanceof DifferComplete)
            savedData = (DifferComplete)d;

        // The screen ends with RESULT_CANCELED on an empty order number, a missing or negative box
        // count, or an unknown mode.
        if (CollectionUtil.isEmpty(orderNo) || originalBoxes < 0 || nonOriginalBoxes < 0 || (isOriginal != 0 && isOriginal != 1)){
            setResult(RESULT_CANCELED);
            finishPage();
        }

    }

    @Override
    protected void setupTitleBar(TitleBar titleBar) {
        super.setupTitleBar(titleBar);

        titleBar.setTitle(R.string.difference_add_title);
    }

    @Override
    protected void initViews() {
        super.initViews();

        originalButton = (Button) findViewById(R.id.btn_original_edit);
        // Only mode 0 offers the switch to the original-item screen.
        if (isOriginal == 0){
            originalButton.setVisibility(View.VISIBLE);
            originalButton.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    launchOriginalEdit(DifferentEditActivity.this,
                            headImage,
                            orderNo,
                            storeName,
                            originalBoxes,
                            nonOriginalBoxes,
                            savedData,
                            REQUEST_FOR_ORIGINAL_EDIT);
                }
            });
        }else {
            originalButton.setVisibility(View.GONE);
        }

        completeButton = (Button) findViewById(R.id.btn_complete);
        completeButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Every goods item in the adapter's draft needs a non-empty reason. The first
                // missing reason shows a toast and nothing is sent; a null draft does nothing at
                // all.
                DifferComplete complete = adapter.getComplete();
                if (complete != null) {
                    if (!CollectionUtil.isEmpty(complete.orderGoods)) {
                        for (int i = 0; i < complete.orderGoods.size(); ++i) {
                            DifferComplete.GoodItem good = complete.orderGoods.get(i);
                            if (CollectionUtil.isEmpty(good.reason)) {
                                ToastUtil.show(R.string.difference_add_reason);
                                return;
                            }
                        }
                    }
                    submitComplete(complete);
                }
            }
        });
        ButtonHelper.getInstance().register(completeButton);

        recyclerView = (RecyclerView) findViewById(R.id.list_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the mode and header data. It reports scan and search actions back to
        // this activity, which is its listener.
        adapter = new DifferentEditAdapter(this, isOriginal == 1, storeName, orderNo, headImage, originalBoxes, nonOriginalBoxes, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        super.loadData();

        // Mode 1 fetches the full list (null keyword) and sets loadPending so that response merges
        // savedData. Mode 0 loads no goods until a search or scan, and only shows savedData.
        if (isOriginal == 1) {
            loadPending = true;
            loadEntries(orderNo, null);
        }else if (savedData != null){
            adapter.setSavedData(savedData);
        }
    }

    /**
     * True only from the first mode-1 load until its response finishes. It keeps savedData from
     * being merged into later search results.
     */
    private boolean loadPending;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The nested mode-1 screen's result, OK or canceled, is passed up as it is and this screen
        // closes with it, so the caller sees one result.
        if (requestCode == REQUEST_FOR_ORIGINAL_EDIT){

            setResult(resultCode, data);
            finishPage();

        }else if (requestCode == REQUEST_CODE_BARCODE_SCAN){

            if (resultCode == RESULT_OK){
                // The scanned code fills the adapter's keyword and runs the same exact-match query
                // as a typed search.
                String result = data.getStringExtra("result");
                if (!CollectionUtil.isEmpty(result)){
                    adapter.setKeyword(result);
                    loadEntries(orderNo, result);
                }
            }

        }
    }

    private void submitComplete(final DifferComplete complete){

        // The loading dialog opens in onRequestStart and closes in onResponseFinish, whether the
        // call succeeds or fails.
        DifferenceApi.getInstance().submitDifference(this, complete, new ApiCallback(){

            public void onBeanSucceed(int requestId, DifferCompleteBean r) {
                // onSucceed casts the response and hands it here; a null response leaves the
                // screen open.
                super.onSucceed(requestId, r);

                if (r == null) return;

                // The response is copied field by field into a SignBean; the isSellOnCredit field
                // of each OrderPay is not copied.
                SignBean result = new SignBean();
                result.stationName = r.stationName;
                result.orderCounts = r.orderCounts;
                result.orderNos = r.orderNos;
                result.originalBoxes = r.originalBoxes;
                result.nonOriginalBoxes = r.nonOriginalBoxes;

                result.orderPays = new ArrayList<SignOrderInfo>();
                if (r.orderPays != null) {
                    for (DifferCompleteBean.OrderPay temp : r.orderPays) {
                        SignOrderInfo item = new SignOrderInfo();

                        item.orderNo = temp.orderNo;
                        item.receivables = temp.receivables;
                        item.differenceAmount = temp.differenceAmount;
                        item.cashReceipts = temp.cashReceipts;
                        item.isPayEdit = temp.isPayEdit;
                        item.isDiscrepancy = temp.isDiscrepancy;
                        item.payType = temp.payType;

                        result.orderPays.add(item);
                    }
                }

                Intent i = new Intent();
                i.putExtra("SignBean", result);
                // The submitted draft goes back as well, so the caller can pass it as savedData
                // when it reopens the screen.
                i.putExtra("DifferComplete", complete);

                setResult(RESULT_OK, i);
                finishPage();
            }

            @Override
            public void onRequestStart(int requestId) {
                super.onRequestStart(requestId);

                LoadingDialog.getInstance().show(DifferentEditActivity.this);
            }

            @Override
            public void onSucceed(int requestId, Object result) {
                onBeanSucceed(requestId, (DifferCompleteBean)result);
            }

            @Override
            public void onFailed(int requestId, int code, String msg) {
                super.onFailed(requestId, code, msg);
                ToastUtil.show(msg);
            }

            @Override
            public void onResponseFinish(int requestId) {
                super.onResponseFinish(requestId);

                LoadingDialog.getInstance().dismiss(DifferentEditActivity.this, false);
            }
        });
    }

    /**
     * A null goodCode loads every item; a non-empty code narrows the returned items locally.
     */
    private void loadEntries(final String orderNo, final String goodCode) {

        DifferenceApi.getInstance().queryDifferEntries(this, orderNo, isOriginal == 1, goodCode,
                new ApiCallback(){
                    public void onBeanSucceed(int requestId, DifferEntryBean r) {
                        super.onSucceed(requestId, r);

                        // An empty response leaves the adapter's current list in place.
                        if (CollectionUtil.isEmpty(r) || CollectionUtil.isEmpty(r.orderGoods))
                            return;

                        boolean keyEmpty = CollectionUtil.isEmpty(goodCode);

                        if (keyEmpty){
                            // savedData is merged only on the first mode-1 load.
                            adapter.setGoods(r.orderGoods, (isOriginal == 1 && loadPending) ? savedData : null);
                        }else {

                            // Only exact matches on barcode or item number are kept. With keyword
                            // 6901, an item whose goodBarcode is 6901 stays and one with 69012 is
                            // dropped.
                            ArrayList<DifferEntryBean.OrderGood> searchResult = new ArrayList<DifferEntryBean.OrderGood>();
                            for (DifferEntryBean.OrderGood orderGood : r.orderGoods) {
                                if (goodCode.equals(orderGood.goodBarcode) || goodCode.equals(orderGood.goodItemNo))
                                    searchResult.add(orderGood);
                            }
                            r.orderGoods = searchResult;

                            adapter.setGoods(r.orderGoods, (isOriginal == 1 && loadPending) ? savedData : null);
                        }
                    }

                    @Override
                    public void onRequestStart(int requestId) {
                        super.onRequestStart(requestId);

                        LoadingDialog.getInstance().show(DifferentEditActivity.this);
                    }

                    @Override
                    public void onSucceed(int requestId, Object result) {
                        onBeanSucceed(requestId, (DifferEntryBean)result);
                    }

                    @Override
                    public void onFailed(int requestId, int code, String msg) {
                        super.onFailed(requestId, code, msg);
                        ToastUtil.show(msg);
                    }

                    @Override
                    public void onResponseFinish(int requestId) {
                        super.onResponseFinish(requestId);

                        LoadingDialog.getInstance().dismiss(DifferentEditActivity.this, false);

                        // Cleared after success or failure, so even a failed first load stops
                        // savedData from reaching later searches.
                        loadPending = false;
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_different_edit;
    }

    @Override
    public void onScanClick() {
        CodeScanActivity.start(this, REQUEST_CODE_BARCODE_SCAN);
    }

    @Override
    public void onSearch(String keyword) {

        // An empty keyword only shows a toast; no query runs.
        if (CollectionUtil.isEmpty(keyword))
            ToastUtil.show(R.string.difference_add_keyword_empty);
        else
            loadEntries(orderNo, keyword);
    }
}
