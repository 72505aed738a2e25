/*
 * Runs a ZBar camera scan screen for a result and returns the first decoded text to the caller
 * under the "result" extra. Each onStart clears the previous text, opens the camera and starts
 * scanning, and onStop stops scanning and then the camera. A scan callback stops the scanner,
 * stores the text and finishes at once. finishWithResult returns RESULT_OK with the text, or
 * RESULT_CANCELED with an empty string when no text was decoded. A camera or scanner failure shows
 * a toast and ends the screen through the same cancelled path.
 */
package com.rt.b2b.delivery.management.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lib.component.codescan.core.BaseScanView;
import com.lib.component.codescan.zbar.ZBarView;
import com.rt.b2b.delivery.R;
import com.rt.b2b.delivery.base.BaseActivity;

import lib.core.bean.TitleBar;
import lib.core.util.CollectionUtil;
import lib.core.util.ToastUtil;

public class CodeScanActivity extends BaseActivity implements BaseScanView.OnScanListener {

    private ZBarView scanView;

    /**
     * Decoded text, null until onScanResult runs; decides between the OK and cancelled results.
     */
    private String scanResult;

    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, CodeScanActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_codescan;
    }

    @Override
    protected void initTitleBar(TitleBar titleBar) {
        super.initTitleBar(titleBar);
        titleBar.setTitle(R.string.code_scan_title);
    }

    @Override
    protected void initData(Bundle savedInstanceState, Intent intent) {
        super.initData(savedInstanceState, intent);
    }

    @Override
    protected void initView() {
        super.initView();
        this.scanView = (ZBarView) findViewById(R.id.scan_preview);
        this.scanView.setOnScanListener(this);
    }

    @Override
    protected void loadData() {
        super.loadData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // Cleared on every start so a text from an earlier visit can never be returned after a
            // failed camera start.
            scanResult = null;
            scanView.startCamera();
            toggleScanner(true);
        } catch (Exception e) {
            ToastUtil.show(R.string.code_scan_permission);
            toggleScanner(false);
            finishWithResult();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Scanning is stopped before the camera is released.
        toggleScanner(false);
        this.scanView.stopCamera();
    }

    @Override
    public void finishWithResult() {
        // A null or empty scan text counts as no result, so the caller sees RESULT_CANCELED and an
        // empty "result" extra.
        if (!CollectionUtil.isEmpty(scanResult)) {
            Intent intent = new Intent();
            intent.putExtra("result", scanResult);
            setResult(Activity.RESULT_OK, intent);
        } else {
            Intent intent = new Intent();
            intent.putExtra("result", "");
            setResult(Activity.RESULT_CANCELED, intent);
        }
        super.finishWithResult();
    }

    @Override
    public void onScanResult(String result) {
        this.toggleScanner(false);
        this.scanResult = result;
        this.finishWithResult();
    }

    /**
     * Does nothing while scanView is still null, so calls made before initView are harmless.
     */
    private void toggleScanner(boolean flag) {
        if (this.scanView != null) {
            if (flag) {
                try {
                    this.scanView.startScan();
                } catch (Exception e) {
                    // The exception message goes into the toast; the screen then closes with
                    // whatever scanResult holds, which right after onStart is null, giving
                    // RESULT_CANCELED.
                    ToastUtil.show(getString(R.string.code_scan_exception, e.getMessage()));
                    finishWithResult();
                }
            } else {
                this.scanView.stopScan();
            }
        }
    }

}
