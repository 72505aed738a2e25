/*
 * Binds LoginActivity's public view fields to the views found by id through the supplied Finder,
 * and clears them on unbind. Each cast must match the view type the layout uses for that id.
 */
package com.rt.b2b.delivery.account.activity;

import android.widget.CheckBox;
import android.widget.TextView;

import com.rt.b2b.delivery.R;
import com.rt.b2b.delivery.common.view.CleanEditText;

import lib.core.inject.Finder;
import lib.core.inject.ViewBinder;

public class LoginActivity$$ViewBinder implements ViewBinder<LoginActivity> {
    @Override
    public void bindView(LoginActivity target, Object source, Finder finder) {
        // source is whatever container the Finder searches; each field is filled from the view
        // with the matching id.
        target.accountInput = (CleanEditText) finder.findView(source, R.id.et_login_account_input);
        target.passwordInput = (CleanEditText) finder.findView(source, R.id.et_login_password_input);
        target.showPasswordCheck = (CheckBox) finder.findView(source, R.id.iv_show_btn);
        target.loginButton = (TextView) finder.findView(source, R.id.tv_login_btn);
        target.forgetPasswordText = (TextView) finder.findView(source, R.id.tv_forget_password);
    }

    @Override
    public void unBindView(LoginActivity target) {
        // After unbinding, the fields are null, so the activity must not touch them.
        target.accountInput = null;
        target.passwordInput = null;
        target.showPasswordCheck = null;
        target.loginButton = null;
        target.forgetPasswordText = null;
    }
}
