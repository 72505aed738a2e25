/*
 * Wires ReturnGoodsManageActivity's views: bindView finds R.id.rv_return_goods_manage_list as a
 * PullToRefreshRecyclerView and stores it in refreshLayout, which setupViews and the refresh
 * checks rely on; unBindView sets it back to null.
 */
package com.rt.b2b.delivery.sendback.activity;

import com.lib.component.ptr.PullToRefreshRecyclerView;
import com.rt.b2b.delivery.R;

import lib.core.bind.ViewBinder;
import lib.core.bind.ViewFinder;

public class ReturnGoodsManageActivity$$ViewBinder implements ViewBinder<ReturnGoodsManageActivity> {
    @Override
    public void bindView(ReturnGoodsManageActivity target, Object source, ViewFinder finder) {
        target.refreshLayout = (PullToRefreshRecyclerView) finder.findView(source, R.id.rv_return_goods_manage_list);
    }

    @Override
    public void unBindView(ReturnGoodsManageActivity target) {
        target.refreshLayout = null;
    }
}
