/*
 * Binds and unbinds the three views DeliveryListFragment uses directly. bindView looks up the tab
 * view and the two pull-to-refresh lists by resource id through the Finder and casts each into the
 * fragment's public field. unBindView nulls those same three fields, so the fragment holds no view
 * references afterwards.
 */
package com.rt.b2b.delivery.management.fragment;

import com.lib.component.ptr.PullToRefreshRecyclerView;
import com.rt.b2b.delivery.R;
import com.rt.b2b.delivery.management.view.CustomTabView;

import lib.core.binder.Finder;
import lib.core.binder.ViewBinder;

public class DeliveryListFragment$$ViewBinder implements ViewBinder<DeliveryListFragment> {
    @Override
    public void bindView(DeliveryListFragment t, Object source, Finder finder) {
        t.mTabView = (CustomTabView) finder.findView(source, R.id.ct_delivery_manage_list_tab);
        t.mRecyclerViewTake = (PullToRefreshRecyclerView) finder.findView(source, R.id.rv_delivery_manage_list_take);
        t.mRecyclerViewSend = (PullToRefreshRecyclerView) finder.findView(source, R.id.rv_delivery_manage_list_send);
    }

    @Override
    public void unBindView(DeliveryListFragment t) {
        t.mTabView = null;
        t.mRecyclerViewTake = null;
        t.mRecyclerViewSend = null;
    }
}
