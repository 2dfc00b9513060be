/*
 * Reads the mode once into isEmail, which picks the title, label, hint, empty-value toast and the
 * presenter call that save makes. save trims the text and rejects an empty value. In email mode it
 * also rejects a value that fails Android's EMAIL_ADDRESS pattern, then hides the keyboard and
 * sends. Any showData closes the screen with RESULT_OK, whatever route it carries. showMessage
 * only shows the message and leaves the screen open for another try.
 */
package com.brimetix.paperbank.ui.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.BaseMvpActivity;
import com.brimetix.paperbank.ui.my.presenter.RefundPresenter;
import com.brimetix.paperbank.ui.my.view.CartView;
import com.brimetix.paperbank.utils.AppInstallUtil;
import com.brimetix.paperbank.utils.AppUtils;

/**
 * Edits one profile field, picked by the "which" extra: "0" the nickname, "1" the email. "str" is
 * the current value, shown for editing. Saving sends the field to the server (ProfileModel's
 * updateNickname / updateEmail, replies routed 0 and 1), then closes with RESULT_OK; MyInfoActivity
 * reloads the profile when it resumes.
 */
public class ChangeNameActivity extends BaseMvpActivity<CartView, RefundPresenter> implements CartView {

    private EditText valueEdit;
    private boolean isEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_activity_change_name);
        // Only the exact string "1" selects email. A missing or different "which" extra falls back
        // to nickname.
        isEmail = "1".equals(getIntent().getStringExtra("which"));
        titleBar.setTitleText(isEmail ? "修改邮箱" : "修改昵称");
        TextView labelTv = (TextView) findViewById(R.id.screen_change_name_label_tv);
        labelTv.setText(isEmail ? "邮箱" : "昵称");
        valueEdit = (EditText) findViewById(R.id.screen_change_name_edit);
        valueEdit.setHint(isEmail ? "请输入邮箱" : "请输入昵称");
        String current = getIntent().getStringExtra("str");
        if (!TextUtils.isEmpty(current)) {
            valueEdit.setText(current);
            // Puts the cursor after the prefilled text, so typing appends to it.
            valueEdit.setSelection(current.length());
        }
        findViewById(R.id.screen_change_name_save_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        String value = valueEdit.getText().toString().trim();
        if (TextUtils.isEmpty(value)) {
            AppUtils.showToast(this, isEmail ? "请输入邮箱" : "请输入昵称");
            return;
        }
        // Checked only in email mode. A nickname accepts any non-empty text, inner spaces
        // included.
        if (isEmail && !Patterns.EMAIL_ADDRESS.matcher(value).matches()) {
            AppUtils.showToast(this, "请输入正确的邮箱");
            return;
        }
        AppInstallUtil.hideKeyboard(valueEdit);
        if (isEmail) {
            getPresenter().updateEmail(value);
        } else {
            getPresenter().updateNickname(value);
        }
    }

    @Override
    public RefundPresenter createPresenter() {
        return new RefundPresenter(lifecycleTransformer());
    }

    @Override
    public CartView getMvpView() {
        return this;
    }

    @Override
    public void showData(Object data, int route) {
        AppUtils.showToast(this, "修改成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showMessage(String message, int route) {
        AppUtils.showToast(this, message);
    }

    /**
     * Left empty: this screen acts only on showData and showMessage.
     */
    @Override
    public void showReply(Object item, int requestCode) {
    }

    @Override
    public void showReplyFailed(Object item, int requestCode) {
    }
}
