/*
 * Lets a signed-in user change the password. The complete button runs a fixed chain of local
 * checks on the three inputs, and only when all of them pass does it send changePassword to the
 * presenter. The presenter reports success through showReply, which wipes the stored session,
 * removes the WeChat authorization and posts a quit event. It then restarts at the login screen in
 * a fresh task. A failed change reaches showReplyFailed, which leaves the screen as it is.
 */
package com.brimetix.paperbank.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brimetix.paperbank.PaperBankApplication;
import com.brimetix.paperbank.R;
import com.brimetix.paperbank.address.DisplayText;
import com.brimetix.paperbank.base.BaseMvpActivity;
import com.brimetix.paperbank.ui.account.ActivityLogin;
import com.brimetix.paperbank.ui.my.presenter.FeedbackPresenter;
import com.brimetix.paperbank.ui.my.view.MessageView;
import com.brimetix.paperbank.utils.AppDataUtils;
import com.brimetix.paperbank.utils.AppUtils;
import com.brimetix.paperbank.utils.UserPrefs;
import com.brimetix.paperbank.views.ClearEditText;
import com.brimetix.paperbank.views.ProgressButton;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;

/**
 * Password change screen. It reuses FeedbackPresenter and MessageView, and a successful change is
 * reported through showReply.
 */
public class ModifyPasswordActivity extends BaseMvpActivity<MessageView,FeedbackPresenter> implements MessageView {

    @BindView(R.id.et_old_password)
    ClearEditText mOldPassword;
    @BindView(R.id.et_new_password)
    ClearEditText mNewPassword;
    @BindView(R.id.et_new_password_again)
    ClearEditText mNewPasswordAgain;
    @BindView(R.id.complete)
    ProgressButton mCompleteBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
        // Binding must follow setContentView, because the annotated fields are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        titleBar.setTitleText("修改密码");
    }

    @Override
    public FeedbackPresenter createPresenter() {
        return new FeedbackPresenter(lifecycleTransformer());
    }

    @Override
    public MessageView getMvpView() {
        return this;
    }

    @Override
    public void showReply(Object item, int requestCode) {
        // Every stored credential is emptied, so the user has to sign in again with the new
        // password.
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, null);
        UserPrefs.setRandomKey(PaperBankApplication.getAppContext(), "");
        UserPrefs.setSecurityToken(PaperBankApplication.getAppContext(),"");
        UserPrefs.setUserId(PaperBankApplication.getAppContext(),"");
        UserPrefs.setUserName(this, "");
        AppUtils.showToast(this,"密码修改成功");
        // MyActivity subscribes to DisplayText and finishes on any such event, so this post closes
        // it.
        EventBus.getDefault().post(new DisplayText("quit"));
        AppDataUtils.clearCache(this);
        Intent intent = new Intent(this, ActivityLogin.class);
        // NEW_TASK together with CLEAR_TASK removes every existing activity in the task, so Back
        // cannot return to a signed-in screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void showReplyFailed(Object item, int requestCode) {

    }

    @OnClick(R.id.complete)
    public void onViewClicked() {
        submitNewPassword();
    }

    /**
     * 提交密码数据
     */
    private void submitNewPassword() {

        // The checks run in this order and stop at the first failure, so only one toast shows.
        // Empty fields are reported first, field by field. Every check compares trimmed text, so "
        // abc " counts as "abc".
        if (TextUtils.isEmpty(mOldPassword.getText().toString().trim())) {
            AppUtils.showToast(this, "旧密码不能为空");
            return;
        }
        if (TextUtils.isEmpty(mNewPassword.getText().toString().trim())) {
            AppUtils.showToast(this, "新密码不能为空");
            return;
        }
        if (TextUtils.isEmpty(mNewPasswordAgain.getText().toString().trim())) {
            AppUtils.showToast(this, "确认密码不能为空");
            return;
        }

        // The length check applies to the new password only and is inclusive. For example, 5
        // characters is rejected, 6 and 12 are accepted, and 13 is rejected.
        if (mNewPassword.getText().toString().trim().length() < 6 || mNewPassword.getText().toString().trim().length() > 12) {
            AppUtils.showToast(this, "请设置6到12位密码");
            return;
        }

        // The confirmation must equal the new password exactly, including case.
        if (!mNewPassword.getText().toString().trim().equals(mNewPasswordAgain.getText().toString().trim())) {
            AppUtils.showToast(this, "设置密码不一致");
            return;
        }

        // 此处判断新旧密码一致
        if (mNewPassword.getText().toString().trim().equals(mOldPassword.getText().toString().trim())) {
            AppUtils.showToast(this, "新密码与原密码一致");
            return;
        }

        // The trimmed values are what the presenter receives, so leading and trailing spaces never
        // become part of a password.
        getPresenter().changePassword(mOldPassword.getText().toString().trim(), mNewPassword.getText().toString().trim());
    }
}
