/*
 * Binds the three DeliveryManageFragment view fields by looking up their layout ids through the
 * Finder and casting each one to its widget type. unBindView nulls the same three fields, so the
 * fragment may use these views only between bindView and unBindView.
 */
package com.rt.b2b.delivery.management.fragment;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.rt.b2b.delivery.R;
import com.rt.b2b.delivery.common.view.CleanEditText;

import lib.core.bind.Finder;
import lib.core.bind.ViewBinder;

public class DeliveryManageFragment$$ViewBinder implements ViewBinder<DeliveryManageFragment> {

	@Override
	public void bindView(DeliveryManageFragment target, Object source, Finder finder) {
		target.mEtSearchInput = (CleanEditText) finder.findView(source, R.id.cet_delivery_manage_search_input);
		target.mTvSearchPerform = (TextView) finder.findView(source, R.id.tv_delivery_manage_search_btn);
		target.mFlContainer = (FrameLayout) finder.findView(source, R.id.fl_delivery_manage_container);
	}

	@Override
	public void unBindView(DeliveryManageFragment target) {
		target.mEtSearchInput = null;
		target.mTvSearchPerform = null;
		target.mFlContainer = null;
	}

}
