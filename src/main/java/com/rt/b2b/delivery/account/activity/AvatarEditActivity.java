/*
 * Lets the user pick an avatar source and chains activities through request codes. Code 0 is the
 * camera, which writes to a file named by createImageUri. Code 1 is the gallery picker, whose
 * content URI is resolved to a file path. Code 2 is CircleImgCutActivity, which receives either
 * path and returns the saved avatar's image_path. That path is then handed to
 * PersonInfoActivity.finishWithIcon. Cancelling the camera or gallery sets RESULT_CANCELED and
 * closes this page.
 */
package com.rt.b2b.delivery.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.rt.b2b.delivery.R;
import com.rt.b2b.delivery.application.StoragePaths;
import com.rt.b2b.delivery.base.BaseTitleActivity;
import com.rt.b2b.delivery.common.service.TakePhotoService;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import lib.core.bean.TitleBar;

/**
 * 选择头像来源（拍照或相册）
 */
public class AvatarEditActivity extends BaseTitleActivity implements View.OnClickListener {

    /**
     * The name of the pending camera photo. It is set in createImageUri, read when the camera
     * returns, and kept in the saved instance state.
     */
    private String imageFileName;

    /**
     * Opens this page for a result; the caller receives RESULT_CANCELED on cancel or when the
     * camera or gallery is cancelled.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, AvatarEditActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_avatar_edit;
    }

    @Override
    protected void initView() {
        super.initView();
        // Tapping the blank area is handled exactly like the cancel button.
        findViewById(R.id.v_blank).setOnClickListener(this);
        findViewById(R.id.tv_camera).setOnClickListener(this);
        findViewById(R.id.tv_album).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);

        // Paired with unregister in onDestroy.
        TakePhotoService.register(this);
    }

    @Override
    protected void setupTitleBar(TitleBar titleBar) {
        super.setupTitleBar(titleBar);
        titleBar.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.v_blank:
            case R.id.tv_cancel:// 取消操作
                setResult(Activity.RESULT_CANCELED);
                finishPage();
                break;
            case R.id.tv_camera:// 拍照操作
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // createImageUri sets imageFileName as a side effect, so it must run before the
                // camera starts for the later path rebuild to match.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, this.createImageUri());
                startActivityForResult(intent, 0);
                break;
            case R.id.tv_album:// 从相册选择操作
                intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //拍照后返回
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                // The path is rebuilt from the saved name. If the camera left no file there,
                // nothing happens and this page stays open.
                String photoPath = StoragePaths.imageDir + "/" + imageFileName;
                if (fileExists(photoPath)) {
                    CircleImgCutActivity.start(this, photoPath, 2);
                }
            } else {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        }

        //相册选择返回
        if (requestCode == 1) {
            // The DATA column is queried to turn the picked content URI into a filesystem path.
            // The cursor is closed in finally, and a missing row or column leaves the page open.
            if (resultCode == RESULT_OK && data != null) {
                Uri uri = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
                if (cursor != null) {
                    String filePath = null;
                    try {
                        if (cursor.moveToFirst()) {
                            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                            if (columnIndex >= 0) {
                                filePath = cursor.getString(columnIndex);
                            }
                        }
                    } finally {
                        cursor.close();
                    }
                    if (filePath != null) {
                        CircleImgCutActivity.start(this, filePath, 2);
                    }
                }
            } else {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        }

        //头像编辑返回
        if (requestCode == 2) {
            // A non-OK or empty crop result leaves this page open. A successful one passes on the
            // image_path extra that CircleImgCutActivity sets.
            if (resultCode == RESULT_OK && data != null) {
                String avatar = data.getStringExtra("image_path");
                PersonInfoActivity.finishWithIcon(AvatarEditActivity.this, avatar);
            }
        }
    }

    private Uri createImageUri() {
        File parent_path = new File(StoragePaths.imageDir);
        // The directory is created on demand so the camera has a place to write.
        if (!parent_path.exists()) {
            parent_path.mkdirs();
        }

        //create file for photo taker
        Date date = new Date();
        // The name has second resolution, so two captures within the same second reuse one file
        // name.
        SimpleDateFormat imageFileFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        imageFileName = imageFileFormat.format(date) + ".jpg";
        String full_image_path = parent_path.getPath() + "/" + imageFileName;
        File file = new File(full_image_path);

        return Uri.fromFile(file);
    }

    /**
     * 判断文件是否存在
     *
     * @param strFile 文件路径
     * @return true 存在； false 不存在；
     */
    public boolean fileExists(String strFile) {
        // Any exception counts as missing; for example, a null path makes the File constructor
        // throw.
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the pending photo name so a camera result that arrives after this activity is
        // recreated can still find the file.
        outState.putString("image_file_name", imageFileName);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the name written in onSaveInstanceState.
        imageFileName = savedInstanceState.getString("image_file_name");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TakePhotoService.unregister(this);
    }


}
