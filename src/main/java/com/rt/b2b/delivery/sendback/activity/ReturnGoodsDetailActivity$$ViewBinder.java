/*
 * Wires ReturnGoodsDetailActivity's views: bindView looks up R.id.recycler_view through the
 * ViewFinder and stores it in the public recyclerView field, which initData then uses; unBindView
 * nulls it again.
 */
package com.rt.b2b.delivery.sendback.activity;

import android.support.v7.widget.RecyclerView;

import com.rt.b2b.delivery.R;

import lib.core.bind.ViewBinder;
import lib.core.bind.ViewFinder;

public class ReturnGoodsDetailActivity$$ViewBinder implements ViewBinder<ReturnGoodsDetailActivity> {
    @Override
    public void bindView(ReturnGoodsDetailActivity target, Object source, ViewFinder finder) {
        target.recyclerView = (RecyclerView) finder.findView(source, R.id.recycler_view);
    }

    @Override
    public void unBindView(ReturnGoodsDetailActivity target) {
        target.recyclerView = null;
    }
}
