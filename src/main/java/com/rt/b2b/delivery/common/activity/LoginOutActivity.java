/*
 * Shows a message from the "LOGIN_OUT_MSG" extra with no title bar. A confirm button opens
 * LoginActivity in a new task from the current top activity, then closes this screen. Touching
 * outside the window does not close it.
 */
package com.rt.b2b.delivery.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.rt.b2b.delivery.R;
import com.rt.b2b.delivery.base.BaseActivity;
import com.rt.b2b.delivery.account.activity.LoginActivity;

import lib.core.bean.TitleBar;
import lib.core.util.AppUtil;

public class LoginOutActivity extends BaseActivity {
    /**
     * These are public so LoginOutActivity$$ViewBinder can assign them; initView dereferences
     * both, so binding must run first.
     */
    public TextView messageText;
    public TextView confirmButton;
    private String message = "";

    @Override
    protected void initTitleBar(TitleBar titleBar) {
        // super is not called here; the title bar is simply hidden.
        titleBar.setVisibility(View.GONE);
    }

    @Override
    protected void readIntent(Bundle savedInstanceState, Intent intent) {
        super.readIntent(savedInstanceState, intent);
        // A missing extra replaces the "" default with null, which setText shows as empty.
        message = intent.getStringExtra("LOGIN_OUT_MSG");
    }

    @Override
    protected void initView() {
        super.initView();
        setFinishOnTouchOutside(false);
        messageText.setText(message);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AppUtil.getTopActivity(), LoginActivity.class);
                // The launch goes through AppUtil's top activity rather than this one, with
                // NEW_TASK set on the Intent.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppUtil.getTopActivity().startActivity(intent);
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_out;
    }
}
