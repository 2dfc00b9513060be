/*
 * Gates sign-out behind a ticked checkbox and a confirmation dialog. The button shows a toast and
 * stops while the box is unticked; otherwise it opens the dialog, whose confirm runs signOut. The
 * dialog is held in a field so onDestroy can dismiss it if it is still showing.
 */
package com.brimetix.paperbank.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.brimetix.paperbank.PaperBankApplication;
import com.brimetix.paperbank.R;
import com.brimetix.paperbank.address.DisplayText;
import com.brimetix.paperbank.base.BaseActivity;
import com.brimetix.paperbank.ui.account.ActivityLogin;
import com.brimetix.paperbank.utils.AppDataUtils;
import com.brimetix.paperbank.utils.AppUtils;
import com.brimetix.paperbank.utils.UserPrefs;
import com.brimetix.paperbank.views.CommonDialog;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;

/**
 * Account cancellation: shows what cancelling means, asks the user to tick that they have read
 * it, then to confirm. ApiService has no cancellation call, so confirming signs the user out the
 * way the settings screen's logout does and opens the login screen. Started with no extras.
 */
public class CancellationActivity extends BaseActivity {

    private CheckBox agreeCb;
    private CommonDialog confirmDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_activity_cancellation);
        titleBar.setTitleText("注销账号");
        agreeCb = (CheckBox) findViewById(R.id.screen_cancellation_cb);
        findViewById(R.id.screen_cancellation_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!agreeCb.isChecked()) {
                    AppUtils.showToast(CancellationActivity.this, "请阅读注销须知后勾选同意");
                    return;
                }
                showConfirm();
            }
        });
    }

    private void showConfirm() {
        // A new dialog is built on each press and replaces the previous one in the field. The
        // three empty strings and type 3 are passed to CommonDialog as they are.
        confirmDialog = new CommonDialog(this, R.style.MyDialog,
                "注销后账号将退出登录，确定要注销吗？", "", "", "");
        confirmDialog.setCanceledOnTouchOutside(true);
        confirmDialog.setType(3);
        confirmDialog.setListener(new CommonDialog.DialogListener() {
            @Override
            public void onConfirm(CommonDialog dialog, String msg) {
                // The dialog is closed before signOut starts the login screen.
                dialog.dismiss();
                signOut();
            }

            @Override
            public void onCancel(CommonDialog dialog) {
                dialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    /**
     * Same steps and order as SetUpActivity's logout.
     */
    private void signOut() {
        // Revokes the stored WeChat authorisation through the Umeng share API. The null listener
        // means its result is not awaited.
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, null);
        // The random key, security token, user id and user name are overwritten with empty strings
        // rather than removed.
        UserPrefs.setRandomKey(PaperBankApplication.getAppContext(), "");
        UserPrefs.setSecurityToken(PaperBankApplication.getAppContext(), "");
        UserPrefs.setUserId(PaperBankApplication.getAppContext(), "");
        UserPrefs.setUserName(this, "");
        // The "quit" DisplayText event is posted to EventBus subscribers before the cache is
        // cleared.
        EventBus.getDefault().post(new DisplayText("quit"));
        AppDataUtils.clearCache(this);
        AppUtils.showToast(PaperBankApplication.getAppContext(), "已退出登录");
        Intent intent = new Intent(this, ActivityLogin.class);
        // NEW_TASK together with CLEAR_TASK clears every activity in the task, this one included,
        // so Back cannot return to a signed-in screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // isShowing guards the case where the dialog was never built or is already closed. A
        // dialog left showing would leak its window once the activity is gone.
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
        super.onDestroy();
    }
}
