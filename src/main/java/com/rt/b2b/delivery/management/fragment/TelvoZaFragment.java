/*
 * Shows the detail list of the selected cargo orders in a RecyclerView and drives the bottom
 * action button. mPageFrom sets the mode. With 0, the button takes the orders selected in the
 * adapter. With any other value, it runs a payment check or opens CalriTraActivity, and 1 also
 * starts location updates. Loads, searches and takes are delegated to TelvoZaActivity. The results
 * come back through renderDetail and renderSearch, and both rebuild the split order ids from
 * mSelectedOrderNos before updating the adapter. Adapter callbacks and both dialogs change
 * mKeyword or mSelectedOrderNos and then request again.
 */
package com.rt.b2b.delivery.management.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.model.LatLng;
import com.lib.component.ptr.PullToRefreshBase;
import com.lib.component.ptr.PullToRefreshRecyclerView;
import com.rt.b2b.delivery.R;
import com.rt.b2b.delivery.base.BaseFragment;
import com.rt.b2b.delivery.management.adapter.TelvoZaAdapter;
import com.rt.b2b.delivery.management.activity.TelvoZaActivity;
import com.rt.b2b.delivery.management.bean.DeliveryDetail;
import com.rt.b2b.delivery.management.bean.OrderIdItem;
import com.rt.b2b.delivery.management.helper.LocationHelper;
import com.rt.b2b.delivery.management.helper.OrderSelectDialogHelper;
import com.rt.b2b.delivery.payment.activity.CalriTraActivity;
import com.rt.b2b.delivery.payment.helper.PaymentCheckHelper;

import java.util.List;

import lib.core.util.CollectionUtil;
import lib.core.util.PhoneCallUtil;
import lib.core.util.ToastUtil;

/**
 * Detail page for the selected cargo orders. It must be hosted by TelvoZaActivity, which runs
 * every request and calls back into renderDetail and renderSearch.
 */
public class TelvoZaFragment extends BaseFragment{

    /**
     * Set in exInitView and nulled in onDestroyView. The request methods use it without a check,
     * so they work only while the view exists.
     */
    private TelvoZaActivity mDetailActivity;

    public PullToRefreshRecyclerView mPtrRecyclerView;

    public LinearLayout mLlTabFloat;

    public TextView mTvAction;

    private TelvoZaAdapter mAdapter;

    private LinearLayoutManager mLayoutManager;

    private LocationHelper mLocationHelper;

    /**
     * Updated by the scroll listener so a location fix refreshes row 0 only when the list is idle.
     */
    private int mListScrollState = RecyclerView.SCROLL_STATE_IDLE;

    /**
     * 0 means take mode and any other value means sign mode. 1 additionally enables location
     * tracking.
     */
    private int mPageFrom = 0;

    /**
     * Used only as the station argument when CalriTraActivity is opened.
     */
    private String stationNo;

    private String mKeyword;

    /**
     * Sent with every detail query and search, and used to split orderNos. An order-select confirm
     * replaces it.
     */
    private String mSelectedOrderNos;

    /**
     * The last detail passed to renderDetail. While it is null, the sign-mode button does nothing.
     */
    private DeliveryDetail mDeliveryDetail;

    private OrderSelectDialogHelper mDialogHelper;

    private Dialog mSearchEmptyDialog;

    private static final String ARG_PAGE_FROM = "arg_page_from";

    private static final String ARG_STATION_NO = "arg_station_no";

    private static final String ARG_SELECTED_ORDER_NOS = "arg_selected_order_nos";

    /**
     * Writes the values both to fields and to the arguments Bundle. When the system recreates a
     * fragment it uses the no-argument constructor, so only the arguments survive, and onCreate
     * reads them back.
     */
    public static TelvoZaFragment newInstance(int pageFrom, String stationNo, String selectedOrderNos) {
        TelvoZaFragment fragment = new TelvoZaFragment();
        fragment.stationNo = stationNo;
        fragment.mPageFrom = pageFrom;
        fragment.mSelectedOrderNos = selectedOrderNos;
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE_FROM, pageFrom);
        args.putString(ARG_STATION_NO, stationNo);
        args.putString(ARG_SELECTED_ORDER_NOS, selectedOrderNos);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Each read falls back to the current field value when its key is absent.
            mPageFrom = args.getInt(ARG_PAGE_FROM, mPageFrom);
            stationNo = args.getString(ARG_STATION_NO, stationNo);
            mSelectedOrderNos = args.getString(ARG_SELECTED_ORDER_NOS, mSelectedOrderNos);
        }
    }

    @Override
    protected int exInitLayout() {
        return R.layout.fragment_cargo_detail;
    }

    @Override
    protected void exInitView(View root) {
        super.exInitView(root);
        // A host other than TelvoZaActivity throws ClassCastException here.
        mDetailActivity = (TelvoZaActivity) getActivity();
        mDialogHelper = new OrderSelectDialogHelper(mDetailActivity);

        // Location updates run only when mPageFrom is 1. The helper stays null otherwise, which is
        // why onDestroyView checks it.
        if (mPageFrom == 1) {
            mLocationHelper = new LocationHelper(mDetailActivity, mLocationListener);
            mLocationHelper.start();
        }

        // Pull-to-refresh is disabled, so paging comes only from the adapter's load-more callback.
        mPtrRecyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
        mLayoutManager = new LinearLayoutManager(mDetailActivity);
        ((RecyclerView) mPtrRecyclerView.getRefreshableView()).setLayoutManager(mLayoutManager);
        ((RecyclerView) mPtrRecyclerView.getRefreshableView()).setHasFixedSize(true);
        ((RecyclerView) mPtrRecyclerView.getRefreshableView()).getItemAnimator().setChangeDuration(0);
        ((RecyclerView) mPtrRecyclerView.getRefreshableView()).addOnScrollListener(mScrollChangeListener);
        mAdapter = new TelvoZaAdapter(mDetailActivity, mPageFrom);
        mAdapter.setOperationListener(mOperationListener);
        mAdapter.setLoadMoreListener(mLoadMoreListener);
        ((RecyclerView) mPtrRecyclerView.getRefreshableView()).setAdapter(mAdapter);

        // mPageFrom 0 labels the button with the take text; any other value, for example 1, uses
        // the sign text.
        mTvAction.setText(mPageFrom == 0 ? R.string.cargo_detail_action_take : R.string.cargo_detail_action_sign);
        mTvAction.setOnClickListener(mBottomActionClickListener);
    }

    @Override
    protected void exInitData() {
        super.exInitData();
        // The first load asks for the first page (isLoadMore false).
        requestDetail(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stopping the helper keeps location callbacks from reaching an adapter whose view is
        // gone.
        if (mLocationHelper != null) {
            mLocationHelper.stop();
            mLocationHelper = null;
        }
        mLocationListener = null;
        mDialogHelper = null;
        mDetailActivity = null;
    }

    private void requestDetail(boolean isLoadMore) {
        // The keyword is not sent, so a detail query always reloads the unfiltered list for the
        // current selection.
        mDetailActivity.queryDetail(mSelectedOrderNos, isLoadMore);
    }

    private void requestSearch() {
        mDetailActivity.onOrderNoSelected(mSelectedOrderNos, mKeyword);
    }

    private void requestTake(List<OrderIdItem> orders) {
        mDetailActivity.onTakeOrders(orders);
    }

    private View.OnClickListener mBottomActionClickListener = v -> {
        // Any mPageFrom other than 0 takes the sign path.
        if (mPageFrom != 0) {
            if (mDeliveryDetail == null) {
                return;
            }
            boolean needCheck = false;
            // The loop stops at the first item with isNeedCheck 1. For flags [0, 1], needCheck
            // becomes true and the payment check is skipped in favour of CalriTraActivity.
            for (int i = 0; i < mDeliveryDetail.detailList.size(); i++) {
                if (mDeliveryDetail.detailList.get(i).isNeedCheck == 1) {
                    needCheck = true;
                    break;
                }
            }
            // The payment check runs only when no item is marked as needing a check
            if (!needCheck) {
                PaymentCheckHelper
                        .check(getActivity(), mDeliveryDetail.orderNos)
                        .setCallback(new PaymentCheckHelper.PaymentCheckCallback() {
                            @Override
                            public void onSuccess() {
                                // A passing check finishes the host with RESULT_OK. A failing one
                                // opens CalriTraActivity with the full selection string and then
                                // finishes.
                                getActivity().setResult(Activity.RESULT_OK);
                                getActivity().finish();
                            }

                            @Override
                            public void onFailed() {
                                CalriTraActivity.start(mDetailActivity, stationNo, mDeliveryDetail.allSelectedOrderString);
                                mDetailActivity.finishWithResult(Activity.RESULT_OK);
                            }
                        });
            } else {
                CalriTraActivity.start(mDetailActivity, stationNo, mDeliveryDetail.allSelectedOrderString);
                mDetailActivity.finishWithResult(Activity.RESULT_OK);
            }
        } else {
            // In take mode, nothing is sent when no order is selected.
            if (!CollectionUtil.isEmpty(mAdapter.getSelectedOrders())) {
                requestTake(mAdapter.getSelectedOrders());
            }
        }
    };

    public void renderDetail(DeliveryDetail detail, boolean isLoadMore, boolean noMoreData) {
        // A null detail is ignored and the previous mDeliveryDetail is kept.
        if (detail == null) {
            return;
        }
        mDeliveryDetail = detail;
        if (!isLoadMore) {
            // Only a first-page render scrolls back to the top, while a load-more keeps the scroll
            // position.
            mLayoutManager.scrollToPosition(0);
        }
        // Must run before updateDetail so the adapter receives the split list and the selection
        // strings.
        makeOrderList(detail);
        mAdapter.updateDetail(detail, isLoadMore, noMoreData);
    }

    public void renderSearch(DeliveryDetail detail) {
        // A null result or an empty detailList shows the empty dialog and leaves the adapter
        // unchanged.
        if (detail == null || CollectionUtil.isEmpty(detail.detailList)) {
            showSearchEmptyDialog();
        } else {
            makeOrderList(detail);
            mAdapter.updateDetail(detail, false, false);
        }
    }

    /**
     * Splits orderNos against the current selection. result[0] is the display string. result[1] is
     * the full selection string passed to CalriTraActivity.
     */
    private void makeOrderList(DeliveryDetail detail) {
        // Mutates the passed detail in place. The split ids come from orderNos checked against the
        // current selection, and the two joined strings are then derived from them.
        detail.splitOrderIdList = OrderIdItem.splitOrderIds(detail.orderNos, mSelectedOrderNos);
        String[] result = OrderIdItem.jointOrderIdString(detail.splitOrderIdList,false, false);
        detail.selectedOrderStringForShow = result[0];
        detail.allSelectedOrderString = result[1];
    }

    private TelvoZaAdapter.LoadMoreListener mLoadMoreListener = new TelvoZaAdapter.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Load-more requests the next page with the same selection.
            requestDetail(true);
        }
    };

    private TelvoZaAdapter.OperationListener mOperationListener = new TelvoZaAdapter.OperationListener() {
        @Override
        public void onOrderArrowClick(DeliveryDetail detail) {
            // The arrow opens the order-select dialog for the detail that the adapter hands back.
            showOrderSelectDialog(detail);
        }

        @Override
        public void onPhoneCall(String phoneNumber) {
            // An empty number shows a toast instead of dialling.
            if (!CollectionUtil.isEmpty(phoneNumber)) {
                PhoneCallUtil.getInstance().call(mDetailActivity, phoneNumber);
            } else {
                ToastUtil.show(R.string.delivery_mange_phone_empty_toast);
            }
        }

        @Override
        public void onSearch(String keyword) {
            // The keyword is stored before the search so requestSearch sends it.
            mKeyword = keyword;
            requestSearch();
        }

        @Override
        public void onClearKeyword() {
            // Clearing the keyword resets it to an empty string and reloads the first page without
            // a filter.
            mKeyword = "";
            requestDetail(false);
        }
    };

    private RecyclerView.OnScrollListener mScrollChangeListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            mListScrollState = newState;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The floating tab row becomes visible once the layout manager's g() value reaches 2
            // and hides below that. The check runs on every scroll callback.
            if (mLayoutManager.g() >= 2) {
                mLlTabFloat.setVisibility(View.VISIBLE);
            } else {
                mLlTabFloat.setVisibility(View.GONE);
            }
        }
    };

    private AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if(null == location) {
                return;
            }
            // Only a fix with error code 0 updates the adapter's location, and any other code is
            // ignored.
            if(location.getErrorCode() == 0) {
                mAdapter.setLocation(new LatLng(location.getLatitude(), location.getLongitude()));
                // Row 0 is redrawn only while the list is idle, so a fix that arrives mid-scroll
                // updates the adapter's location without a redraw.
                if (mListScrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    mAdapter.notifyItemChanged(0);
                }
            }
        }
    };

    private void showOrderSelectDialog(DeliveryDetail detail) {
        // The first argument is true in take mode and false in sign mode.
        mDialogHelper.show(mPageFrom == 0, detail.splitOrderIdList, new OrderSelectDialogHelper.OrderSelectCallback() {
            @Override
            public void onConfirm(String selectedStr, String selectedStrForShow, String original) {
                detail.selectedOrderStringForShow = selectedStr;
                detail.allSelectedOrderString = selectedStrForShow;
                // The confirmed selection replaces mSelectedOrderNos, and the list reloads from
                // its first page.
                mSelectedOrderNos = selectedStrForShow;
                requestDetail(false);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void showSearchEmptyDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_delivery_manage_search_empty, null);
        View confirmButton = dialogView.findViewById(R.id.tv_delivery_manage_search_empty_dialog_confirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSearchEmptyDialog != null && mSearchEmptyDialog.isShowing()) {
                    mSearchEmptyDialog.dismiss();
                    mSearchEmptyDialog = null;
                }
                // The adapter's search state is reset before the unfiltered first page is
                // requested again.
                mAdapter.resetSearch();
                requestDetail(false);
            }
        });
        builder.b(true);
        builder.a(GravityEnum.CENTER);
        builder.customView(dialogView, false);
        builder.e(false);

        // Stored so the confirm handler can dismiss it and set it back to null.
        mSearchEmptyDialog = builder.e();
        mSearchEmptyDialog.show();
    }
}
