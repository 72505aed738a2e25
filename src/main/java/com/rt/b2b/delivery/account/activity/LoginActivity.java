/*
 * Runs the login screen. Its five public view fields are filled by the generated binder before
 * initView attaches listeners. Typing in either input re-evaluates whether the login button is
 * enabled. Login posts the account and password and shows a loading dialog while the request runs.
 * A response with a token is saved to UserSession, and the user is sent to the first tab of
 * MainActivity. The back key is ignored on this screen.
 */
package com.rt.b2b.delivery.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.rt.b2b.delivery.MainActivity;
import com.rt.b2b.delivery.R;
import com.rt.b2b.delivery.account.bean.LoginBean;
import com.rt.b2b.delivery.application.ApiRequest;
import com.rt.b2b.delivery.application.AppContext;
import com.rt.b2b.delivery.application.UserSession;
import com.rt.b2b.delivery.base.BaseActivity;
import com.rt.b2b.delivery.common.VersionChecker;
import com.rt.b2b.delivery.common.view.CleanEditText;
import com.rt.b2b.delivery.common.view.loading.LoadingDialog;

import lib.core.bean.TitleBar;
import lib.core.net.ApiCallback;
import lib.core.util.CollectionUtil;
import lib.core.util.DeviceUtil;
import lib.core.util.ToastUtil;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity {

    /**
     * Assigned by LoginActivity$$ViewBinder; null until binding and after unbinding.
     */
    public CleanEditText accountInput;
    public CleanEditText passwordInput;
    public CheckBox showPasswordCheck;
    public TextView loginButton;
    public TextView forgetPasswordText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean isTitleBarEnabled() {
        return false;
    }

    @Override
    protected void setupTitleBar(TitleBar titleBar) {
        titleBar.setTitle(R.string.tip_login);
        titleBar.getToolbarShadow().setVisibility(View.GONE);
    }

    @Override
    protected void readIntentExtras(Bundle savedInstanceState, Intent intent) {
        super.readIntentExtras(savedInstanceState, intent);
        // getBooleanExtra is called on the intent without a null check. The version check runs
        // only when the page was not opened with LOGIN_OUT set to true.
        boolean isLoginOut = intent.getBooleanExtra("LOGIN_OUT", false);
        if (!isLoginOut) {
            new VersionChecker(LoginActivity.this, 0).check();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Both inputs use the same watcher, so an edit to either one re-checks the button.
        accountInput.setOnTextWatcher(new LoginTextWatcher());
        passwordInput.setOnTextWatcher(new LoginTextWatcher());

        showPasswordCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Switching the input type shows or hides the password characters without
                    // changing the text.
                    passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doLogin();
            }
        });

        forgetPasswordText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current account text is passed on so the verify page can start with it.
                String account = accountInput.getText().toString();
                VerifyNameActivity.start(LoginActivity.this, account);
            }
        });
    }

    /**
     * 更新按钮状态
     */
    private void updateLoginButtonState() {
        // Enabled only when the account is non-empty and the password has at least six characters:
        // five characters stay disabled, six enable.
        if (!CollectionUtil.isEmpty(accountInput.getText().toString())
                && !CollectionUtil.isEmpty(passwordInput.getText().toString())
                && passwordInput.getText().toString().length() > 5) {
            loginButton.setEnabled(true);
        } else {
            loginButton.setEnabled(false);
        }
    }

    /**
     * 登录
     */
    private void doLogin() {
        // Without a network only a toast is shown and no request is made.
        if(!DeviceUtil.isNetworkAvailable()){
            ToastUtil.showToast(R.string.net_error_tip);
            return;
        }
        ApiRequest.RequestBuilder requestBuilder = new ApiRequest.RequestBuilder(AppContext.getInstance().wirelessAPI.login);
        requestBuilder.setResultClass(LoginBean.class);
        android.support.v4.e.a_2<String, Object> parmas = new android.support.v4.e.a_2<String, Object>();
        // The raw input text is sent under the userName and userPassword keys.
        parmas.put("userName", accountInput.getText().toString());
        parmas.put("userPassword", passwordInput.getText().toString());
        requestBuilder.setParams(parmas);
        requestBuilder.setCallback(new ApiCallback() {
            @Override
            public void onSucceed(int requestCode, Object resultData) {
                LoginBean loginBean = (LoginBean) resultData;
                handleLoginResult(requestCode, loginBean);
            }

            @Override
            public void onRequestStart(int requestCode) {
                super.onRequestStart(requestCode);
                //显示等待
                LoadingDialog.getInstance().show(LoginActivity.this);
            }

            public void handleLoginResult(int requestCode, LoginBean loginBean) {
                super.onSucceed(requestCode, loginBean);
                // A result without a token is treated as a failed login and only shows an error
                // toast.
                if (!CollectionUtil.isEmpty(loginBean) && !CollectionUtil.isEmpty(loginBean.token)) {
                    UserSession.getInstance().saveToken(loginBean.token);
                    UserSession.getInstance().saveLoginBean(loginBean);
                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    // The main screen opens on tab 0 and is told it came from login.
                    intent.putExtra("TAB_INDEX", 0);
                    intent.putExtra("PAGE_FROM_LOGIN", true);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtil.showError(R.string.login_error);
                }

            }

            @Override
            public void onResponseFinish(int requestCode) {
                super.onResponseFinish(requestCode);
                // Hidden after every response, so the dialog does not stay up on failure.
                LoadingDialog.getInstance().hide(LoginActivity.this, false);
            }
        });
        requestBuilder.setShowLoading(true);
        requestBuilder.build().execute();
    }

    // 登录页屏蔽返回键
    @Override
    public void onBackPressed() {

    }

    /**
     * Only the after-change hook does work; the other two callbacks are left empty.
     */
    private class LoginTextWatcher implements CleanEditText.TextWatcherListener {

        @Override
        public void onBeforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void onAfterTextChanged(Editable s) {
            updateLoginButtonState();
        }

    }

}
