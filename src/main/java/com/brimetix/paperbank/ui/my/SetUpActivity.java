/*
 * Settings screen. On creation it shows the app version and the current cache size, then reacts to
 * taps on its rows. Feedback, change password and account cancellation open other activities, and
 * about-us opens a WebViewActivity with title and url extras. Clear-cache and logout each ask for
 * confirmation in a CommonDialog before acting. Logout empties the stored session values, notifies
 * EventBus subscribers, clears the cache and restarts at the login screen in a fresh task, while
 * the four presenter callbacks implemented here do nothing.
 */
package com.brimetix.paperbank.ui.my;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brimetix.paperbank.PaperBankApplication;
import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.BaseActivity;
import com.brimetix.paperbank.base.BaseMvpActivity;
import com.brimetix.paperbank.address.DisplayText;
import com.brimetix.paperbank.ui.WebViewActivity;
import com.brimetix.paperbank.ui.account.ActivityLogin;
import com.brimetix.paperbank.ui.my.presenter.NotifyPresenter;
import com.brimetix.paperbank.ui.my.view.WalletView;
import com.brimetix.paperbank.utils.AppUtils;
import com.brimetix.paperbank.utils.AppDataUtils;
import com.brimetix.paperbank.utils.UserPrefs;
import com.brimetix.paperbank.views.CommonDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;

public class SetUpActivity extends BaseMvpActivity<WalletView, NotifyPresenter> implements WalletView {

    @BindView(R.id.rl_feedback)
    RelativeLayout mRlFeedback;
    @BindView(R.id.rl_about_us)
    RelativeLayout mRlAboutUs;
    @BindView(R.id.version_right)
    TextView mVersionRight;
    @BindView(R.id.cache_right)
    TextView mCacheRight;
    @BindView(R.id.rl_clear_cache)
    RelativeLayout mRlClearCache;
    @BindView(R.id.rl_change_password)
    RelativeLayout mRlChangePassword;
    @BindView(R.id.quit_login)
    TextView mQuitLogin;
    @BindView(R.id.cancellation_rl)
    RelativeLayout cancellationRl;


    /**
     * Stays null when getDeviceInfo throws NameNotFoundException; that failure is only logged.
     */
    private String appVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_up);
        // Must come after setContentView, because binding searches the inflated layout.
        ButterKnife.bind(this);
        titleBar.setTitleText("设置");
        try {
            appVersion = AppUtils.getDeviceInfo(this, 4);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        mVersionRight.setText(appVersion);
        // Runs only in onCreate, so the size shown is not re-measured when the user returns to
        // this screen.
        refreshCacheSize();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Logs an analytics event on every resume, not only the first display, using the base
        // activity's shared instance as the context.
        MobclickAgent.onEvent(BaseActivity.instance, "4_1_2");
    }


    /**
     * Handles five of the six clickable views. The logout label goes to the no-argument overload
     * further down instead.
     */
    @OnClick({R.id.cancellation_rl, R.id.rl_about_us, R.id.rl_change_password, R.id.rl_clear_cache, R.id.rl_feedback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_feedback:
                startActivity(new Intent(SetUpActivity.this, SuggestionActivity.class));
                break;
            case R.id.rl_about_us:
                Intent intent1 = new Intent(this, WebViewActivity.class);
                // Passes the page title and address as extras for the web view screen.
                intent1.putExtra("title", "关于我们");
                intent1.putExtra("url", "https://203.0.113.10/img/forApp/companyIntroduction.html");
                startActivity(intent1);
                break;
            case R.id.rl_change_password:
                // Logs an analytics event before opening the password screen.
                MobclickAgent.onEvent(BaseActivity.instance, "4_1_3");
                startActivity(new Intent(SetUpActivity.this, ModifyPasswordActivity.class));
                break;
            case R.id.rl_clear_cache:
                final CommonDialog clearCacheDialog = new CommonDialog(this, R.style.MyDialog,
                        "确定要清除缓存吗？",
                        "", "", "");
                clearCacheDialog.setCanceledOnTouchOutside(true);
                clearCacheDialog.setType(3);
                clearCacheDialog.setListener(new CommonDialog.DialogListener() {
                    @Override
                    public void onConfirm(CommonDialog dialog, String msg) {
                        dialog.dismiss();
                        // The label is then set straight to 0KB, not re-measured through
                        // refreshCacheSize.
                        AppDataUtils.clearCache(SetUpActivity.this);
                        AppUtils.showToast(SetUpActivity.this, "清除缓存成功！");
                        mCacheRight.setText("0KB");
                    }

                    @Override
                    public void onCancel(CommonDialog dialog) {
                        dialog.dismiss();
                    }
                });
                clearCacheDialog.show();
                break;
            case R.id.cancellation_rl:
                startActivity(new Intent(SetUpActivity.this, CancellationActivity.class));
                break;
        }
    }

    /**
     * Calls getCacheSize twice, once to compare and once for the text. A result of 0.0Byte is
     * shown as 0KB, and any exception is only logged, which leaves the label as it was.
     */
    private void refreshCacheSize() {
        try {
            if (AppDataUtils.getCacheSize(this).equals("0.0Byte")) {
                mCacheRight.setText("0KB");
            } else {
                mCacheRight.setText(AppDataUtils.getCacheSize(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public NotifyPresenter createPresenter() {
        // The presenter gets the activity's lifecycle transformer from the MVP base class.
        return new NotifyPresenter(lifecycleTransformer());
    }


    @OnClick(R.id.quit_login)
    public void onViewClicked() {
        MobclickAgent.onEvent(BaseActivity.instance, "4_1_4");
        final CommonDialog logoutDialog = new CommonDialog(this, R.style.MyDialog,
                "确定退出登录吗？", "", "", "");
        logoutDialog.setCanceledOnTouchOutside(true);
        logoutDialog.setType(3);
        logoutDialog.setListener(new CommonDialog.DialogListener() {
            @Override
            public void onConfirm(CommonDialog dialog, String msg) {
                // Dismisses through the captured dialog, which is the same object as the dialog
                // parameter.
                logoutDialog.dismiss();
                // Revokes the WeChat authorization held by the share SDK. No callback is passed,
                // so the result is ignored.
                UMShareAPI.get(SetUpActivity.this).deleteOauth(SetUpActivity.this, SHARE_MEDIA.WEIXIN, null);
                // The session values are overwritten with empty strings rather than removed. The
                // user name is written with the activity as context, the rest with the application
                // context.
                UserPrefs.setRandomKey(PaperBankApplication.getAppContext(), "");
                UserPrefs.setSecurityToken(PaperBankApplication.getAppContext(), "");
                UserPrefs.setUserId(PaperBankApplication.getAppContext(), "");
                UserPrefs.setUserName(SetUpActivity.this, "");


                // Posted after the credentials are emptied, so subscribers that handle it already
                // find the stored session cleared.
                EventBus.getDefault().post(new DisplayText("quit"));
                AppDataUtils.clearCache(SetUpActivity.this);

                Intent intent = new Intent(SetUpActivity.this, ActivityLogin.class);
                // NEW_TASK combined with CLEAR_TASK finishes every activity in the current task,
                // this one included, so Back cannot return to a logged-in screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }

            @Override
            public void onCancel(CommonDialog dialog) {
                logoutDialog.dismiss();
            }
        });
        logoutDialog.show();
    }

    @Override
    public void showReply(Object response, int requestCode) {

    }

    @Override
    public void showReplyFailed(Object response, int requestCode) {

    }

    @Override
    public void showData(Object response, int actionId) {

    }

    @Override
    public void showMessage(String msg, int actionId) {

    }

    @Override
    public WalletView getMvpView() {
        // The activity is its own view for the MVP base class.
        return this;
    }
}
