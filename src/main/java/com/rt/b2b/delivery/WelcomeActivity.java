/*
 * Serves as the launch screen. It picks a start theme, starts push setup, and then leaves for the
 * main screen. With no network it leaves at once. Otherwise it issues a RequestManager request
 * and, when that finishes, loads the static data configuration into UserSession. Success and
 * failure of the config request both end in navigateToMain, so the screen leaves once a response
 * arrives.
 */
package com.rt.b2b.delivery;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.rt.b2b.delivery.application.ApiRequest;
import com.rt.b2b.delivery.application.AppContext;
import com.rt.b2b.delivery.application.RequestManager;
import com.rt.b2b.delivery.application.UserSession;
import com.rt.b2b.delivery.base.BaseActivity;
import com.rt.b2b.delivery.common.bean.StaticData;
import com.rt.b2b.delivery.common.bean.StaticDataConfig;
import com.rt.b2b.delivery.common.push.PushHelper;

import lib.core.bean.TitleBar;
import lib.core.net.ApiCallback;
import lib.core.util.CollectionUtil;
import lib.core.util.DeviceUtil;

public class WelcomeActivity extends BaseActivity {

    /**
     * 根据设备选择启动主题
     *
     * @param savedInstanceState 传给父类
     */
    @Override
    protected void setupTheme(Bundle savedInstanceState) {
        // The theme is chosen before calling the parent, so the parent's setup runs with the start
        // theme already applied.
        if(!DeviceUtil.getInstance().hasNavigationBar(this)){
            setTheme(R.style.AppStartWithOutMenuTheme);
        }else{
            setTheme(R.style.AppStartWithMenuTheme);
        }
        super.setupTheme(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected boolean isTitleBarEnabled() {
        return false;
    }

    @Override
    protected void setupTitleBar(TitleBar titleBar) {
        titleBar.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        super.initData();
        //初始化推送功能
        PushHelper.init(getApplicationContext());

        // Without a network neither request is made; the static data map is left as it was.
        if(!DeviceUtil.isNetworkAvailable()){
            navigateToMain();
            return;
        }

        // onResponseFinish chains into loadStaticData, so the config load follows this request
        // whatever its outcome.
        RequestManager.getInstance().request(new ApiCallback() {
            @Override
            public void onResponseFinish(int requestCode) {
                super.onResponseFinish(requestCode);
                loadStaticData();
            }
        });

    }

    /**
     * jump to main page
     */
    private void navigateToMain() {
        // A logged-in user only closes this screen; MainActivity is not started from here.
        if (UserSession.getInstance().isLoggedIn()) {
            finish();
            return;
        }
        // The static flag keeps a second MainActivity from being launched. It is set right after
        // startActivity, so any later pass through here just finishes.
        if (MainActivity.mainLaunched) {
            finish();
        } else {
            // The launching intent's data URI, when present, is forwarded to MainActivity as the
            // PAYLOAD string extra.
            String payload = getPayloadFromIntent();
            Intent intent = new Intent(this, MainActivity.class);
            if (!CollectionUtil.isEmpty(payload)) {
                intent.putExtra("PAYLOAD", payload);
            }
            startActivity(intent);
            MainActivity.mainLaunched = true;
            finish();
        }
    }

    private String getPayloadFromIntent() {
        String payload = null;
        Uri uri = getIntent().getData();
        if (uri != null) {
            payload = uri.toString();
        }
        return payload;
    }

    /**
     * 加载静态数据
     */
    private void loadStaticData() {
        ApiRequest.RequestBuilder requestBuilder = new ApiRequest.RequestBuilder(AppContext.getInstance()
                .wirelessAPI.getDataConfig);
        requestBuilder.setResultClass(StaticDataConfig.class);
        requestBuilder.setCallback(new ApiCallback() {
            @Override
            public void onSucceed(int requestCode, Object resultData) {
                StaticDataConfig staticData = (StaticDataConfig) resultData;
                handleStaticData(requestCode, staticData);
            }

            public void handleStaticData(int requestCode, StaticDataConfig data) {
                super.onSucceed(requestCode, data);
                // A null or empty config skips storage but still falls through to navigation.
                if (!CollectionUtil.isEmpty(data)) {
                    if (!CollectionUtil.isEmpty(data.dataInfos)) {
                        for (StaticData bean : data.dataInfos) {
                            // Each entry is stored under its dataType, so a duplicate type keeps
                            // the last list seen.
                            UserSession.getInstance().staticDataMap.put(bean.dataType, bean.dataList);
                        }
                        // Saved only when at least one entry was present.
                        UserSession.getInstance().saveStaticData(data);
                    }
                }
                navigateToMain();
            }

            @Override
            public void onFailed(int requestCode, int errorType, String message) {
                super.onFailed(requestCode, errorType, message);
                // A failed config load still leaves the screen with whatever static data was
                // already held.
                navigateToMain();
            }
        });
        requestBuilder.build().execute();
    }

}
