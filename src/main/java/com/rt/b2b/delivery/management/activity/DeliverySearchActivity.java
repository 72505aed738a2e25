/*
 * Hosts a DeliveryListFragment in search mode and acts as its DataOperation callback. The
 * fragment's list and take requests become keyword searches on a DeliveryListPresenter or take
 * calls on a TakeCargoModel. This activity observes both, and update sends each event back to the
 * fragment. Each request method first shows the shared loading dialog, and update always closes
 * it. The starting data comes from the intent: the tab flag, the keyword, and an int key that
 * looks up cached DeliveryManage data. Both observers are released in onDestroy.
 */
package com.rt.b2b.delivery.management.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.rt.b2b.delivery.R;
import com.rt.b2b.delivery.base.BaseActivity;
import com.rt.b2b.delivery.common.view.loading.LoadingDialog;
import com.rt.b2b.delivery.management.bean.DeliveryManage;
import com.rt.b2b.delivery.management.bean.OrderIdItem;
import com.rt.b2b.delivery.management.model.DeliveryListPresenter;
import com.rt.b2b.delivery.management.model.TakeCargoModel;
import com.rt.b2b.delivery.management.fragment.DeliveryListFragment;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

import lib.core.bean.TitleBar;

public class DeliverySearchActivity extends BaseActivity implements DeliveryListFragment.DataOperation, Observer {

    /**
     * True selects the take list and false the send list; when the extra is missing it defaults to
     * true.
     */
    private boolean searchTab;
    private String searchKeyword;

    private DeliveryManage deliveryManage;

    private DeliveryListFragment listFragment;

    private DeliveryListPresenter searchPresenter;

    private TakeCargoModel takeOrderModel;

    /**
     * The list data does not travel in the intent; only dataKey does, resolved later through
     * DeliveryListPresenter.getCachedData.
     */
    public static void start(Fragment fragment, boolean searchTab, String searchKeyword, int dataKey, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), DeliverySearchActivity.class);
        intent.putExtra("search_tab", searchTab);
        intent.putExtra("search_keyword", searchKeyword);
        intent.putExtra("data_key", dataKey);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_delivery_search;
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        super.initData(savedInstanceState, intent);
        this.searchPresenter = new DeliveryListPresenter(this);
        this.searchPresenter.addObserver(this);
        this.takeOrderModel = new TakeCargoModel();
        this.takeOrderModel.addObserver(this);
        this.searchTab = intent.getBooleanExtra("search_tab", true);
        this.searchKeyword = intent.getStringExtra("search_keyword");
        // A missing key falls back to 0 before the cache lookup.
        this.deliveryManage = DeliveryListPresenter.getCachedData(intent.getIntExtra("data_key", 0));
    }

    @Override
    protected void initTitleBar(TitleBar titleBar) {
        super.initTitleBar(titleBar);
        titleBar.setTitle(R.string.delivery_search_title);
    }

    @Override
    protected void initView() {
        // The fragment gets this activity as its callback, so its requests come back to the
        // iRequest methods below.
        this.listFragment = DeliveryListFragment.newInstanceForSearch(this, this.deliveryManage, this.searchTab);

        FragmentTransaction transaction = f().a();
        transaction.a(R.id.fl_delivery_search_container, this.listFragment);
        transaction.a();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.searchPresenter.release(this);
        this.takeOrderModel.release(this);
    }

    @Override
    public void update(Observable observable, Object data) {
        // Events are matched by source object, so each cast below only sees data from the model
        // that produced it.
        if (observable == this.searchPresenter) {
            DeliveryListPresenter.DeliveryManageResult resultEvent = (DeliveryListPresenter.DeliveryManageResult) data;
            // Code 2 renders the take list and code 3 the send list; any other code renders
            // nothing.
            switch (resultEvent.code) {
                case 2:
                    showDeliveryList(true, resultEvent.manage);
                    break;
                case 3:
                    showDeliveryList(false, resultEvent.manage);
                    break;
            }
        } else if (observable == this.takeOrderModel) {
            TakeCargoModel.Event event = (TakeCargoModel.Event) data;
            // Code 0 passes success false and code 1 passes success true, with the event data as
            // the same-order flag.
            switch (event.code) {
                case 0:
                    showTakeOrder(event.data, false);
                    break;
                case 1:
                    showTakeOrder(event.data, true);
                    break;
            }
        }

        // Runs after every notification, handled code or not, so the dialog opened by a request is
        // always closed.
        hideLoading();
    }

    private void showLoading() {
        LoadingDialog.getInstance().show(this);
    }

    private void hideLoading() {
        LoadingDialog.getInstance().dismiss(this, false);
    }

    /**
     * byFetchMore is ignored, so every call reruns the full keyword search for the take side.
     */
    @Override
    public void iRequestTakeList(boolean byFetchMore) {
        this.showLoading();
        this.searchPresenter.search(true, this.searchKeyword);
    }

    /**
     * Same as the take request but searches the send side.
     */
    @Override
    public void iRequestSendList(boolean byFetchMore) {
        this.showLoading();
        this.searchPresenter.search(false, this.searchKeyword);
    }

    /**
     * Left empty, so a take-all request from the fragment gets no reply and shows no loading
     * dialog.
     */
    @Override
    public void iRequestTakeAll(List<List<OrderIdItem>> lists) {
        // nothing
    }

    @Override
    public void iRequestTake(List<OrderIdItem> orderIds) {
        this.showLoading();
        takeOrderModel.takeOrders(orderIds);
    }

    @Override
    public void iRequestBoth() {
        // nothing
    }

    private void showDeliveryList(boolean take, DeliveryManage data) {
        if (take) {
            this.listFragment.renderTakeData(data, false, false);
        } else {
            this.listFragment.renderSendData(data, false, false);
        }
    }

    /**
     * hasSameOrder comes straight from the TakeCargoModel event data.
     */
    private void showTakeOrder(boolean hasSameOrder, boolean success) {
        this.listFragment.renderTakeOrder(hasSameOrder, success);
    }

}
