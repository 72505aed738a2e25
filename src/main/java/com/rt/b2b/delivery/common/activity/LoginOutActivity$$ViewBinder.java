/*
 * Assigns LoginOutActivity's two public TextViews by looking up tv_content and tv_sure through the
 * given Finder. unBindView sets both back to null.
 */
package com.rt.b2b.delivery.common.activity;

import android.widget.TextView;

import com.rt.b2b.delivery.R;

import lib.core.bind.Finder;
import lib.core.bind.ViewBinder;

public class LoginOutActivity$$ViewBinder implements ViewBinder<LoginOutActivity> {

	@Override
	public void bindView(LoginOutActivity target, Object source, Finder finder) {
		// messageText
		target.messageText = (TextView) finder.findView(source, R.id.tv_content);
		// confirmButton
		target.confirmButton = (TextView) finder.findView(source, R.id.tv_sure);
	}

	@Override
	public void unBindView(LoginOutActivity target) {
		// messageText
		target.messageText = null;
		// confirmButton
		target.confirmButton = null;
	}

}
