/*
 * Lets the user confirm or edit a name, checks it through AccountNetModel and, when the check
 * succeeds, opens VerifyCodeActivity with that name. The name arrives in the "name" extra and
 * prefills the input field. The next button's checked state follows whether the trimmed text is
 * non-empty, and a tap submits only while the button is checked. One ApiCallback disables the
 * button for each request, then either opens the next screen and finishes or shows the error
 * message.
 */
package com.rt.b2b.delivery.account.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.CheckedTextView;

import com.rt.b2b.delivery.R;
import com.rt.b2b.delivery.base.BaseActivity;
import com.rt.b2b.delivery.account.model.AccountNetModel;
import com.rt.b2b.delivery.common.view.CleanEditText;

import lib.core.bean.TitleBar;
import lib.core.net.ApiCallback;
import lib.core.util.ToastUtil;

public class VerifyNameActivity extends BaseActivity implements View.OnClickListener, CleanEditText.TextWatcherListener {
    private CleanEditText nameEdit;
    private CheckedTextView nextButton;
    private AccountNetModel model = new AccountNetModel();
    /**
     * Starts as the "name" extra, then holds the trimmed text of the last submit; onSucceed
     * forwards this value.
     */
    private String name;

    @Override
    protected void initTitleBar(TitleBar titleBar) {
        super.initTitleBar(titleBar);
        titleBar.setTitle(R.string.verify_name_title);
    }

    @Override
    protected void readIntent(Bundle savedInstanceState, Intent intent) {
        super.readIntent(savedInstanceState, intent);
        name = intent.getStringExtra("name");
    }

    @Override
    protected void initView() {
        super.initView();
        nameEdit = (CleanEditText) findViewById(R.id.et_vn_name);
        nameEdit.setOnTextWatcher(this);
        nextButton = (CheckedTextView) findViewById(R.id.tv_vn_next);
        nextButton.setOnClickListener(this);

        // A missing extra gives null, which a TextView shows as empty; the cursor is then put
        // after the last character.
        nameEdit.setText(name);
        nameEdit.setSelection(nameEdit.getText().length());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify_name;
    }

    @Override
    public void onClick(View v) {
        // The checked state stands in for "has input": text of only spaces leaves the button
        // unchecked, so the tap does nothing.
        if (R.id.tv_vn_next == v.getId() && nextButton.isChecked()) {
            name = nameEdit.getText().toString().trim();
            model.checkName(name, callback);
        }
    }

    private ApiCallback callback = new ApiCallback() {
        @Override
        public void onRequestStart(int requestCode) {
            super.onRequestStart(requestCode);
            // The button stays disabled until onResponseFinish re-enables it, so repeated taps
            // can't start overlapping checks.
            nextButton.setEnabled(false);
        }

        @Override
        public void onResponseFinish(int requestCode) {
            super.onResponseFinish(requestCode);
            nextButton.setEnabled(true);
        }

        @Override
        public void onSucceed(int requestCode, Object obj) {
            super.onSucceed(requestCode, obj);
            VerifyCodeActivity.start(VerifyNameActivity.this, name);
            // Finishing here means Back from the next screen does not return to this one.
            finish();
        }

        @Override
        public void onFailed(int requestCode, int errCode, String message) {
            super.onFailed(requestCode, errCode, message);
            ToastUtil.showError(message);
        }
    };

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onBeforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onAfterTextChanged(Editable s) {
        // The text is trimmed first, so whitespace-only input counts as empty and unchecks the
        // button.
        if (s.toString().trim().length() > 0) {
            nextButton.setChecked(true);
        } else {
            nextButton.setChecked(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (model != null) {
            // Cancels the model's outstanding work when the screen is destroyed.
            model.cancel();
        }
    }

    /**
     * Builds the launching Intent with the "name" extra that readIntent reads back.
     */
    public static void start(Context context, String name) {
        Intent intent = new Intent(context, VerifyNameActivity.class);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }
}
