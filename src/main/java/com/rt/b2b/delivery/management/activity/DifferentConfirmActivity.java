/*
 * Shows one order's difference amount and goods before the signing step. Extra fields inherited
 * from BaseSignActivity are filled from the intent: stationNo, totalOrder, selectedOrder,
 * differenceMap and differComplete. loadData fills DifferConfirmAdapter from the map entry for the
 * selected order if there is one. Otherwise it requests the detail through SearchApi, and with no
 * order selected it finishes at once. Prev closes with RESULT_CANCELED, and Next opens
 * SignSuccessActivity with request code 256. A RESULT_OK from that screen is passed on as this
 * screen's RESULT_OK.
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
import com.rt.b2b.delivery.common.bean.ItemData;
import com.rt.b2b.delivery.common.view.loading.LoadingDialog;
import com.rt.b2b.delivery.management.adapter.DifferConfirmAdapter;
import com.rt.b2b.delivery.management.bean.DifferComplete;
import com.rt.b2b.delivery.payment.activity.BaseSignActivity;
import com.rt.b2b.delivery.payment.activity.SignSuccessActivity;
import com.rt.b2b.delivery.search.api.SearchApi;
import com.rt.b2b.delivery.search.bean.DifferDetailBean;

import java.util.HashMap;

import lib.core.bean.TitleBar;
import lib.core.net.ApiCallback;
import lib.core.util.CollectionUtil;
import lib.core.util.ToastUtil;

public class DifferentConfirmActivity extends BaseSignActivity implements View.OnClickListener {

    /**
     * Read with a default of 0; only the cached-map branch of loadData hands it to the adapter.
     */
    private float differAmount;

    private ItemData selectedPay;
    /**
     * True only when a pay item was passed and its key equals 2; otherwise it stays false.
     */
    private boolean isCashPay;

    private RecyclerView listView;
    private DifferConfirmAdapter adapter;

    private Button prevButton;
    private Button nextButton;

    /**
     * All extras are read back in initData under the same keys, and the pay item and map must be
     * serializable.
     */
    public static void start(Activity activity,
                             String stationNo, String totalOrder, float differAmount, String selectedOrder, ItemData selectedPays,
                             HashMap<String, DifferComplete> differMap, int requestCode) {
        Intent intent = new Intent(activity, DifferentConfirmActivity.class);
        intent.putExtra("extra_differ_amount", differAmount);
        intent.putExtra("extra_station_no", stationNo);
        intent.putExtra("extra_total_order", totalOrder);
        intent.putExtra("extra_selected_order", selectedOrder);
        intent.putExtra("extra_selected_pay", selectedPays);
        intent.putExtra("extra_difference_map", differMap);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_different_confirm;
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        super.initData(savedInstanceState, intent);

        // With no intent, no extras are read and the inherited fields keep whatever the superclass
        // set.
        if (intent == null) {
            return;
        }

        this.differAmount = intent.getFloatExtra("extra_differ_amount", 0);
        this.stationNo = intent.getStringExtra("extra_station_no");
        this.totalOrder = intent.getStringExtra("extra_total_order");
        this.selectedOrder = intent.getStringExtra("extra_selected_order");

        // difference list
        this.selectedPay = (ItemData) intent.getSerializableExtra("extra_selected_pay");
        // Unchecked cast: the map must be keyed by the same order string held in selectedOrder, as
        // loadData looks it up with that key.
        this.differenceMap = (HashMap<String, DifferComplete>) intent.getSerializableExtra("extra_difference_map");

        if (null != this.selectedPay) {
            this.isCashPay = (2 == this.selectedPay.key);
        }

        // difference complete
        if (!CollectionUtil.isEmpty(this.differenceMap) && isValidOrder(this.selectedOrder)) {
            this.differComplete = differenceMap.get(this.selectedOrder);
        }
    }

    @Override
    protected void initTitleBar(TitleBar titleBar) {
        super.initTitleBar(titleBar);
        titleBar.setTitle(R.string.differ_confirm_title);
    }

    @Override
    protected void initView() {
        super.initView();

        this.listView = (RecyclerView) findViewById(R.id.list_view);
        this.adapter = new DifferConfirmAdapter(this);
        this.listView.setLayoutManager(new LinearLayoutManager(this));
        this.listView.setAdapter(this.adapter);

        this.prevButton = (Button) findViewById(R.id.btn_prev);
        this.prevButton.setOnClickListener(this);

        this.nextButton = (Button) findViewById(R.id.btn_next);
        this.nextButton.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        super.loadData();

        // Three cases: a stored entry rebuilds the list locally with no network call; an order
        // without an entry fetches its detail; no order at all closes the screen.
        if (null != this.differenceMap && !CollectionUtil.isEmpty(this.selectedOrder)
                && this.differenceMap.containsKey(this.selectedOrder)) {
            // rebuild difference
            DifferComplete complete = this.differenceMap.get(this.selectedOrder);
            // The adapter gets the entry's own orderNo rather than selectedOrder, together with
            // the amount from the intent.
            this.adapter.setDifferData(complete.orderNo, differAmount, complete.orderGoods);

        } else if (!CollectionUtil.isEmpty(this.selectedOrder)) {
            // request difference detail for this order
            SearchApi.getInstance().requestDifferDetail(this, null, this.selectedOrder, -1, -1,
                    new ApiCallback<DifferDetailBean>() {

                        @Override
                        public void onRequestStart(int requestCode) {
                            super.onRequestStart(requestCode);
                            // The dialog opens when the request starts and closes in
                            // onResponseFinish, so it closes on success and failure alike.
                            LoadingDialog.getInstance().show(DifferentConfirmActivity.this);
                        }

                        @Override
                        public void onSucceed(int requestCode, DifferDetailBean data) {
                            super.onSucceed(requestCode, data);
                            onDetailBound(requestCode, data);
                        }

                        @Override
                        public void onFailed(int requestCode, int code, String errorMsg) {
                            super.onFailed(requestCode, code, errorMsg);
                            // On failure the list stays empty and only the server message is
                            // shown; the screen stays open.
                            ToastUtil.show(errorMsg);
                        }

                        @Override
                        public void onResponseFinish(int requestCode) {
                            super.onResponseFinish(requestCode);
                            LoadingDialog.getInstance().dismiss(DifferentConfirmActivity.this, true);
                        }

                        private void onDetailBound(int requestCode, DifferDetailBean data) {
                            // A null body leaves the adapter unchanged.
                            if (null != data) {
                                adapter.setDetailData(selectedOrder, data);
                            }
                        }
                    });
        } else {
            // force finish
            // nothing selected
            this.finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 256 is the code Next uses to start SignSuccessActivity; only its OK result closes this
        // screen, and any other result keeps it open.
        if (requestCode == 256 && resultCode == RESULT_OK) {
            this.setResult(RESULT_OK);
            this.finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_prev:
                // The cancelled result is set before finishing, so the caller can tell a step back
                // from a completed sign.
                this.setResult(RESULT_CANCELED);
                finishWithResult();
                break;
            case R.id.btn_next:
                // Passes the same station, orders, pay item and difference map on to the signing
                // screen.
                SignSuccessActivity.start(
                        this, stationNo, totalOrder, selectedOrder, selectedPay, differenceMap, 256);
                break;
        }
    }

}
