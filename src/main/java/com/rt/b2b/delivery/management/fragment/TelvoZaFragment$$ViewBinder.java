package com.rt.b2b.delivery.management.fragment;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.lib.component.ptr.PullToRefreshRecyclerView;
import com.rt.b2b.delivery.R;

import lib.core.bind.Finder;
import lib.core.bind.ViewBinder;

/**
 * Fills the three view fields TelvoZaFragment uses in exInitView. They are null before
 * bindView and after unBindView, so no view may be touched outside that window.
 */
public class TelvoZaFragment$$ViewBinder implements ViewBinder<TelvoZaFragment> {

	@Override
	public void bindView(TelvoZaFragment target, Object source, Finder finder) {
		target.mPtrRecyclerView = (PullToRefreshRecyclerView) finder.findView(source, R.id.rv_cargo_detail_list);
		target.mLlTabFloat = (LinearLayout) finder.findView(source, R.id.ll_cargo_detail_tab_root_float);
		target.mTvAction = (TextView) finder.findView(source, R.id.tv_cargo_detail_action);
	}

	@Override
	public void unBindView(TelvoZaFragment target) {
		target.mPtrRecyclerView = null;
		target.mLlTabFloat = null;
		target.mTvAction = null;
	}

}
