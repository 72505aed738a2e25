/*
 * Shows a picked photo in a ClipImageView and saves the clipped circle when the user confirms. The
 * image_path extra is read by readIntentExtras, and initView uses that path, so it must already be
 * set. On confirm, a pool thread writes the clip as PNG to the fixed avatarPath and asks the media
 * scanner to index it. Back on the UI thread it uploads the file. A non-empty upload result is
 * returned to the caller in the image_path extra, saved in UserSession, and the page closes.
 */
package com.rt.b2b.delivery.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import com.rt.b2b.delivery.R;
import com.rt.b2b.delivery.account.bean.UploadImageBean;
import com.rt.b2b.delivery.application.ApiRequest;
import com.rt.b2b.delivery.application.AppContext;
import com.rt.b2b.delivery.application.StoragePaths;
import com.rt.b2b.delivery.application.UserSession;
import com.rt.b2b.delivery.base.BaseActivity;
import com.rt.b2b.delivery.common.util.ImageUtils;
import com.rt.b2b.delivery.common.view.ClipImageView;
import com.rt.b2b.delivery.common.view.loading.LoadingDialog;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import lib.core.bean.TitleBar;
import lib.core.net.ApiCallback;
import lib.core.thread.ThreadPool;
import lib.core.util.CollectionUtil;

/**
 * 圆形头像裁切页
 */
public class CircleImgCutActivity extends BaseActivity {

    /**
     * One fixed file; every confirm overwrites the previous avatar.
     */
    public static final String avatarPath = StoragePaths.imageDir + "/avatar.jpg";

    private ClipImageView clipImageView;
    private String imagePath;

    /**
     * Starts this page for a result; the photo path travels in the image_path extra.
     */
    public static void start(Activity host, String photoPath, int requestCode) {
        Intent intent = new Intent(host, CircleImgCutActivity.class);
        intent.putExtra("image_path", photoPath);
        host.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_avatar_edit;
    }

    @Override
    protected void initView() {
        super.initView();
        clipImageView = (ClipImageView) findViewById(R.id.iv_edit_avatar);
        //load the image
        Bitmap bitmap = loadBitmap(imagePath);
        clipImageView.setImageBitmap(bitmap);
    }

    @Override
    protected void readIntentExtras(Bundle savedInstanceState, Intent intent) {
        super.readIntentExtras(savedInstanceState, intent);
        if (intent != null) {
            imagePath = intent.getStringExtra("image_path");
        }
    }

    @Override
    protected void setupTitleBar(TitleBar titleBar) {
        super.setupTitleBar(titleBar);
        titleBar.setTitle(getString(R.string.edit_avatar_title));
        titleBar.inflateMenu(R.menu.menu_more);
        MenuItem moreBtn = titleBar.getMenu().findItem(R.id.moreBtn);
        moreBtn.setTitle(getString(R.string.confirm));
        moreBtn.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The save runs in the background; the result reaches the caller only after the
                // upload succeeds.
                saveClippedBitmap(avatarPath);
                return false;
            }
        });
    }

    /**
     * 加载本地图片，防止OOM
     *
     * @return 按拍摄角度旋转后的图片
     */
    public Bitmap loadBitmap(String filePath) {
        Uri uri = Uri.parse(filePath);
        //配置参数
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Halves each dimension, so a 4000 x 3000 photo decodes as 2000 x 1500, a quarter of the
        // pixels.
        options.inSampleSize = 2;//1/2的原始大小，默认为1
        //加载图片
        Bitmap bitmap = BitmapFactory.decodeFile(uri.getPath(), options);
        // The decoded bitmap is rotated by the angle ImageUtils.readDegree reports for the
        // original file.
        int degree = ImageUtils.readDegree(filePath);
        bitmap = ImageUtils.rotateBitmap(degree, bitmap);
        return bitmap;
    }

    private void saveClippedBitmap(final String bitmapPath) {
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Read on the pool thread; a null clip means nothing is written and nothing is
                // uploaded.
                Bitmap bitmap = clipImageView.getClippedBitmap();
                if (bitmap != null) {
                    try {
                        final File file = new File(bitmapPath);
                        // Any earlier avatar file is removed before writing.
                        if (file.exists()){
                            file.delete();
                        }
                        BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(file));
                        try {
                            // PNG is lossless, so the quality value of 100 has no effect for this
                            // format.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                            out.flush();
                        } finally {
                            // Closed in finally so the file handle is released even if compress or
                            // flush throws.
                            out.close();
                        }
                        // 通知相册更新
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
                        CircleImgCutActivity.this.sendBroadcast(intent);
                        // 发送图片到服务器
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                uploadAvatar(file);
                            }
                        });
                    } catch (IOException e) {
                        // On a write failure nothing is uploaded and the page stays open.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void uploadAvatar(final File file) {
        // Form parameters for the upload; only the current user name is sent besides the file.
        android.support.v4.e.a_2<String, Object> params = new android.support.v4.e.a_2<String, Object>();
        params.put("uname", UserSession.getInstance().getUserName());
        ApiRequest.RequestBuilder requestBuilder = new ApiRequest.RequestBuilder(
                AppContext.getInstance().wirelessAPI.updateImage);
        requestBuilder.setParams(params);
        requestBuilder.setContext(CircleImgCutActivity.this);
        requestBuilder.setResultClass(UploadImageBean.class);
        // This code is handed back to every callback of this request.
        requestBuilder.setRequestCode(104);
        requestBuilder.setFile(file);
        requestBuilder.setCallback(new ApiCallback() {

            @Override
            public void onSucceed(int requestCode, Object resultData) {
                UploadImageBean uploadImageBean = (UploadImageBean) resultData;
                handleUploadResult(requestCode, uploadImageBean);
            }

            @Override
            public void onRequestStart(int requestCode) {
                super.onRequestStart(requestCode);
                // Shown when the request starts and hidden in onResponseFinish, whatever the
                // outcome.
                LoadingDialog.getInstance().show(CircleImgCutActivity.this);
            }

            public void handleUploadResult(int requestCode, UploadImageBean bean) {
                super.onSucceed(requestCode, bean);
                // An empty result sets no result and leaves the page open; the dialog is still
                // hidden.
                if (!CollectionUtil.isEmpty(bean)) {
                    Intent resultIntent = new Intent();
                    // AvatarEditActivity reads this same key when its request code 2 returns.
                    resultIntent.putExtra("image_path", bean.imageFile);
                    setResult(RESULT_OK, resultIntent);
                    UserSession.getInstance().saveAvatar(bean.imageFile);
                    finish();
                }
            }

            @Override
            public void onResponseFinish(int requestCode) {
                super.onResponseFinish(requestCode);
                LoadingDialog.getInstance().hide(CircleImgCutActivity.this, false);
            }
        });
        requestBuilder.build().execute();
    }

}
