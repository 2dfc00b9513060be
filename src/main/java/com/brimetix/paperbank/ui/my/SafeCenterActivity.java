/*
 * Screen for a user's account security settings: password and phone changes, the WeChat login
 * link, and the Alipay, WeChat and bank-card accounts used for withdrawals. On creation it asks
 * the presenter for the bound-account list and the WeChat login state. All replies come back
 * through showReply, keyed by a request code, and they fill the private binding fields that later
 * taps read. A tap either starts a bind flow when the matching field is null or opens an unbind
 * screen or dialog when it is set. Alipay binding fetches an auth string, runs the Alipay SDK on a
 * worker thread, and returns the result to the main thread through a Handler.
 */
package com.brimetix.paperbank.ui.my;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.brimetix.paperbank.PaperBankApplication;
import com.brimetix.paperbank.R;
import com.brimetix.paperbank.address.DisplayText;
import com.brimetix.paperbank.base.BaseMvpActivity;
import com.brimetix.paperbank.base.ItemActionListener;
import com.brimetix.paperbank.bean.AccountListResponse;
import com.brimetix.paperbank.bean.AlipayResult;
import com.brimetix.paperbank.bean.BindStateResponse;
import com.brimetix.paperbank.bean.BindingStatusResponse;
import com.brimetix.paperbank.ui.my.presenter.CertificationPresenter;
import com.brimetix.paperbank.ui.shop.api.AlipayAuthResult;
import com.brimetix.paperbank.utils.AppInstallUtil;
import com.brimetix.paperbank.utils.AppUtils;
import com.brimetix.paperbank.utils.ClickThrottle;
import com.brimetix.paperbank.utils.LogUtils;
import com.brimetix.paperbank.utils.UserPrefs;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own MVP view: the presenter reports results to this activity through showReply, and
 * getMvpView returns this.
 */
public class SafeCenterActivity extends BaseMvpActivity<ItemActionListener, CertificationPresenter> implements ItemActionListener{

    @BindView(R.id.update_pwd_rl)
    RelativeLayout updatePwdRl;
    @BindView(R.id.update_phone_rl)
    RelativeLayout updatePhoneRl;
    @BindView(R.id.update_alipay_rl)
    RelativeLayout updateAlipayRl;
    @BindView(R.id.update_wechat_rl)
    RelativeLayout updateWechatRl;
    @BindView(R.id.alipay_name_tv)
    TextView alipayNameTv;
    @BindView(R.id.wechat_name_tv)
    TextView wechatNameTv;
    @BindView(R.id.userName_tv)
    TextView userNameTv;
    @BindView(R.id.update_bank_rl)
    RelativeLayout updateBankRl;
    @BindView(R.id.show_ll)
    RelativeLayout showLl;
    @BindView(R.id.bank_bind_name)
    TextView bankBindName;
    @BindView(R.id.wx_name_tv)
    TextView wxNameTv;
    /**
     * The most recent unbind confirmation dialog, kept so onDestroy can cancel it if it is still
     * open.
     */
    private AlertDialog unbindDialog;
    /**
     * Read once when the activity is created, so a phone change made while this screen is alive is
     * not picked up here; onCreate needs it non-null and at least 7 characters long.
     */
    private String phone = UserPrefs.getUserName(PaperBankApplication.getAppContext());
    private int wechatBindState = 0;//微信绑定状态0：初始状态 1 已绑定 2 未绑定
    private AlertDialog bankDialog;
    /**
     * Set by the click handler before an unbind or bind request is sent, and read again in
     * showReply case 3 to decide which account's view to clear, so it must still hold the type
     * that was tapped.
     */
    private String bindType;
    /**
     * Each of these three is null while that withdrawal account is unbound; the click handler uses
     * that null check to choose between binding and unbinding.
     */
    private AccountListResponse.BindAccount alipayBind;
    private AccountListResponse.BindAccount wechatBind;
    private AccountListResponse.BindAccount bankBind;

    /**
     * Links the WeChat login: it asks the social SDK for WeChat profile data and sends the
     * returned access token with the stored phone to the presenter, and the reply comes back as
     * request code 6.
     */
    private void bindWechat() {
        //微信登录
        if (AppInstallUtil.isWeChatInstalled(this)) {
            UMShareAPI.get(SafeCenterActivity.this).getPlatformInfo(SafeCenterActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                    // The token is taken from the SDK's result map under the "accessToken" key, so
                    // a map without that key sends null to the presenter.
                    String accessToken = map.get("accessToken");
                    getPresenter().bindWechatLogin(accessToken, phone);
                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {
                    AppUtils.showToast(SafeCenterActivity.this, "");
                }
            });
        } else {
            AppUtils.showToast(this, "");
        }
    }

    /**
     * Handles the return from RemoveTheBindingActivity, which is started with request code 1 from
     * the account-row click handler.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 1 means the account was removed there; the extra "type" then tells which
        // local record to clear, for example type 2 sets wechatBind to null so the next tap binds
        // again.
        if (requestCode == 1 && resultCode == 1) {
            //重置
            Bundle extras = data.getExtras();
            if (extras != null) {
                int type = extras.getInt("type");
                if (type == 1) {
                    alipayBind = null;
                    alipayNameTv.setText("");
                    alipayNameTv.setBackgroundResource(R.drawable.yellow_bind_bg);
                } else if (type == 2) {
                    wechatBind = null;
                    wxNameTv.setText("");
                    wxNameTv.setBackgroundResource(R.drawable.yellow_bind_bg);
                }
            }
        }
    }

    /**
     * Views must be bound by ButterKnife before the title bar and text views are touched, so
     * setContentView and bind come first.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.safe_center_layout);
        ButterKnife.bind(this);
        // Registration here pairs with unregister in onDestroy; without the pair EventBus would
        // keep a reference to a destroyed activity.
        EventBus.getDefault().register(this);
        titleBar.setTitleText("");
        statusBarHelper.setStatusBarColor(R.color.shop_green);
        titleBar.setBackgroundColor(getResources().getColor(R.color.shop_green));
        Drawable left = getResources().getDrawable(R.drawable.back_white);
        left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
        titleBar.backText.setCompoundDrawables(left, null, null, null);
        titleBar.titleText.setTextColor(getResources().getColor(R.color.white));
        // Both queries run at the same time; their answers arrive in showReply as codes 0 and 5,
        // in whatever order the network returns them.
        getPresenter().initialize();//查询绑定账户列表
        getPresenter().loadWechatBindState(phone);//查询微信绑定状态
        // Masks the middle of the phone number, e.g. "13812345678" gives the substring "1234" and
        // shows "138****5678"; replaceAll swaps every match of that substring, and a number
        // shorter than 7 characters throws here.
        String substring = phone.substring(3, 7);
        String replaceAll = phone.replaceAll(substring, "****");
        userNameTv.setText(replaceAll);
    }

    /**
     * Cancels any dialog still on screen so it is not left attached to a finished window.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (unbindDialog != null) {
            unbindDialog.cancel();
        }
        if (bankDialog != null) {
            bankDialog.cancel();
        }
    }

    @Override
    public ItemActionListener getMvpView() {
        return this;
    }

    /**
     * Any DisplayText event posted on the bus closes this screen, delivered on the main thread
     * because finish touches the UI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DisplayText text) {
        finish();
    }

    @Override
    public void showReplyFailed(Object data, int requestCode) {

    }

    /**
     * Central dispatcher for presenter results: requestCode tells which call finished and which
     * response type data must be cast to, so a new presenter call needs a matching case here.
     */
    @Override
    public void showReply(Object data, int requestCode) {
        // Codes 1 and 2 show a toast and reload the account list so the rows match the server.
        switch (requestCode) {
            case 1:
                AppUtils.showToast(this, "");
                getPresenter().initialize();//查询绑定账户列表
                break;
            case 2:
                AppUtils.showToast(this, "");
                getPresenter().initialize();//查询绑定账户列表
                break;
            // Code 4 is the reply to unbindWechat; setting the state to 2 makes the next tap on
            // the WeChat row bind instead of unbind.
            case 4:
                wechatBindState = 2;
                wechatNameTv.setText("");
                wechatNameTv.setTextColor(getResources().getColor(R.color.text_grey));
                AppUtils.showToast(this, "");
                break;
            // Code 3 is the reply to unbindAccount; the shared bindType field, not the data,
            // selects which row to clear.
            case 3:
                //1.支付宝 2:微信
                AppUtils.showToast(this, "");
                switch (bindType) {
                    case "1":
                        alipayBind = null;
                        alipayNameTv.setBackgroundColor(Color.parseColor(""));
                        alipayNameTv.setTextColor(Color.parseColor(""));
                        alipayNameTv.setText("");
                        break;
                    case "2":
                        wechatBind = null;
                        wxNameTv.setText("");
                        break;
                    case "3":
                        bankBind = null;
                        bankBindName.setText("");
                        break;
                }
                break;
            // Code 6 answers bindWechatLogin; only a state of "1" marks the login as linked, and
            // any other state leaves wechatBindState unchanged.
            case 6:
                BindStateResponse response = (BindStateResponse) data;
                if ("1".equals(response.getData().getState())) {
                    wechatBindState = 1;
                    wechatNameTv.setText("");
                    wechatNameTv.setTextColor(getResources().getColor(R.color.shop_green));
                    AppUtils.showToast(this, "");
                }
                break;
            // Code 5 copies the server's WeChat state as is: 1 shows linked, 2 shows unlinked, and
            // any other value updates the field but leaves the text as it was.
            case 5:
                //微信绑定状态
                BindingStatusResponse bindingStatus = (BindingStatusResponse) data;
                if (bindingStatus != null) {
                    if (bindingStatus.getData() != null) {
                        wechatBindState = bindingStatus.getData().getBindingWeiXin();
                        if (1 == wechatBindState) {
                            wechatNameTv.setText("");
                            wechatNameTv.setTextColor(getResources().getColor(R.color.shop_green));
                        } else if (2 == wechatBindState) {
                            wechatNameTv.setText("");
                            wechatNameTv.setTextColor(getResources().getColor(R.color.text_grey));
                        }
                    }
                }
                break;
            // Code 0 is the account list; each entry's type picks the field it fills, 1 for
            // Alipay, 2 for WeChat and 3 for bank card.
            case 0:
                //查询绑定账户列表
                AccountListResponse response1 = (AccountListResponse) data;
                List<AccountListResponse.BindAccount> list = response1.getData();
                // An empty or missing list still shows the account section, so the user sees rows
                // ready to bind.
                if (list == null || list.size() == 0) {
                    showLl.setVisibility(View.VISIBLE);
                    break;
                }
                // If the list holds two entries of the same type, the later one overwrites the
                // earlier one in the field.
                for (int i = 0; i < list.size(); i++) {
                    AccountListResponse.BindAccount bindAccount = list.get(i);
                    if (bindAccount.getType() == 1) {
                        alipayBind = bindAccount;
                        alipayNameTv.setText("");
                        alipayNameTv.setBackgroundResource(R.drawable.green_bind_bg);
                    } else if (bindAccount.getType() == 3) {
                        bankBind = bindAccount;
                        bankBindName.setText("");
                        bankBindName.setBackgroundResource(R.drawable.green_bind_bg);
                    } else if (bindAccount.getType() == 2) {
                        wechatBind = bindAccount;
                        wxNameTv.setText("");
                        wxNameTv.setBackgroundResource(R.drawable.green_bind_bg);
                    }
                }
                showLl.setVisibility(View.VISIBLE);
                break;
            // Code 7 carries the signed auth string from loadAlipayAuthInfo, which authAlipay
            // passes to the Alipay SDK.
            case 7:
                //支付宝绑定的时候,去获取签名的回调
                AlipayResult result = (AlipayResult) data;
                if (result != null) {
                    authAlipay(result.getData());
                }
            case 8://去绑定请求回调
                getPresenter().initialize();//查询绑定账户列表
                break;


        }
    }

    /**
     * Single handler for every tappable row; the view id chooses the flow.
     */
    @OnClick({R.id.update_pwd_rl, R.id.update_phone_rl, R.id.update_alipay_rl, R.id.update_wechat_rl, R.id.update_bank_rl, R.id.wx_name_tv})
    public void onViewClicked(View view) {
        // Returns early when ClickThrottle reports a fast click, so a quick double tap doesn't
        // open two dialogs or start two auth flows.
        if (ClickThrottle.isFastClick()) return;
        switch (view.getId()) {
            // The wx_name_tv row is the WeChat withdrawal account (type 2), kept apart from the
            // WeChat login link handled by update_wechat_rl.
            case R.id.wx_name_tv:
                //微信登录
                if (wechatBind == null) {
                    if (AppInstallUtil.isWeChatInstalled(this)) {
                        UMShareConfig config = new UMShareConfig();
                        config.isNeedAuthOnGetUserInfo(true);
                        UMShareAPI.get(SafeCenterActivity.this).setShareConfig(config);
                        UMShareAPI.get(this).getPlatformInfo(SafeCenterActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                    } else {
                        AppUtils.showToast(this, "");
                    }
                } else {
                    // A bound account opens RemoveTheBindingActivity with request code 1, and
                    // onActivityResult reads that code back.
                    Intent intent = new Intent(this, RemoveTheBindingActivity.class);
                    intent.putExtra("data", wechatBind);
                    startActivityForResult(intent, 1);
                }
                break;
            case R.id.update_pwd_rl:
                //修改密码跳转
                startActivity(new Intent(this, ModifyPasswordActivity.class));
                break;
            case R.id.update_phone_rl:
                //更换手机号跳转
                startActivity(new Intent(this, ChangePhoneActivity.class));
                break;
            // Alipay binding does not show the manual input dialog; it asks the presenter for an
            // auth string, and the flow goes on in showReply case 7.
            case R.id.update_alipay_rl:
                //支付宝绑定
                bindType = "1";
                if (alipayBind == null) {
                    getPresenter().loadAlipayAuthInfo();
                } else {
                    Intent intent = new Intent(this, RemoveTheBindingActivity.class);
                    intent.putExtra("data", alipayBind);
                    startActivityForResult(intent, 1);
                }
                break;
            // While wechatBindState is still 0, before code 5 has arrived, a tap here does
            // nothing.
            case R.id.update_wechat_rl:
                bindType = "2";
                if (wechatBindState == 1) {
                    showUnbindDialog(bindType);//微信解绑
                } else if (wechatBindState == 2) {
                    bindWechat();//去绑定微信
                }
                break;
            // A bank card is bound through the manual input dialog, and unbinding goes through the
            // confirmation dialog.
            case R.id.update_bank_rl://银行卡绑定
                bindType = "3";
                if (bankBind == null) {
                    showBindDialog(bindType);
                } else {
                    //显示解绑的弹框
                    showUnbindDialog(bindType);
                }
                break;
        }
    }

    /**
     * Builds and shows the dialog for entering an account name and number; its bindType parameter
     * hides the field of the same name, and it decides the title, icon, input type and the minimum
     * length checked on submit.
     */
    private void showBindDialog(String bindType) {
        View view = LayoutInflater.from(this).inflate(R.layout.bind_message_dialog_layout, null);
        TextView bantTitle = view.findViewById(R.id.bind_title);
        TextView cancle_tv = view.findViewById(R.id.cancel_tv);
        ImageView typeImg = view.findViewById(R.id.type_img);
        EditText bankName = view.findViewById(R.id.bind_name_edit);
        EditText accountEdit = view.findViewById(R.id.bind_account_edit);
        Button bindBtn = view.findViewById(R.id.bind_btn);

        // Only "1" and "3" are set up here; any other value leaves the layout's default title and
        // icon.
        switch (bindType) {
            case "1":
                //绑定支付宝
                bantTitle.setText("");
                typeImg.setBackgroundResource(R.drawable.aliay_logo);
                accountEdit.setHint("");
                accountEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                //InputType.TYPE_CLASS_TEXT 为普通文本
                //InputType.TYPE_CLASS_NUMBER 为数字
                accountEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case "3":
                //绑定银行卡
                bantTitle.setText("编辑银行卡账号");
                typeImg.setBackgroundResource(R.drawable.bangdingbank);
                accountEdit.setHint("");
                accountEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
        }
//不允许输入中文
        accountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Removes characters in the CJK unified ideograph range (U+4E00 to U+9FFF) from the
            // account field as text is typed or pasted.
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) return;
                if (s.length() > 0) {
                    for (int i = 0; i < s.length(); i++) {
                        char c = s.charAt(i);
                        if (c >= '\u4e00' && c <= '\u9fff') {
                            s.delete(i, i + 1);
                        }
                    }
                }
            }
        });
        // The dialog is kept in the bankDialog field so the button listeners below and onDestroy
        // can dismiss or cancel it.
        bankDialog = new AlertDialog.Builder(this).create();
        bankDialog.setView(view);
        // getWindow is non-null once create has returned, and requireNonNull states that.
        Objects.requireNonNull(bankDialog.getWindow()).setBackgroundDrawableResource(R.drawable.radius_white_wechatalert);

        // Submits only after name and account are non-empty and the account passes the length
        // check for its type; any failed check leaves the dialog open.
        bindBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = bankName.getText().toString();
                String account = accountEdit.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    AppUtils.showToast(SafeCenterActivity.this, "");
                    return;
                }
                if (TextUtils.isEmpty(account)) {
                    AppUtils.showToast(SafeCenterActivity.this, "");
                    return;
                }
                // Alipay numbers need at least 8 characters, so "1234567" (7) is rejected and
                // "12345678" passes; bank numbers need at least 11.
                if ("1".equals(bindType)) {//支付宝
                    if (account.length() <= 7) {
                        AppUtils.showToast(SafeCenterActivity.this, "");
                        return;
                    }
                } else if ("3".equals(bindType)) {//银行卡
                    if (account.length() <= 10) {
                        AppUtils.showToast(SafeCenterActivity.this, "");
                        return;
                    }
                }
                // The fourth argument is empty because manual binding has no avatar, unlike the
                // WeChat path in authListener, which passes a profile image URL.
                getPresenter().bindWithdrawAccount(bindType, bankName.getText().toString(), accountEdit.getText().toString(), "");
                bankDialog.dismiss();
            }
        });
        cancle_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bankDialog.dismiss();
            }
        });
        bankDialog.show();

    }

    //解绑提示弹框
    private void showUnbindDialog(String bindType) {
        // Asks the user to confirm an unbind; the parameter picks both the wording and, on
        // confirm, which presenter call to make.
        View view = LayoutInflater.from(this).inflate(R.layout.wechat_alert_layout, null);
        TextView cancle_tv = view.findViewById(R.id.cancel_tv);
        TextView tile_tv = view.findViewById(R.id.title_tv);
        TextView confirm_tv = view.findViewById(R.id.confirm_tv);

        // Types "1" and "3" share the withdrawal warning, and type "2" asks about the WeChat
        // login.
        switch (bindType) {
            case "1":
                tile_tv.setText("解除绑定后将无法提现至该账户哦!\n是否确认解除绑定？");
                break;
            case "2":
                tile_tv.setText("要解除与微信账号的绑定吗\n是否确认解除绑定？");
                break;
            case "3":
                tile_tv.setText("解除绑定后将无法提现至该账户哦!\n是否确认解除绑定？");
                break;
        }
        unbindDialog = new AlertDialog.Builder(this).create();
        unbindDialog.setView(view);
        Objects.requireNonNull(unbindDialog.getWindow()).setBackgroundDrawableResource(R.drawable.radius_white_wechatalert);

        cancle_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unbindDialog.dismiss();
            }
        });
        // Alipay and bank card unbind by account id, so a null field sends nothing; WeChat unbinds
        // by phone number. The dialog closes in every case.
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (bindType) {
                    case "1":
                        if (alipayBind != null) {
                            getPresenter().unbindAccount(alipayBind.getId());
                        }
                        break;
                    case "2":
                        getPresenter().unbindWechat(phone);
                        break;
                    case "3":
                        if (bankBind != null) {
                            getPresenter().unbindAccount(bankBind.getId());
                        }
                        break;
                }
                unbindDialog.dismiss();
            }
        });
        unbindDialog.show();
    }

    /**
     * Receives the WeChat authorization started from the wx_name_tv row and binds the WeChat
     * profile as a type-2 withdrawal account.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        // A null map is ignored without feedback; otherwise the openid becomes the account number
        // and the display name becomes the account name.
        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            if (map != null) {
                //授权成功

                String openId = map.get("openid");// uid
                String iconUrl = null;
                String name = map.get("name");
                iconUrl = map.get("profile_image_url");
                map.toString();
                // The reply comes back in showReply as code 8 or through the code used by
                // bindWithdrawAccount, after which the list is reloaded.
                getPresenter().bindWithdrawAccount("2", name, openId, iconUrl);//1：支付宝 2：微信

            }
        }

        // Logs the failure and shows the SDK's message, then removes the cached WeChat
        // authorization so the next tap asks the user again.
        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            LogUtils.logInfo("error", throwable.getMessage());
            LogUtils.logInfo("action", i + "");
            AppUtils.showToast(SafeCenterActivity.this, throwable.getMessage());

            // deleteOauth reuses authListener as its callback, so its result goes back through
            // these same handlers.
            UMShareAPI.get(SafeCenterActivity.this).deleteOauth(SafeCenterActivity.this, SHARE_MEDIA.WEIXIN, authListener);
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            AppUtils.showToast(SafeCenterActivity.this, "");
            UMShareAPI.get(SafeCenterActivity.this).deleteOauth(SafeCenterActivity.this, SHARE_MEDIA.WEIXIN, authListener);
        }
    };

    /**
     * Builds the presenter with this activity's lifecycle transformer so its requests are tied to
     * this screen's lifecycle.
     */
    @Override
    public CertificationPresenter createPresenter() {
        return new CertificationPresenter(lifecycleTransformer());
    }

    /**
     * Tag on the Message sent from the auth thread, so authHandler can tell Alipay results apart.
     */
    private static final int MESSAGE_AUTH = 2;

    /**
     * Runs the Alipay SDK's authV2 with the server-signed authInfo on a new thread, because that
     * call blocks until the user finishes in Alipay.
     */
    private void authAlipay(final String authInfo) {

        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(SafeCenterActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);
                // The result map cannot update views from this worker thread, so it is sent
                // through authHandler to the main thread.
                Message msg = new Message();
                msg.what = MESSAGE_AUTH;
                msg.obj = result;
                authHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();

    }

    /**
     * Created during field setup on the main thread, so this Handler uses the main looper and
     * handleMessage may touch views and the presenter.
     */
    private Handler authHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_AUTH:
                    // Wraps the raw SDK map, and only a result whose status is "9000" and whose
                    // result code is "200" moves on to binding.
                    @SuppressWarnings("unchecked")
                    AlipayAuthResult authResult = new AlipayAuthResult((Map<String, String>) msg.obj, true);

                    //成功状态且授权成功
                    if (TextUtils.equals(authResult.getResultStatus(), "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // The auth code is sent to the presenter, whose reply reloads the account
                        // list through showReply.
                        String authCode = authResult.getAuthCode();//授权code
                        //去绑定
                        getPresenter().bindAlipay(authCode);
                    } else {
                        // Any other status, including the user cancelling in Alipay, ends the flow
                        // with a toast and binds nothing.
                        AppUtils.showToast(SafeCenterActivity.this, "");
                    }

                    break;
                default:
                    break;
            }
        }
    };
}
