/*
 * Shows two switchable lists of delivery work, a take list and a send list, under a two-tab header
 * whose titles carry the waiting counts. The fragment does not fetch data itself: it asks a
 * host-supplied DataOperation for pages, and results come back through renderTakeData,
 * renderSendData and renderTakeOrder. Those methods rebuild the tab titles, replace or append list
 * contents and hand each page to its adapter. Row actions from the adapters lead to order
 * selection dialogs, phone calls, navigation, detail and sign screens, and the results of those
 * screens trigger a reload in onActivityResult. Location updates start when the send tab becomes
 * current and stop on hiding, pausing or leaving that tab; each fix feeds the send adapter.
 */
package com.rt.b2b.delivery.management.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.lib.component.ptr.PullToRefreshBase;
import com.lib.component.ptr.PullToRefreshRecyclerView;
import com.rt.b2b.delivery.R;
import com.rt.b2b.delivery.base.BaseFragment;
import com.rt.b2b.delivery.management.adapter.SendListAdapter;
import com.rt.b2b.delivery.management.adapter.TakeListAdapter;
import com.rt.b2b.delivery.management.activity.TelvoZaActivity;
import com.rt.b2b.delivery.management.helper.LocationHelper;
import com.rt.b2b.delivery.management.helper.OrderSelectDialogHelper;
import com.rt.b2b.delivery.management.bean.DeliveryManage;
import com.rt.b2b.delivery.management.bean.OrderIdItem;
import com.rt.b2b.delivery.management.view.CustomTabView;
import com.rt.b2b.delivery.payment.activity.CalriTraActivity;
import com.rt.b2b.delivery.payment.helper.PaymentCheckHelper;

import java.util.ArrayList;
import java.util.List;

import lib.core.util.PhoneCallHelper;
import lib.core.util.StringUtil;
import lib.core.util.ToastUtil;

/**
 * 配送列表
 */

public class DeliveryListFragment extends BaseFragment {

    /**
     * Chooses the mode. Manage mode enables pull-to-refresh on both lists and requests them again
     * on init and on being shown. Search mode disables pulling and fills the lists from the search
     * result passed in.
     */
    public static final int PAGE_FROM_MANAGE = 0;
    public static final int PAGE_FROM_SEARCH = 1;

    /**
     * Tab indexes. They also serve as positions in the tab view and as indexes into mTitles, so
     * TAB_TAKE must stay 0 and TAB_SEND 1 to match makeTitleArray.
     */
    public static final int TAB_TAKE = 0;
    public static final int TAB_SEND = 1;

    /**
     * Request codes for the screens this fragment starts; onActivityResult matches on them to
     * decide which list to reload.
     */
    private static final int REQUEST_CODE_GO_SIGN = 176;
    private static final int REQUEST_CODE_GO_TAKE_DETAIL = 177;
    private static final int REQUEST_CODE_GO_SEND_DETAIL = 178;

    private int mPageFrom = PAGE_FROM_MANAGE;
    private int mCurrentTab = TAB_TAKE;
    private int mSendListScrollState = RecyclerView.SCROLL_STATE_IDLE;   //送货列表滚动状态，
                                                                         // 为了刷新地图数据时不产生冲突

    private String[] mTitles = new String[2];
    /**
     * Set only by newInstanceForSearch. initialSearchPage compares it with dataTabType() to decide
     * whether the list not held by the search result is left untouched or rendered empty.
     */
    private boolean mInitialSearchTab = true;
    private DeliveryManage mInitialSearchData;
    /**
     * Set by initialSearchPage from the waiting count of the list the search result does not hold.
     * It is reset to false by renderTakeData or renderSendData in search mode.
     */
    private boolean mNeedMoreSearch = false;

    /**
     * Rows loaded so far across all pages, in adapter order. Row callbacks index straight into
     * these lists, so they must stay in step with what the adapters display.
     */
    private List<DeliveryManage.TakeDetail> mTakeList = new ArrayList<>();
    private List<DeliveryManage.SendDetail> mSendList = new ArrayList<>();

    private OrderSelectDialogHelper mDialogHelper;
    private LocationHelper mLocationHelper;
    private DataOperation mDataOperation;

    /**
     * Tracks a paired request from requestBothList: -1 means none, 0 means both lists were
     * requested and none rendered yet, and 1 means one list has rendered. decideWhetherChangeTab
     * advances it and resets it to -1 after the second render.
     */
    private int mRequestTogether = -1;
    /**
     * Set by showDeliveryManage. The next exInitData, or a reveal in onHiddenChanged, consumes it
     * once: only the list chosen by mCenterForTake is reloaded and its tab is selected, instead of
     * reloading both.
     */
    private boolean mIsOperateByCenter = false;
    private boolean mCenterForTake = false;

    private LinearLayoutManager mTakeListLayoutManager;
    private LinearLayoutManager mSendListLayoutManager;

    private SendListAdapter mSendAdapter;
    private TakeListAdapter mTakeAdapter;

    /**
     * Held so the dialog's own buttons can dismiss it; set back to null once dismissed.
     */
    private Dialog mTakeAllDialog;

    /**
     * Creates a manage-mode fragment. The DataOperation passed here serves every request, so it
     * must be non-null before exInitData runs.
     */
    public static final DeliveryListFragment newInstanceForManage(DataOperation dataOperation) {
        DeliveryListFragment fragment = new DeliveryListFragment();
        fragment.mPageFrom = PAGE_FROM_MANAGE;
        fragment.mDataOperation = dataOperation;
        return fragment;
    }

    /**
     * Creates a search-mode fragment with a result to show at once. If searchResult is null,
     * initialSearchPage renders nothing and both lists stay empty.
     */
    public static final DeliveryListFragment newInstanceForSearch(DataOperation dataOperation,
                                                                  DeliveryManage searchResult,
                                                                  boolean tab) {
        DeliveryListFragment fragment = new DeliveryListFragment();
        fragment.mPageFrom = PAGE_FROM_SEARCH;
        fragment.mDataOperation = dataOperation;
        fragment.mInitialSearchData = searchResult;
        fragment.mInitialSearchTab = tab;
        return fragment;
    }

    @Override
    protected int exInitLayout() {
        return R.layout.fragment_delivery_list;
    }

    @Override
    protected void exInitView(View rootView) {
        // Both helpers are created here, so changeShowList relies on exInitView having run first;
        // onResume, onPause and onHiddenChanged check for null instead.
        mDialogHelper = new OrderSelectDialogHelper(getActivity());
        mLocationHelper = new LocationHelper(getActivity(), mLocationListener);
        mTabView.setOnTabChangeListener(mTabChangeListener);

        //------ Initial take list
        mRecyclerViewTake.setMode(mPageFrom == PAGE_FROM_MANAGE ?
                PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.DISABLED);
        // Blocks scrolling during a refresh, because the render that follows clears the list and
        // scrolls it back to the top.
        mRecyclerViewTake.setScrollingWhileRefreshingEnabled(false);
        mRecyclerViewTake.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                requestTakeList(false);
            }
        });
        mRecyclerViewTake.getRefreshableView().setHasFixedSize(true);
        mTakeListLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerViewTake.getRefreshableView().setLayoutManager(mTakeListLayoutManager);
        // A zero change duration makes notifyItemChanged redraw a row at once without a
        // cross-fade, e.g. after an order selection dialog is confirmed.
        mRecyclerViewTake.getRefreshableView().getItemAnimator().setChangeDuration(0);
        // The adapter receives mPageFrom, so it can tell manage mode from search mode.
        mTakeAdapter = new TakeListAdapter(getActivity(), mPageFrom);
        // Paging and row actions from the adapter come back through these listeners, which map
        // them to DataOperation requests and to the dialogs and screens below.
        mTakeAdapter.setLoadMoreListener(mTakeListLoadMoreListener);
        mTakeAdapter.setItemActionListener(mTakeListItemActionListener);
        mRecyclerViewTake.getRefreshableView().setAdapter(mTakeAdapter);

        //------ Initial send list
        mRecyclerViewSend.setMode(mPageFrom == PAGE_FROM_MANAGE ?
                PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.DISABLED);
        mRecyclerViewSend.setScrollingWhileRefreshingEnabled(false);
        mRecyclerViewSend.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                requestSendList(false);
            }
        });
        mRecyclerViewSend.getRefreshableView().setHasFixedSize(true);
        mSendListLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerViewSend.getRefreshableView().setLayoutManager(mSendListLayoutManager);
        // Only the send list tracks scroll state, because only the send list is redrawn by
        // location fixes.
        mRecyclerViewSend.getRefreshableView().addOnScrollListener(mSendListScrollListener);
        mRecyclerViewSend.getRefreshableView().getItemAnimator().setChangeDuration(0);
        mSendAdapter = new SendListAdapter(getActivity(), mPageFrom);
        mSendAdapter.setLoadMoreListener(mSendListLoadMoreListener);
        mSendAdapter.setItemActionListener(mSendListItemActionListener);
        mRecyclerViewSend.getRefreshableView().setAdapter(mSendAdapter);

        //------ Initial tab
        mCurrentTab = TAB_TAKE;
        // The take tab always starts current, with zero counts in both titles; real counts arrive
        // with the first renderTab.
        mRecyclerViewTake.setVisibility(View.VISIBLE);
        mRecyclerViewSend.setVisibility(View.GONE);
        makeTitleArray(0, 0);
        mTabView.setTitles(mTitles);
    }

    @Override
    protected void exInitData() {
        super.exInitData();

        // In manage mode, a pending showDeliveryManage request narrows the load to one list and
        // its tab. Otherwise both lists are requested as a pair, so decideWhetherChangeTab can
        // pick the tab.
        if (mPageFrom == PAGE_FROM_MANAGE) {
            if (mIsOperateByCenter) {
                mIsOperateByCenter = false;
                if (mCenterForTake) {
                    mDataOperation.iRequestTakeList(false);
                    changeTabView(TAB_TAKE);
                } else {
                    mDataOperation.iRequestSendList(false);
                    changeTabView(TAB_SEND);
                }
            } else {
                requestBothList();
            }
        }
        else
            initialSearchPage();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Location is stopped whenever the fragment is hidden or paused. It is restarted when the
        // send tab is shown again, by changeShowList, here or in onResume.
        if (hidden) {
            if (mLocationHelper != null)
                mLocationHelper.stopLocation();
        } else {
            if (mLocationHelper != null && mCurrentTab == TAB_SEND)
                mLocationHelper.startLocation();
            // Revealing the fragment in manage mode reloads data the same way exInitData does.
            if (mPageFrom == PAGE_FROM_MANAGE) {

                if (mIsOperateByCenter) {
                    mIsOperateByCenter = false;
                    if (mCenterForTake) {
                        requestTakeList(false);
                        changeTabView(TAB_TAKE);
                    } else {
                        requestSendList(false);
                        changeTabView(TAB_SEND);
                    }
                } else {
                    requestBothList();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Location resumes only if the send tab is current and the fragment is not hidden;
        // onHiddenChanged covers the hidden-to-shown case.
        if (mLocationHelper != null && mCurrentTab == TAB_SEND && !isHidden())
            mLocationHelper.startLocation();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mLocationHelper != null)
            mLocationHelper.stopLocation();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Returning from signing always reloads the send list, whatever the result. The detail
        // screens reload their list only on RESULT_OK, e.g. backing out of a take detail leaves
        // the take list as it is.
        switch (requestCode) {
            case REQUEST_CODE_GO_SIGN:
                requestSendList(false);
                break;
            case REQUEST_CODE_GO_TAKE_DETAIL:
                if (resultCode == Activity.RESULT_OK) {
                    requestTakeList(false);
                }
                break;
            case REQUEST_CODE_GO_SEND_DETAIL:
                if (resultCode == Activity.RESULT_OK) {
                    requestSendList(false);
                }
                break;
        }
    }

    /**
     * Only records the request. Nothing reloads until exInitData or onHiddenChanged(false) runs,
     * and whichever runs first consumes the flag.
     */
    public void showDeliveryManage(boolean forTake) {
        mIsOperateByCenter = true;
        mCenterForTake = forTake;
    }

    /**
     * Renders the search result into whichever list dataTabType() selects and switches to that
     * tab. When mInitialSearchTab equals dataTabType(), the other list is left untouched and
     * mNeedMoreSearch is set from that list's waiting count, e.g. take data with waitDelivery 3
     * gives true. Otherwise the other list is rendered empty and mNeedMoreSearch is false.
     * decideWhetherChangeTab has no effect here, because search mode never starts a paired
     * request.
     */
    private void initialSearchPage() {
        if (mInitialSearchData != null) {
            renderTab(mInitialSearchData);

            if (mInitialSearchData.dataTabType()) {
                changeTabView(TAB_TAKE);
                renderTakeList(mInitialSearchData, false, false);
                if (mInitialSearchTab) {
                    mNeedMoreSearch = mInitialSearchData.waitDelivery <= 0 ? false : true;
                } else {
                    mNeedMoreSearch = false;
                    renderSendList(null, false, false);
                }
            } else {
                changeTabView(TAB_SEND);
                renderSendList(mInitialSearchData, false, false);
                if (mInitialSearchTab) {
                    mNeedMoreSearch = false;
                    renderTakeList(null, false, false);
                } else {
                    mNeedMoreSearch = mInitialSearchData.waitTake <= 0 ? false : true;
                }
            }
        }
    }

    /**
     * Arms the pair counter before asking for both lists, so the second of the two renders that
     * follow can pick the tab.
     */
    private void requestBothList() {
        mRequestTogether = 0;
        mDataOperation.iRequestBoth();
    }

    /**
     * loadMore goes to the host unchanged; the matching render call decides on its own isLoadMore
     * whether to append or replace.
     */
    private void requestTakeList(boolean loadMore) {
        mDataOperation.iRequestTakeList(loadMore);
    }

    private void requestSendList(boolean loadMore) {
        mDataOperation.iRequestSendList(loadMore);
    }

    private void requestTake(List<OrderIdItem> splitOrderIdList) {
        mDataOperation.iRequestTake(splitOrderIdList);
    }

    /**
     * Takes one inner list per take row, in row order, as built by showTakeAllDialog.
     */
    private void requestTakeAll(List<List<OrderIdItem>> splitOrderIdList) {
        mDataOperation.iRequestTakeAll(splitOrderIdList);
    }

    /**
     * Render data.
     */
    public void renderTakeData(DeliveryManage deliveryManage, boolean isLoadMore, boolean isLowRefresh) {
        // Updates both tab counts from this result, fills the take list, then ends any
        // pull-to-refresh indicator. isLowRefresh is only passed on to the adapter.
        renderTab(deliveryManage);
        renderTakeList(deliveryManage, isLoadMore, isLowRefresh);

        mRecyclerViewTake.onRefreshComplete();
        if (mPageFrom == PAGE_FROM_SEARCH)
            mNeedMoreSearch = false;
    }

    /**
     * Send-list counterpart of renderTakeData, with the same title, append and refresh-completion
     * handling.
     */
    public void renderSendData(DeliveryManage deliveryManage, boolean isLoadMore, boolean isLowRefresh) {
        renderTab(deliveryManage);
        renderSendList(deliveryManage, isLoadMore, isLowRefresh);

        mRecyclerViewSend.onRefreshComplete();
        if (mPageFrom == PAGE_FROM_SEARCH)
            mNeedMoreSearch = false;
    }

    /**
     * The take list is reloaded from its first page either way. On success a toast is shown and,
     * when refreshSendList is set, the send tab is clicked in the tab view.
     */
    public void renderTakeOrder(boolean isSuccess, boolean refreshSendList) {
        if (isSuccess) {
            ToastUtil.showToast(R.string.delivery_manage_list_toast_take_success);
            requestTakeList(false);
            if (refreshSendList) {
                mTabView.clickTab(TAB_SEND);
            }
        } else {
            requestTakeList(false);
        }
    }

    private void renderTab(DeliveryManage deliveryManage) {

        int waitTake = 0;
        int waitSend = 0;
        // A null result puts 0 in both tab titles.
        if (deliveryManage != null) {
            waitTake = deliveryManage.waitTake;
            waitSend = deliveryManage.waitDelivery;
        }
        makeTitleArray(waitTake, waitSend);
        mTabView.updateTitles(mTitles);
    }

    private void renderTakeList(DeliveryManage deliveryManage, boolean isLoadMore, boolean isLowRefresh) {

        // A first-page render drops earlier pages and jumps to the top; a load-more render keeps
        // them and only appends.
        if (!isLoadMore) {
            mTakeList.clear();
            mTakeListLayoutManager.scrollToPosition(0);
        }

        List<DeliveryManage.TakeDetail> takeDetails;
        if (deliveryManage != null && deliveryManage.takeList != null) {
            takeDetails = deliveryManage.takeList;
            mTakeList.addAll(takeDetails);
        } else {
            takeDetails = new ArrayList<>();
        }
        // Derives per-row order data for the new page only. splitOrderIds breaks orderNos into
        // selectable items, and jointOrderIdString returns the display string at index 0 and the
        // full selection string at index 1. The detail screen later receives the index 1 string.
        for (DeliveryManage.TakeDetail takeDetail : takeDetails) {
            takeDetail.splitOrderIdList = OrderIdItem.splitOrderIds(takeDetail.orderNos, null);
            String[] orderIdStrings = OrderIdItem.jointOrderIdString(takeDetail.splitOrderIdList, false, false);
            takeDetail.selectedOrderStringForShow = orderIdStrings[0];
            takeDetail.allSelectedOrderString = orderIdStrings[1];
        }
        // The adapter gets just this page, plus the total from takeOrdCount, or 0 for a null
        // result.
        mTakeAdapter.setData(takeDetails,
                deliveryManage == null ? 0 : deliveryManage.takeOrdCount,
                isLoadMore,
                isLowRefresh);

        // Counts toward a pending paired request; outside one it has no effect.
        decideWhetherChangeTab(true);
    }

    private void renderSendList(DeliveryManage deliveryManage, boolean isLoadMore, boolean isLowRefresh) {

        if (!isLoadMore) {
            mSendList.clear();
            mSendListLayoutManager.scrollToPosition(0);
        }

        List<DeliveryManage.SendDetail> sendDetails;
        if (deliveryManage != null && deliveryManage.deliveryList != null) {
            sendDetails = deliveryManage.deliveryList;
            mSendList.addAll(sendDetails);
        } else {
            sendDetails = new ArrayList<>();
        }
        for (DeliveryManage.SendDetail sendDetail : sendDetails) {
            // Send rows build their selectable items in place through makeOrderListForSelect, then
            // derive both strings as take rows do, but with true as the last flag.
            OrderIdItem.makeOrderListForSelect(sendDetail);
            String[] orderIdStrings = OrderIdItem.jointOrderIdString(sendDetail.splitOrderIdList, false, true);
            sendDetail.selectedOrderStringForShow = orderIdStrings[0];
            sendDetail.allSelectedOrderString = orderIdStrings[1];
        }
        mSendAdapter.setData(sendDetails,
                deliveryManage == null ? 0 : deliveryManage.deliveryOrdCount,
                isLoadMore,
                isLowRefresh);

        decideWhetherChangeTab(false);
    }

    /**
     * Acts only on a paired request. The first render moves the counter from 0 to 1. The second
     * render switches tabs when the current tab is empty and the other has rows, or when only the
     * other tab has rows, then resets the counter to -1. Example: on the take tab, take returns 0
     * rows and send returns 4, so whichever render comes second switches to send. When both lists
     * are empty, or both have rows, the tab stays.
     */
    private void decideWhetherChangeTab(boolean fromTake) {

        switch (mRequestTogether) {
            case 0:
                mRequestTogether = 1;
                return;
            case 1:
                if (fromTake) {
                    if (mCurrentTab == TAB_TAKE) {
                        if (mTakeList.size() == 0 && mSendList.size() > 0)
                            changeTabView(TAB_SEND);
                    } else {
                        if (mTakeList.size() > 0 && mSendList.size() == 0)
                            changeTabView(TAB_TAKE);
                    }

                } else {
                    if (mCurrentTab == TAB_SEND) {
                        if (mSendList.size() == 0 && mTakeList.size() > 0)
                            changeTabView(TAB_TAKE);
                    } else {
                        if (mSendList.size() > 0 && mTakeList.size() == 0)
                            changeTabView(TAB_SEND);
                    }
                }

                mRequestTogether = -1;
                break;
        }
    }

    /**
     * True when the take tab is current, false for the send tab.
     */
    public boolean getCurrentShowTab() {
        return mCurrentTab == TAB_TAKE;
    }

    /**
     * Index 0 holds the take title and index 1 the send title, each formatted with its waiting
     * count.
     */
    private void makeTitleArray(int waitTake, int waitSend) {
        mTitles[0] = getString(R.string.delivery_mange_tab_take, waitTake);
        mTitles[1] = getString(R.string.delivery_mange_tab_send, waitSend);
    }

    /**
     * Used for switches made in code: it moves the tab view's selection itself. User taps arrive
     * through mTabChangeListener, which calls only changeShowList.
     */
    private void changeTabView(int tab) {
        mCurrentTab = tab;
        mTabView.selectTab(tab, false);
        changeShowList(tab);
    }

    /**
     * Shows the chosen list and hides the other. Location runs only for the send tab, so no fixes
     * are gathered while the take list is shown. Needs mLocationHelper from exInitView.
     */
    private void changeShowList(int tab) {
        mCurrentTab = tab;
        mRecyclerViewTake.setVisibility(tab == TAB_TAKE ? View.VISIBLE : View.GONE);
        mRecyclerViewSend.setVisibility(tab == TAB_SEND ? View.VISIBLE : View.GONE);

        if (tab == TAB_SEND)
            mLocationHelper.startLocation();
        else
            mLocationHelper.stopLocation();
    }

    /**
     * dataIndex is a row index into mTakeList or mSendList. On confirm, the row's display strings
     * are replaced. For send rows the amount is also parsed from selectedAmount, and a non-numeric
     * value throws NumberFormatException.
     */
    private void showOrderSelectDialog(final int dataIndex, final boolean take) {
        final List<OrderIdItem> splitOrderIdList = take ?
                mTakeList.get(dataIndex).splitOrderIdList : mSendList.get(dataIndex).splitOrderIdList;
        mDialogHelper.show(take, splitOrderIdList, new OrderSelectDialogHelper.OrderSelectCallback() {
            @Override
            public void onConfirm(String selectedOrderStringForShow, String allSelectedOrderString, String selectedAmount) {
                if (take) {
                    mTakeList.get(dataIndex).selectedOrderStringForShow = selectedOrderStringForShow;
                    mTakeList.get(dataIndex).allSelectedOrderString = allSelectedOrderString;
                    // The notified adapter position is the list index plus one, e.g. list row 0 is
                    // redrawn at position 1.
                    mTakeAdapter.notifyItemChanged(dataIndex + 1);
                } else {
                    mSendList.get(dataIndex).selectedOrderStringForShow = selectedOrderStringForShow;
                    mSendList.get(dataIndex).allSelectedOrderString = allSelectedOrderString;
                    mSendList.get(dataIndex).selectedAmount = Double.parseDouble(selectedAmount);
                    mSendAdapter.notifyItemChanged(dataIndex + 1);
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Confirming closes the dialog, then sends the order items of every row loaded so far in one
     * call; pages not yet loaded are not included.
     */
    private void showTakeAllDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        View takeAllDialogView = LayoutInflater.from(getActivity())
                .inflate(R.layout.dialog_delivery_manage_take_all, null);
        View cancelButton = takeAllDialogView.findViewById(R.id.tv_delivery_manage_take_all_dialog_cancel);
        View confirmButton = takeAllDialogView.findViewById(R.id.tv_delivery_manage_take_all_dialog_confirm);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null and isShowing checks make a second click harmless once the dialog is
                // gone.
                if (mTakeAllDialog != null && mTakeAllDialog.isShowing()) {
                    mTakeAllDialog.dismiss();
                    mTakeAllDialog = null;
                }
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTakeAllDialog != null && mTakeAllDialog.isShowing()) {
                    mTakeAllDialog.dismiss();
                    mTakeAllDialog = null;
                }
                List<List<OrderIdItem>> takeAllOrderIdItem = new ArrayList<>();
                for (DeliveryManage.TakeDetail takeDetail : mTakeList) {
                    takeAllOrderIdItem.add(takeDetail.splitOrderIdList);
                }
                requestTakeAll(takeAllOrderIdItem);
            }
        });
        builder.b(true);
        builder.a(GravityEnum.CENTER);
        builder.customView(takeAllDialogView, false);
        mTakeAllDialog = builder.e();
        // Stored in mTakeAllDialog so the button handlers above can dismiss it.
        mTakeAllDialog.show();
    }

    private void phoneCall(String phoneNum) {
        // An empty number shows a toast instead of dialing.
        if (!StringUtil.isEmpty(phoneNum)) {
            PhoneCallHelper.getInstance().call(getActivity(), phoneNum);
        } else {
            ToastUtil.showToast(R.string.delivery_mange_phone_empty_toast);
        }
    }

    /**
     * The second argument is 0 for take and 1 for send. The request code decides which list
     * onActivityResult reloads on RESULT_OK.
     */
    private void goTelvoZa(String stationNo, String orderNos, boolean take) {
        if (take)
            TelvoZaActivity.start(this, 0, stationNo,
                    orderNos, REQUEST_CODE_GO_TAKE_DETAIL);
        else
            TelvoZaActivity.start(this, 1, stationNo,
                    orderNos, REQUEST_CODE_GO_SEND_DETAIL);
    }

    private void goNavigation(DeliveryManage.SendDetail sendDetail) {

        // Without a map app installed, only a hint toast is shown.
        if (!LocationHelper.isMapAppInstalled(getActivity())) {
            ToastUtil.showToast(R.string.delivery_mange_navigation_install_tip);
            return;
        }

        // The -1 defaults remain when parsing fails, so the check below rejects unparseable
        // coordinates as well as non-positive ones; e.g. latitude "abc" and latitude "0" both give
        // the position error toast.
        double latitude = -1;
        double longitude = -1;
        try {
            latitude = Double.parseDouble(sendDetail.latitude);
            longitude = Double.parseDouble(sendDetail.longitude);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        if (latitude <= 0 || longitude <= 0) {
            ToastUtil.showToast(R.string.delivery_mange_position_error);
            return;
        }
        // No start point is passed, only the destination.
        LocationHelper.startNavigation(getActivity(), null, new LatLonPoint(latitude, longitude));
    }

    /**
     * Handles taps on the tab view: records the tab, reloads the first page of the chosen list in
     * either page mode, and switches visibility and location through changeShowList.
     */
    private CustomTabView.OnTabChangeListener mTabChangeListener = new CustomTabView.OnTabChangeListener() {
        @Override
        public void onChange(int position) {
            mCurrentTab = position;
            if (position == TAB_TAKE) {
                if (mPageFrom == PAGE_FROM_MANAGE) {
                    requestTakeList(false);
                } else
                    requestTakeList(false);
            } else {
                if (mPageFrom == PAGE_FROM_MANAGE) {
                    requestSendList(false);
                } else
                    requestSendList(false);
            }
            changeShowList(position);
        }
    };

    /**
     * Adapter paging passes loadMore true through to the host.
     */
    private TakeListAdapter.TakeLoadMoreListener mTakeListLoadMoreListener = new TakeListAdapter.TakeLoadMoreListener() {
        @Override
        public void onLoadMore() {
            requestTakeList(true);
        }
    };

    private SendListAdapter.SendLoadMoreListener mSendListLoadMoreListener = new SendListAdapter.SendLoadMoreListener() {
        @Override
        public void onLoadMore() {
            requestSendList(true);
        }
    };

    /**
     * Positions received here index mTakeList. onTake sends the row's splitOrderIdList, while
     * onBrowseDetail sends the row's current allSelectedOrderString.
     */
    private TakeListAdapter.TakeItemActionListener mTakeListItemActionListener = new TakeListAdapter.TakeItemActionListener() {
        @Override
        public void onOrderArrowClick(int position) {
            showOrderSelectDialog(position, true);
        }

        @Override
        public void onPhone(String phoneNum) {
            phoneCall(phoneNum);
        }

        @Override
        public void onBrowseDetail(int position) {
            goTelvoZa(mTakeList.get(position).stationNo, mTakeList.get(position).allSelectedOrderString, true);
        }

        @Override
        public void onTake(int position) {
            List<OrderIdItem> selectedOrderList = mTakeList.get(position).splitOrderIdList;
            requestTake(selectedOrderList);
        }

        @Override
        public void onTakeAll() {
            showTakeAllDialog();
        }
    };

    private SendListAdapter.SendItemActionListener mSendListItemActionListener = new SendListAdapter.SendItemActionListener() {
        @Override
        public void onOrderArrowClick(int position) {
            showOrderSelectDialog(position, false);
        }

        @Override
        public void onPhone(String phoneNum) {
            phoneCall(phoneNum);
        }

        @Override
        public void onNavigation(int position) {
            DeliveryManage.SendDetail sendDetail = mSendList.get(position);
            goNavigation(sendDetail);
        }

        @Override
        public void onBrowseDetail(int position) {
            goTelvoZa(mSendList.get(position).stationNo, mSendList.get(position).allSelectedOrderString, false);
        }

        @Override
        public void onSign(int position) {
            final DeliveryManage.SendDetail sendDetail = mSendList.get(position);
            if (sendDetail != null) {

                // When isNeedCheck is 0, a payment check runs first: success reloads the send
                // list, failure opens the sign screen. Any other value opens the sign screen at
                // once. Returning from the sign screen always reloads the send list via
                // REQUEST_CODE_GO_SIGN.
                if (sendDetail.isNeedCheck == 0 ? true : false) {
                    PaymentCheckHelper.with(getActivity(), sendDetail.orderNos)
                            .check(new PaymentCheckHelper.PaymentCheckCallback() {
                                @Override
                                public void onSuccess() {
                                    requestSendList(false);
                                }

                                @Override
                                public void onFailed() {
                                    CalriTraActivity.startFromFragment(DeliveryListFragment.this,
                                            sendDetail.stationNo,
                                            sendDetail.allSelectedOrderString,
                                            REQUEST_CODE_GO_SIGN);
                                }
                            });
                } else {
                    CalriTraActivity.startFromFragment(DeliveryListFragment.this,
                            sendDetail.stationNo,
                            sendDetail.allSelectedOrderString,
                            REQUEST_CODE_GO_SIGN);
                }
            }
        }
    };

    /**
     * Each fix with a zero error code updates the send adapter's location. The list is redrawn
     * only when the send tab is current and the list is not scrolling; a fix that arrives during a
     * fling is stored and shown on the next redraw.
     */
    private AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation == null)
                return;

            if (aMapLocation.getErrorCode() == 0) {
                LatLng location = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                mSendAdapter.setCurrentLocation(location);
                if (mCurrentTab == TAB_SEND && mSendListScrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    mSendAdapter.notifyDataSetChanged();
                }
            }
        }
    };

    /**
     * Keeps mSendListScrollState current for the location listener.
     */
    private RecyclerView.OnScrollListener mSendListScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            mSendListScrollState = newState;
        }
    };

    /**
     * Set by DeliveryListFragment$$ViewBinder and nulled on unbind; public so the binder can
     * assign them.
     */
    public CustomTabView mTabView;

    public PullToRefreshRecyclerView mRecyclerViewTake;

    public PullToRefreshRecyclerView mRecyclerViewSend;

    /**
     * Every load and take action this fragment starts goes through this host interface.
     */
    public interface DataOperation {

        void iRequestBoth();

        void iRequestTakeList(boolean isLoadMore);

        void iRequestSendList(boolean isLoadMore);

        /**
         * Receives the order items of one take row.
         */
        void iRequestTake(List<OrderIdItem> splitOrderIdList);

        /**
         * Receives the order items of many take rows, one inner list per row.
         */
        void iRequestTakeAll(List<List<OrderIdItem>> splitOrderIdList);

    }
}
