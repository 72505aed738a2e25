/*
 * Hosts a TelvoZaFragment for one order's cargo detail and observes a TelvoZaPresenter and a
 * TakeCargoModel. The public methods queryDetail, onOrderNoSelected and onTakeOrders each show the
 * loading dialog and start a request on one of the two. update renders presenter code 161 as a
 * detail and code 162 as a search result, and take code 0 goes to onTakeResult. It then hides the
 * dialog for every notification. A successful take shows a toast and finishes with result code -1.
 * Both observers are released in onDestroy.
 */
package com.rt.b2b.delivery.management.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.rt.b2b.delivery.R;
import com.rt.b2b.delivery.base.BaseActivity;
import com.rt.b2b.delivery.common.view.loading.LoadingDialog;
import com.rt.b2b.delivery.management.bean.DeliveryDetail;
import com.rt.b2b.delivery.management.bean.OrderIdItem;
import com.rt.b2b.delivery.management.model.TelvoZaPresenter;
import com.rt.b2b.delivery.management.model.TakeCargoModel;
import com.rt.b2b.delivery.management.fragment.TelvoZaFragment;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

import lib.core.bean.TitleBar;
import lib.core.util.ToastUtil;

public class TelvoZaActivity extends BaseActivity implements Observer {

    /**
     * 0 makes the presenter get 1, and any other value makes it get 2; the value is also passed to
     * the fragment.
     */
    private int pageFrom = 0;
    private String stationNo = "";
    private String selectedOrder = "";
    /**
     * Complete order number saved by the last onOrderNoSelected call and sent with every
     * searchDetail request.
     */
    private String orderNo = "";

    // ---------------------------------------------------- data
    private TelvoZaFragment telvoZaFragment;
    private TelvoZaPresenter cargoPresenter;
    private TakeCargoModel takeOrderModel;

    public static void start(Fragment from, int pageFrom, String stationNo, String selectedOrder, int requestCode) {
        Intent intent = new Intent(from.getActivity(), TelvoZaActivity.class);
        intent.putExtra("page_from", pageFrom);
        intent.putExtra("station_no", stationNo);
        intent.putExtra("selected_order", selectedOrder);
        from.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cargo_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        super.initData(savedInstanceState, intent);
        this.pageFrom = intent.getIntExtra("page_from", 0);
        // getStringExtra returns null for a missing extra, so these can overwrite the "" defaults
        // with null.
        this.stationNo = intent.getStringExtra("station_no");
        this.selectedOrder = intent.getStringExtra("selected_order");

        // The presenter's mode is fixed here for the life of the screen.
        this.cargoPresenter = new TelvoZaPresenter(this, (0 == pageFrom)
                ? 1 : 2);
        this.cargoPresenter.addObserver(this);

        this.takeOrderModel = new TakeCargoModel();
        this.takeOrderModel.addObserver(this);
    }

    @Override
    protected void initTitleBar(TitleBar titleBar) {
        super.initTitleBar(titleBar);
        titleBar.setTitle(R.string.cargo_detail_title);
    }

    @Override
    protected void initView() {
        super.initView();

        // The fragment gets the same page source, station and order that came in the intent.
        this.telvoZaFragment = TelvoZaFragment.newInstance(pageFrom, stationNo, selectedOrder);

        FragmentTransaction transaction = f().a();
        transaction.a(R.id.fl_cargo_detail_fragment_container, telvoZaFragment);
        transaction.a();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.cargoPresenter.release(this);
        this.takeOrderModel.release(this);
    }

    private void requestDetail(String currentOrder, boolean isTake) {
        this.showLoading();
        this.cargoPresenter.requestDetail(stationNo, currentOrder, isTake);
    }

    private void searchDetail(String orderNo) {
        this.showLoading();
        // Sends both the number being searched and the stored complete number, so orderNo must be
        // set before this runs.
        this.cargoPresenter.searchDetail(stationNo, orderNo, this.orderNo);
    }

    private void requestTakeOrders(List<OrderIdItem> orderList) {
        this.showLoading();
        this.takeOrderModel.takeOrders(orderList);
    }

    private void showLoading() {
        LoadingDialog.getInstance().show(this);
    }

    private void hideLoading() {
        LoadingDialog.getInstance().dismiss(this, false);
    }

    @Override
    public void update(Observable observable, Object data) {
        // Events are told apart by source object before the cast to that model's Event type.
        if (this.cargoPresenter == observable) {
            TelvoZaPresenter.Event event = (TelvoZaPresenter.Event) data;
            switch (event.code) {
                // 161 carries the take flag and same-station flag along with the detail; 162
                // carries only the detail.
                case 161:
                    this.showDetail(event.detail, event.isTake, event.sameStation);
                    break;
                case 162:
                    this.showSearchResult(event.detail);
                    break;
            }
        } else if (this.takeOrderModel == observable) {
            TakeCargoModel.Event event = (TakeCargoModel.Event) data;
            switch (event.code) {
                case 0:
                    this.onTakeResult(event.data);
                    break;
            }
        }
        // Runs after any notification, including codes not handled above, so each request's dialog
        // is closed.
        this.hideLoading();
    }

    /**
     * The result code is set before finishWithResult runs.
     */
    public void finishWithResultCode(int resultCode) {
        setResult(resultCode);
        finishWithResult();
    }

    public void queryDetail(String currentOrder, boolean isTake) {
        this.requestDetail(currentOrder, isTake);
    }

    public void onOrderNoSelected(String searchOrderNo, String completeOrderNo) {
        // Stored first because searchDetail reads it for the request.
        this.orderNo = completeOrderNo;
        this.searchDetail(searchOrderNo);
    }

    public void onTakeOrders(List<OrderIdItem> orderList) {
        this.requestTakeOrders(orderList);
    }

    public void showDetail(DeliveryDetail detail, boolean isTake, boolean withSameStation) {
        this.telvoZaFragment.renderDetail(detail, isTake, withSameStation);
    }

    public void showSearchResult(DeliveryDetail detail) {
        this.telvoZaFragment.renderSearch(detail);
    }

    /**
     * A failed take does nothing here: no toast, and the screen stays open.
     */
    public void onTakeResult(boolean success) {
        if (success) {
            ToastUtil.show(R.string.delivery_manage_list_toast_take_success);
            // -1 is the value of Activity.RESULT_OK, so the caller sees a successful take.
            finishWithResultCode(-1);
        }
    }

}
