/*
 * Runs the withdrawal screen, where the user turns points into money paid to a bound WeChat,
 * Alipay or bank account. Startup asks the presenter for exchange rates and bound accounts, and
 * every reply comes back through showReply by request code. The rate reply stores rateTop and
 * rateLow and only then asks for the point balance, which is how the balance reply finds both
 * rates already set. Bound accounts fill three option rows and are cached in wxAccount, aliAccount
 * and bankAccount. Tapping a bound row sets bindType, which later picks the account for the
 * preview and the final withdraw request. Binding goes through Umeng for WeChat, an Alipay
 * AuthTask on a worker thread, or a form dialog for bank cards.
 */
package com.brimetix.paperbank.ui.my;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.brimetix.paperbank.PaperBankApplication;
import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.BaseMvpActivity;
import com.brimetix.paperbank.base.ItemActionListener;
import com.brimetix.paperbank.bean.AccountListResponse;
import com.brimetix.paperbank.bean.AppPayBindResult;
import com.brimetix.paperbank.bean.AlipayResult;
import com.brimetix.paperbank.bean.PointResponse;
import com.brimetix.paperbank.bean.RangeResponse;
import com.brimetix.paperbank.bean.WithdrawResponse2;
import com.brimetix.paperbank.bean.WithdrawalResponse;
import com.brimetix.paperbank.ui.WebViewActivity;
import com.brimetix.paperbank.ui.my.presenter.MyProfilePresenter;
import com.brimetix.paperbank.ui.shop.api.AlipayAuthResult;
import com.brimetix.paperbank.utils.AppInstallUtil;
import com.brimetix.paperbank.utils.AppUtils;
import com.brimetix.paperbank.utils.ClickThrottle;
import com.brimetix.paperbank.utils.Constants;
import com.brimetix.paperbank.utils.LogUtils;
import com.brimetix.paperbank.utils.UserPrefs;
import com.brimetix.paperbank.views.CommonDialog;
import com.brimetix.paperbank.views.CommonDialog2;
import com.brimetix.paperbank.views.ProgressButton;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * Withdrawal screen. It shows the point balance, lets the user bind and pick WeChat, Alipay or a
 * bank card, and submits a withdrawal. Presenter results come back through showReply and
 * showReplyFailed, keyed by an int requestCode.
 */
public class TixianNewActivity extends BaseMvpActivity<ItemActionListener, MyProfilePresenter> implements ItemActionListener {

    /**
     * The "all" button fills in the whole-yuan limit. It is made visible only in the balance
     * reply, once maxAmount has been computed from the rates.
     */
    @BindView(R.id.wallet_all_btn)
    Button walletAllBtn;
    private EditText inputEdit;
    private ProgressButton bindButton;
    private View walletDialogView;
    private View bindDialogView;
    private AlertDialog alertDialog;
    private CommonDialog2 bindDialog;
    /**
     * Point balance exactly as the server sent it, as a string. The TextWatcher reads it to decide
     * whether the "all" button stays enabled.
     */
    private String points;
    /**
     * Withdrawable amount in yuan, computed in the balance reply from points and both rates. It
     * stays 0 until that reply arrives with the rates already stored.
     */
    private float maxAmount;
    private CommonDialog callDialog;
    @BindView(R.id.wx_bind_rl)
    RelativeLayout wxBindRl;
    @BindView(R.id.ali_bind_rl)
    RelativeLayout aliBindRl;
    @BindView(R.id.bank_bind_rl)
    RelativeLayout bankBindRl;
    @BindView(R.id.wx_bind_title_tv)
    TextView wxBindTitleTv;
    @BindView(R.id.ali_bind_title_tv)
    TextView aliBindTitleTv;
    @BindView(R.id.bank_bind_title_tv)
    TextView bankBindTitleTv;
    @BindView(R.id.wx_bind_btn)
    Button wxBindBtn;
    @BindView(R.id.ali_bind_btn)
    Button aliBindBtn;
    @BindView(R.id.bank_bind_btn)
    Button bankBindBtn;
    @BindView(R.id.wallet_points)
    TextView mWalletPoints;
    @BindView(R.id.wallet_edit)
    EditText mWalletEdit;
    @BindView(R.id.wallet_tixian)
    ProgressButton mWalletTixian;
    @BindView(R.id.wallet_ruler)
    TextView mWalletRuler;
    @BindView(R.id.wallet_tel)
    TextView mWalletTel;
    @BindView(R.id.wallet_detail)
    TextView mWalletDetail;
    @BindView(R.id.wallet_top)
    RelativeLayout walletTop;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    /**
     * Bound accounts from the last account-list reply. Null or empty makes the submit button ask
     * the user to bind an account first.
     */
    private List<AccountListResponse.BindAccount> accountList;
    /**
     * Selected payout method: "1" Alipay, "2" WeChat, "3" bank card. It is set only by tapping a
     * row that has a bound account, and cleared after Alipay is unbound.
     */
    private String bindType;
    @BindView(R.id.rate_tv)
    TextView rateTv;
    /**
     * rateTop and rateLow come from the rate reply. rateTop / rateLow gives points per yuan when
     * submitting, and the balance reply uses the inverse to get maxAmount.
     */
    private String rateTop;
    private String rateLow;
    private EditText bindNameEdit;
    private EditText bindAccountEdit;
    @BindView(R.id.wx_rb)
    RadioButton wxRb;
    @BindView(R.id.ali_rb)
    RadioButton aliRb;
    @BindView(R.id.bank_rb)
    RadioButton bankRb;
    private TextView bindTitle;
    @BindView(R.id.wallet_back)
    ImageView walletBack;
    /**
     * The last account of each type seen in the account list. A null entry means that method
     * cannot be selected, and the confirm dialog reads name and account from the selected one.
     */
    private AccountListResponse.BindAccount wxAccount;
    private AccountListResponse.BindAccount aliAccount;
    private AccountListResponse.BindAccount bankAccount;

    @Override
    public MyProfilePresenter createPresenter() {
        return new MyProfilePresenter(lifecycleTransformer());
    }

    @Override
    public ItemActionListener getMvpView() {
        return this;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusBarHelper.setStatusBarTintColor(Color.parseColor("#52CA85"));
        setContentView(R.layout.tixian_layout);
        ButterKnife.bind(this);
        statusBarHelper.init();
        // On screens without a notch, the title bar gets a top margin equal to the status bar
        // height, so the tinted status bar does not cover it.
        if (!statusBarHelper.isNotchInScreen()) {
            int statusHeight = AppInstallUtil.getStatusBarHeight(this);
            // The new params copy the title bar's current size, so only the top margin changes.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(titleRl.getLayoutParams());
            layoutParams.setMargins(0, statusHeight, 0, 0);
            titleRl.setLayoutParams(layoutParams);
        }
        // Besides the input watcher, this starts the first rate and account requests.
        setupWalletInput();
    }

    /**
     * Attaches the amount watcher, then fires the initial loads. The watcher is active before any
     * balance is known, and until then it leaves the "all" button unchanged.
     */
    private void setupWalletInput() {
        mWalletEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String mString = s.toString();
                if (!TextUtils.isEmpty(mString)) {
                    // A lone "0" is deleted as soon as it is typed, so the amount can never start
                    // with zero. Typing "0" leaves the field empty, while "10" is kept.
                    if (s.toString().length() == 1 && "0".equals(s.toString())) {
                        s.delete(0, 1);
                    } else {//输入了数值...
                        // Nothing is checked until the balance reply has stored points.
                        if (!TextUtils.isEmpty(points)) {
                            double score = Double.valueOf(points);
                            // The limit here is points divided by a fixed 100, not the stored
                            // rates. With points "1500" the limit is 15: typing "12" keeps the
                            // button enabled, and "20" greys it out.
                            if (Double.valueOf(mString) <= score / 100) {
                                walletAllBtn.setTextColor(Color.parseColor("#404040"));
                                walletAllBtn.setEnabled(true);
                            } else {//输入金额超过可提金额时禁用“全部”按钮
                                walletAllBtn.setTextColor(Color.parseColor("#DDE1E3"));
                                walletAllBtn.setEnabled(false);
                            }
                        }
                    }
                }
            }
        });

        // The reply arrives as request code 2. It stores the rates and then loads the point
        // balance, so the rates are known before the balance is shown.
        getPresenter().loadExchangeRate("2");
        // The account-list reply arrives as request code 3 and fills the three payout rows.
        getPresenter().loadBoundAccounts();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Closes the phone dialog if it is still showing and drops the reference, because it was
        // created lazily with this activity.
        if (callDialog != null) {
            if (callDialog.isShowing()) {
                callDialog.dismiss();
            }
            callDialog = null;
        }

        // The withdraw or message dialog is dismissed here whether or not it is showing.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }

    }

    /**
     * PermissionGen calls the annotated methods matching request code 103, the code used when the
     * call dialog asks for CALL_PHONE.
     */
    @PermissionFail(requestCode = 103)
    public void onCallPermissionDenied() {
        AppUtils.showToast(this, "打开电话权限失败，将会影响您部分功能的使用");
    }

    @PermissionSuccess(requestCode = 103)
    @SuppressLint("MissingPermission")
    public void dialPhone() {
        // ACTION_CALL places the call directly rather than opening the dialer. That needs
        // CALL_PHONE, which this method is reached only after being granted.
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + Constants.SERVICE_PHONE);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the system permission result to PermissionGen, which invokes dialPhone or
        // onCallPermissionDenied for code 103.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @OnClick({R.id.wx_bind_rl, R.id.ali_bind_rl, R.id.bank_bind_rl, R.id.wx_bind_btn, R.id.ali_bind_btn, R.id.bank_bind_btn, R.id.wallet_all_btn, R.id.wallet_back, R.id.wallet_tixian, R.id.wallet_ruler, R.id.wallet_tel, R.id.wallet_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each row can be selected only when its account is bound; otherwise the tap does
            // nothing. Selecting sets bindType, highlights that row green and checks its radio
            // button. The other two rows are reset by hand in the same branch.
            case R.id.wx_bind_rl:
                if (wxAccount != null) {
                    bindType = "2";
                    wxBindRl.setBackgroundResource(R.drawable.radius8_green_bg);
                    aliBindRl.setBackgroundResource(R.drawable.radius8_wihte_bg);
                    bankBindRl.setBackgroundResource(R.drawable.radius8_wihte_bg);
                    wxRb.setChecked(true);
                    bankRb.setChecked(false);
                    aliRb.setChecked(false);
                }
                break;
            case R.id.ali_bind_rl:
                if (aliAccount != null) {
                    bindType = "1";
                    aliBindRl.setBackgroundResource(R.drawable.radius8_green_bg);
                    wxBindRl.setBackgroundResource(R.drawable.radius8_wihte_bg);
                    bankBindRl.setBackgroundResource(R.drawable.radius8_wihte_bg);
                    aliRb.setChecked(true);
                    bankRb.setChecked(false);
                    wxRb.setChecked(false);

                    aliRb.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.bank_bind_rl:
                if (bankAccount != null) {
                    bindType = "3";
                    aliBindRl.setBackgroundResource(R.drawable.radius8_wihte_bg);
                    wxBindRl.setBackgroundResource(R.drawable.radius8_wihte_bg);
                    bankBindRl.setBackgroundResource(R.drawable.radius8_green_bg);
                    bankRb.setChecked(true);
                    wxRb.setChecked(false);
                    aliRb.setChecked(false);
                    bankRb.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.wx_bind_btn:
                // WeChat binding asks Umeng for user info with authorization forced on. The
                // outcome arrives in authListener, and onComplete there sends the bind request.
                if (AppInstallUtil.isWeChatInstalled(this)) {
                    UMShareConfig config = new UMShareConfig();
                    config.isNeedAuthOnGetUserInfo(true);
                    UMShareAPI.get(this).setShareConfig(config);
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                } else {
                    AppUtils.showToast(this, "请先安装微信客户端");
                }
                break;
            case R.id.ali_bind_btn:
                // Alipay binding first fetches signed auth info from the server. That reply,
                // request code 7, starts the AuthTask on a worker thread.
                getPresenter().loadAlipayAuthInfo();
                break;
            case R.id.bank_bind_btn:
                // Bank cards are bound by typing name and card number into the bind dialog.
                showBindDialog("3");
                break;
            case R.id.wallet_all_btn://全部提现跟积分挂钩...
                // The limit is truncated to whole yuan, so 12.7 becomes "12". While maxAmount is
                // still 0, the "0" written here is deleted again by the amount watcher.
                int score = (int) maxAmount;
                mWalletEdit.setText(String.valueOf(score));
                // Moves the cursor to the end of the new text.
                mWalletEdit.setSelection(mWalletEdit.getText().toString().length());
                break;
            case R.id.wallet_back://返回
                finish();
                break;
            case R.id.wallet_tixian:
                // Checks run in this order: an amount is entered, at least one account is bound,
                // and a method is selected. Only then does the fast-click guard run, so repeated
                // taps still get the validation toasts.
                String mMoney = mWalletEdit.getText().toString();
                if (TextUtils.isEmpty(mMoney)) {
                    Toast.makeText(TixianNewActivity.this, "提现金额不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (accountList != null) {//已经绑定
                    if (accountList.size() != 0) {
                        if (!TextUtils.isEmpty(bindType)) {
                            // A tap that comes too soon after the previous one is dropped, so a
                            // double tap sends one preview request.
                            if (ClickThrottle.isFastClick()) {
                                return;
                            }
                            float money = Float.valueOf(mMoney);
                            // Turns yuan into points with the stored rates and truncates the
                            // result. With rateTop "100", rateLow "1" and an amount of 12.5, this
                            // gives 1250 points.
                            int withdrawnPoints = (int) ((Float.parseFloat(rateTop) / Float.parseFloat(rateLow)) * money);
                            if ("1".equals(bindType)) {//支付宝
                                if (aliAccount != null) {
                                    String aliNumber = aliAccount.getAccount();
                                    if (!TextUtils.isEmpty(aliNumber)) {
                                        String regex = "^[-\\+]?[\\d]*$";
                                        Pattern pattern = Pattern.compile(regex);
                                        // The bound Alipay account must be exactly 16 characters,
                                        // all digits with an optional leading sign. Otherwise the
                                        // user is told to rebind, and unbindAccount is called with the
                                        // account id. An empty account number does nothing at all.
                                        if (aliNumber.length() == 16 && pattern.matcher(aliNumber).matches()) {  //账号必须是16位，并且是数字...
                                            // The preview reply arrives as request code 5 and
                                            // opens the confirm dialog. A failed preview is
                                            // reported through showReplyFailed code 5.
                                            getPresenter().previewWithdraw(String.valueOf(withdrawnPoints));
                                        } else {//支付宝绑定已过期，请重新绑定
                                            AppUtils.showToast(TixianNewActivity.this, "支付宝绑定已过期 请重新绑定");
                                            // The unbind reply, request code 8, clears the Alipay
                                            // selection and puts the row back to its bind prompt.
                                            getPresenter().unbindAccount(aliAccount.getId());
                                        }
                                    }
                                }
                            } else {//微信或者银行
                                // WeChat and bank withdrawals skip the format check and go
                                // straight to the preview.
                                getPresenter().previewWithdraw(String.valueOf(withdrawnPoints));//提现
                            }
                        } else {
                            AppUtils.showToast(this, "请您选择一种提现方式");
                        }
                    } else {
                        AppUtils.showToast(this, "请先绑定微信、支付宝或银行卡");
                    }
                } else {
                    AppUtils.showToast(this, "请先绑定微信、支付宝或银行卡");
                }
                break;
            case R.id.wallet_ruler://积分规则..
                // The rules page opens in the in-app WebViewActivity, which receives the title and
                // url extras.
                Intent intent = new Intent(TixianNewActivity.this, WebViewActivity.class);
                intent.putExtra("title", "积分规则");
                intent.putExtra("url", "https://203.0.113.10/img/forApp/integralRules.html");
                startActivity(intent);
                break;
            case R.id.wallet_tel:
                // The call dialog is built once and reused on later taps; onDestroy dismisses it
                // and drops it.
                if (callDialog == null) {
                    callDialog = new CommonDialog(this, R.style.MyDialog, "010-12345678", "", "", "");
                    callDialog.setCanceledOnTouchOutside(true);
                    callDialog.setType(3);
                    callDialog.setListener(new CommonDialog.DialogListener() {
                        @Override
                        public void onConfirm(CommonDialog dialog, String text) {
                            // Asks for CALL_PHONE under code 103. The dialog closes right away,
                            // and the call happens only if the permission callback succeeds.
                            PermissionGen.needPermission(TixianNewActivity.this, 103, new String[]{Manifest.permission.CALL_PHONE});
                            callDialog.dismiss();
                        }

                        @Override
                        public void onCancel(CommonDialog dialog) {
                            callDialog.dismiss();
                        }
                    });
                }
                callDialog.show();
                break;
            case R.id.wallet_detail:
                //点击查看积分明细...
                Intent intent1 = new Intent(this, PointDetailActivity.class);
                startActivity(intent1);
                break;
        }
    }

    /**
     * Tags the Alipay auth result message, so the handler can tell it apart from any other
     * message.
     */
    private static final int REQUEST_AUTH = 2;

    /**
     * AuthTask.authV2 blocks while the Alipay flow runs, so it is called on a new thread. Its
     * result map is posted to authHandler, which handles it on the main thread where UI and
     * presenter calls belong.
     */
    private void startAlipayAuth(final String authInfo) {
        final Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(TixianNewActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);
                // The auth result map travels to the handler in msg.obj.
                Message msg = new Message();
                msg.what = REQUEST_AUTH;
                msg.obj = result;
                authHandler.sendMessage(msg);
            }
        };

        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * Created during field setup with no Looper argument, so it is tied to the thread that builds
     * the activity, the main thread. Messages sent from the auth thread are therefore handled
     * there.
     */
    private Handler authHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REQUEST_AUTH:
                    AlipayAuthResult authResult = new AlipayAuthResult((Map<String, String>) msg.obj, true);
                    // resultStatus 为“9000”且result_code 为“200”则代表授权成功
                    if (TextUtils.equals(authResult.getResultStatus(), "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // The auth code from a successful authorization is sent to the server to
                        // bind Alipay.
                        String token = authResult.getAuthCode();

                        getPresenter().bindAlipay(token);
                    } else {
                        // 其他状态值则为授权失败
                        AppUtils.showToast(TixianNewActivity.this, "授权失败");
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * 友盟回调
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // A null data map is ignored, with no toast and no request.
            if (data != null) {
                String openid = data.get("openid");
                String usreName = data.get("name");//微信昵称
                String headUrl = data.get("profile_image_url");//微信头像地址...
                // The openid goes in the account slot of bindWithdrawAccount, the same argument order
                // the bind dialog uses: type, name, account, extra.
                getPresenter().bindWithdrawAccount("2", usreName, openid, headUrl);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            LogUtils.logInfo("error", t.getMessage());
            LogUtils.logInfo("action", action + "");
            AppUtils.showToast(TixianNewActivity.this, t.getMessage());
            // On error or cancel, the stored WeChat authorization is removed through Umeng, so the
            // next attempt authorizes again from scratch.
            UMShareAPI.get(TixianNewActivity.this).deleteOauth(TixianNewActivity.this, SHARE_MEDIA.WEIXIN, authListener);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            AppUtils.showToast(TixianNewActivity.this, "授权取消");
            UMShareAPI.get(TixianNewActivity.this).deleteOauth(TixianNewActivity.this, SHARE_MEDIA.WEIXIN, authListener);
        }
    };

    /**
     * Each call inflates a new view and builds a new dialog, and points the bindTitle,
     * bindNameEdit, bindAccountEdit and bindButton fields at the new views.
     */
    private void showBindDialog(String bindtype) {
        bindDialogView = LayoutInflater.from(this).inflate(R.layout.wallet_bind_dialog_layout, null);
        bindTitle = bindDialogView.findViewById(R.id.bind_title);
        bindNameEdit = bindDialogView.findViewById(R.id.bind_name_edit);
        bindAccountEdit = bindDialogView.findViewById(R.id.bind_account_edit);
        bindButton = bindDialogView.findViewById(R.id.bind_btn);
        bindAccountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    for (int i = 0; i < s.length(); i++) {
                        char intype = s.charAt(i);
                        // After every edit, characters in 0x4E00–0x9FFF, the CJK Unified
                        // Ideographs block, are removed from the account field.
                        if (intype >= 0x4e00 && intype <= 0x9fff) {// 判断当前字符是否为中文
                            s.delete(i, i + 1);
                        }
                    }
                }
            }
        });
        // Maps the type string to a layout index. Alipay is 0, WeChat 1 and bank 2, and any other
        // string leaves -1, so title and hint stay unset.
        int bindwhich = -1;
        switch (bindtype) {
            case "1":
                bindwhich = 0;
                break;
            case "2":
                bindwhich = 1;
                break;
            case "3":
                bindwhich = 2;
                break;
        }
        switch (bindwhich) {
            case 0:
                bindTitle.setText("绑定" + this.getString(R.string.bind_ali_title));
                bindAccountEdit.setHint(this.getString(R.string.bind_ali_title));
                bindAccountEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case 1:
                bindTitle.setText("绑定" + this.getString(R.string.bind_wechat_title));
                bindAccountEdit.setHint(this.getString(R.string.bind_wechat_title));
                bindAccountEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case 2:
                bindTitle.setText("绑定" + this.getString(R.string.bind_bank_title));
                bindAccountEdit.setHint(this.getString(R.string.bind_bank_title));
                // Only the bank card field gets a numeric keyboard; the Alipay and WeChat accounts
                // take free text.
                bindAccountEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
        }

        bindDialog = new CommonDialog2.CustomDialogBuilder(this)
                .setView(bindDialogView)
                .setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT)
                .setWidthDimen(R.dimen.dialog_width)
                .setStyle(R.style.MyDialog)
                .setCancelTouchOutside(true)
                .addViewOnClick(R.id.bind_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String name = bindNameEdit.getText().toString();
                        String account = bindAccountEdit.getText().toString();
                        // Name and account must both be filled. Alipay accounts then need more
                        // than 7 characters and bank accounts more than 10, while WeChat has no
                        // length rule. A 7-character Alipay account is rejected, and an
                        // 8-character one passes.
                        if (TextUtils.isEmpty(name)) {
                            AppUtils.showToast(TixianNewActivity.this, "姓名不能为空");
                            return;
                        }
                        if (TextUtils.isEmpty(account)) {
                            AppUtils.showToast(TixianNewActivity.this, "账号不能为空");
                            return;
                        }
                        if ("1".equals(bindtype)) {
                            if (account.length() <= 7) {
                                AppUtils.showToast(TixianNewActivity.this, "支付宝账号大于7位");
                                return;
                            }
                        } else if ("3".equals(bindtype)) {
                            if (account.length() <= 10) {
                                AppUtils.showToast(TixianNewActivity.this, "银行账号大于10位");
                                return;
                            }
                        }
                        // The bind form always sends an empty fourth argument; only the WeChat
                        // path fills it, with the avatar URL. The dialog closes right after
                        // sending, without waiting for the reply.
                        getPresenter().bindWithdrawAccount(bindtype, name, account, "");
                        bindDialog.dismiss();

                    }
                }).build();
        bindDialog.show();
    }

    /**
     * Reuses the withdraw dialog layout but shows only the message section, kulian_ll, and hides
     * the withdrawal figures. Both buttons just close it, and it replaces whatever dialog
     * alertDialog held before.
     */
    private void showConfirmDialog(String msgContent) {
        walletDialogView = LayoutInflater.from(this).inflate(R.layout.wallet_dialog_layout, null);
        TextView dialogSure = walletDialogView.findViewById(R.id.dialog_sure);
        ImageView dialogExit = walletDialogView.findViewById(R.id.dialog_cancel);
        TextView msg_tv = walletDialogView.findViewById(R.id.msg_tv);
        LinearLayout kulian_ll = walletDialogView.findViewById(R.id.kulian_ll);
        LinearLayout tixian_ll = walletDialogView.findViewById(R.id.tixian_ll);
        kulian_ll.setVisibility(View.VISIBLE);
        tixian_ll.setVisibility(View.GONE);
        msg_tv.setText(msgContent);
        alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setView(walletDialogView);
        alertDialog.setCanceledOnTouchOutside(false);
        dialogSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        dialogExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Shows the server's preview figures and sends the real withdraw request only when the user
     * confirms. Every amount sent comes from this response, not from the input field.
     */
    private void showWithdrawConfirm(WithdrawalResponse response) {
        walletDialogView = LayoutInflater.from(this).inflate(R.layout.wallet_dialog_layout, null);
        TextView serviceCharge_tv = walletDialogView.findViewById(R.id.serviceCharge_tv);
        TextView withdrawalMoney_tv = walletDialogView.findViewById(R.id.withdrawalMoney_tv);
        TextView withdrawalPoint_tv = walletDialogView.findViewById(R.id.withdrawalPoint_tv);
        TextView serviceChargePoint_tv = walletDialogView.findViewById(R.id.serviceChargePoint_tv);
        TextView dialogSure = walletDialogView.findViewById(R.id.dialog_sure);
        ImageView dialogExit = walletDialogView.findViewById(R.id.dialog_cancel);
        alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setView(walletDialogView);

        String md = response.getData().getWithdrawalPoint() + "积分";
        SpannableString ss = new SpannableString(md);
        AbsoluteSizeSpan size = new AbsoluteSizeSpan(50);
        // Enlarges the last two characters, the points suffix, to 50 px.
        ss.setSpan(size, ss.length() - 2, ss.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        withdrawalPoint_tv.setText(ss);

        withdrawalMoney_tv.setText("到账: " + response.getData().getWithdrawalMoney() + "元");

        // Service-charge points are converted to yuan by a fixed 100, so 25 points shows as
        // "0.25元".
        if (response.getData().getServiceChargePoint() > 0) {
            serviceChargePoint_tv.setText("服务费: " + response.getData().getServiceChargePoint() + "积分"
                    + " (" + (response.getData().getServiceChargePoint() / 100.0) + "元)");
        } else {
            serviceChargePoint_tv.setText("服务费: " + 0 + "（免服务费）");
        }

        if (response.getData().getServiceCharge() > 0) {
            // The fee rate is shown as a truncated percent, so a rate of 0.015 becomes (int) 1.5
            // and displays "1%".
            serviceCharge_tv.setText("费率: " + (int) (response.getData().getServiceCharge() * 100.0) + "%（最低10积分/超过100元免服务费）");
        } else {
            serviceCharge_tv.setText("费率: " + 0 + "（最低10积分/超过100元免服务费）");
        }

        dialogSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Name, account and method come from the cached account matching bindType. If
                // bindType is none of the three values, the request is sent without those keys.
                String userId = UserPrefs.getUserId(PaperBankApplication.getAppContext());
                Map<String, Object> params = new HashMap<>();
                params.put("userId", userId);

                if ("1".equals(bindType)) { // 支付宝
                    params.put("withDrawWay", "1");
                    params.put("name", aliAccount.getName());
                    params.put("account", aliAccount.getAccount());
                } else if ("3".equals(bindType)) { // 银行卡
                    params.put("withDrawWay", "3");
                    params.put("name", bankAccount.getName());
                    params.put("account", bankAccount.getAccount());
                } else if ("2".equals(bindType)) { // 微信
                    params.put("withDrawWay", "2");
                    params.put("name", wxAccount.getName());
                    params.put("account", wxAccount.getAccount());
                }

                // Amount and points come from the preview response, so the request matches what
                // the dialog showed.
                params.put("withDrawSum", "" + (response.getData().getWithdrawalMoney()));
                params.put("termId", "1");
                params.put("withDrawPoint", "" + response.getData().getWithdrawalPoint());
                // The reply is request code 1. Success opens the withdrawal detail screen, and
                // failure shows the server message through showReplyFailed.
                getPresenter().withdraw(params);
                alertDialog.dismiss();
            }
        });

        dialogExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
        // Set after show(); it still stops taps outside the dialog from closing it.
        alertDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Request codes: 0 point balance, 1 withdrawal created, 2 exchange rates, 3 bound accounts, 4
     * bind result, 5 withdrawal preview, 6 reload, 7 Alipay auth info, 8 Alipay unbound.
     */
    @Override
    public void showReply(Object itemData, int requestCode) {
        // Each case casts itemData to the response type for its code. The presenter must pair
        // every code with that exact type, or the cast fails.
        switch (requestCode) {
            case 0:
                PointResponse pointResponse = (PointResponse) itemData;
                // The balance is ignored when the data or point string is missing, so the old
                // value stays on screen.
                if (pointResponse.getData() != null && !TextUtils.isEmpty(pointResponse.getData().getPoint())) {
                    points = pointResponse.getData().getPoint();
                    mWalletPoints.setText(points);
                    if (!TextUtils.isEmpty(rateTop) && !TextUtils.isEmpty(rateLow)) {
                        // Converts the point balance to a whole-yuan limit. With points "1000",
                        // rateLow "1" and rateTop "100" it is 1000 × 1 / 100 = 10, so the hint
                        // reads "可提：10元". This runs only if the rate response (case 2) has already
                        // stored both rates. If points arrive first, the hint and the "all" button
                        // stay hidden.
                        maxAmount = Float.parseFloat(points) * Float.parseFloat(rateLow) / Float.parseFloat(rateTop);
                        mWalletEdit.setHint("可提：" + (int) maxAmount + "元");
                        walletAllBtn.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 1:
                WithdrawResponse2 withdrawResponse2 = (WithdrawResponse2) itemData;
                if (withdrawResponse2 != null && withdrawResponse2.getData() != null) {
                    // Finishes this screen after opening the detail, so Back from the detail does
                    // not return to the filled-in form.
                    Intent intent = new Intent(TixianNewActivity.this, WithdrawDepositDetailActivity.class);
                    intent.putExtra("id", withdrawResponse2.getData().getId());
                    startActivity(intent);
                    finish();
                }
                break;
            case 2:
                RangeResponse rangeResponse = (RangeResponse) itemData;
                // Rates are stored before the balance is requested, so the balance reply can
                // compute maxAmount.
                rateTop = rangeResponse.getData().getTop();
                rateLow = rangeResponse.getData().getLow();
                rateTv.setText(getResources().getString(R.string.exchange_ruler, rangeResponse.getData().getTop(), rangeResponse.getData().getLow()));
                getPresenter().loadUserPoints();
                break;
            case 3:
                AccountListResponse accountListResponse = (AccountListResponse) itemData;
                accountList = accountListResponse.getData();
                if (accountList != null) {
                    if (accountList.size() != 0) {
                        // Every entry is checked by type, and a later entry of the same type
                        // replaces the cached earlier one. Types other than 1, 2 and 3 are
                        // skipped.
                        for (int i = 0; i < accountList.size(); i++) {
                            if (accountList.get(i).getType() == 3) {//银行卡
                                bankAccount = accountList.get(i);
                                String bankNumber = bankAccount.getAccount();
                                // Numbers of 9 or more characters keep their first and last 4 and
                                // star the middle. For example, "6222021234567890" (16 chars)
                                // shows as "6222" + 8 stars + "7890". Shorter numbers are shown in
                                // full through a string resource.
                                if (bankNumber.length() >= 9) {
                                    String startWith = bankNumber.substring(0, 4);
                                    String endWith = bankNumber.substring(bankNumber.length() - 4);
                                    StringBuffer buffer = new StringBuffer();
                                    buffer.append("银行卡 (").append(startWith);
                                    for (int j = 0; j < bankNumber.length() - 8; j++) {
                                        buffer.append("*");
                                    }
                                    buffer.append(endWith).append(")");
                                    bankBindTitleTv.setText(buffer.toString());
                                } else {
                                    bankBindTitleTv.setText(getString(R.string.radio_bank, bankNumber));
                                }

                                // A bound method hides its bind button and shows its radio button
                                // instead.
                                bankBindBtn.setVisibility(View.GONE);
                                bankRb.setVisibility(View.VISIBLE);
                            } else if (accountList.get(i).getType() == 1) {//支付宝
                                aliAccount = accountList.get(i);
                                String aliNumber = aliAccount.getAccount();
                                if (aliNumber.length() >= 9) {
                                    String startWith = aliNumber.substring(0, 4);
                                    String endWith = aliNumber.substring(aliNumber.length() - 4);
                                    StringBuffer buffer = new StringBuffer();
                                    buffer.append("支付宝 (").append(startWith);
                                    for (int j = 0; j < aliNumber.length() - 8; j++) {
                                        buffer.append("*");
                                    }
                                    buffer.append(endWith).append(")");
                                    aliBindTitleTv.setText(buffer.toString());
                                } else {
                                    aliBindTitleTv.setText(getString(R.string.radio_alipay, aliNumber));
                                }

                                aliBindBtn.setVisibility(View.GONE);
                                aliRb.setVisibility(View.VISIBLE);
                            } else if (accountList.get(i).getType() == 2) {//微信
                                wxAccount = accountList.get(i);
                                wxBindTitleTv.setText("微信" + "（" + accountList.get(i).getName() + "）");
                                wxBindBtn.setVisibility(View.GONE);
                                wxRb.setVisibility(View.VISIBLE);
                            }
                        }
                        // The submit button is shown only when at least one account is bound.
                        mWalletTixian.setVisibility(View.VISIBLE);
                    } else {
                        // An empty or missing list puts all three rows back to their "please bind"
                        // prompts with bind buttons visible.
                        aliBindTitleTv.setText("提现至支付宝" + "\n" + "请绑定支付宝账号");
                        aliBindBtn.setVisibility(View.VISIBLE);
                        bankBindTitleTv.setText("提现至银行卡" + "\n" + "请绑定银行卡账号");
                        bankBindBtn.setVisibility(View.VISIBLE);
                        wxBindTitleTv.setText("提现至微信" + "\n" + "请绑定微信账号");
                        wxBindBtn.setVisibility(View.VISIBLE);
                    }
                } else {
                    aliBindTitleTv.setText("提现至支付宝" + "\n" + "请绑定支付宝账号");
                    aliBindBtn.setVisibility(View.VISIBLE);
                    bankBindTitleTv.setText("提现至银行卡" + "\n" + "请绑定银行卡账号");
                    bankBindBtn.setVisibility(View.VISIBLE);
                    wxBindTitleTv.setText("提现至微信" + "\n" + "请绑定微信账号");
                    wxBindBtn.setVisibility(View.VISIBLE);
                }
                break;
            case 4:
                AppPayBindResult bindResponse = (AppPayBindResult) itemData;
                // Status "1" reports success and reloads the account list, so the new account
                // appears at once. An empty status shows nothing.
                if (!TextUtils.isEmpty(bindResponse.getData().getStatus())) {
                    if (bindResponse.getData().getStatus().equals("1")) {
                        AppUtils.showToast(TixianNewActivity.this, "账号绑定成功");
                        getPresenter().loadBoundAccounts();
                    } else {
                        AppUtils.showToast(TixianNewActivity.this, "账号绑定失败");
                    }
                }
                break;
            case 5://提现
                WithdrawalResponse withdrawalResponse = (WithdrawalResponse) itemData;
                showWithdrawConfirm(withdrawalResponse);
                break;
            case 6:
                // Code 6 just reloads the bound accounts.
                getPresenter().loadBoundAccounts();
                break;
            case 7://支付宝认证
                AlipayResult authTokenResponse = (AlipayResult) itemData;
                if (authTokenResponse != null) {
                    // The data string is the signed auth info handed to the Alipay AuthTask.
                    startAlipayAuth(authTokenResponse.getData());
                }
                break;
            case 8://解绑支付宝成功...
                // Clears the Alipay account and the selection, so the next submit asks the user to
                // choose a method again.
                aliAccount = null;
                bindType = null;
                aliBindRl.setBackgroundResource(R.drawable.radius8_wihte_bg);
                aliBindTitleTv.setText("提现至支付宝" + "\n" + "请绑定支付宝账号");
                aliBindBtn.setVisibility(View.VISIBLE);
                aliRb.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void showReplyFailed(Object reply, int requestCode) {
        // Only withdraw (1) and preview (5) failures are shown; failures for other codes are
        // ignored. Code 1 shows the message only when the reply also carries data, while code 5
        // always shows it.
        switch (requestCode) {
            case 1:
                WithdrawResponse2 withdrawResponse2 = (WithdrawResponse2) reply;
                if (withdrawResponse2 != null && withdrawResponse2.getData() != null) {
                    showConfirmDialog(withdrawResponse2.getMessage());
                }
                break;
            case 5:
                WithdrawalResponse withdrawalResponse = (WithdrawalResponse) reply;
                showConfirmDialog(withdrawalResponse.getMessage());
                break;
        }
    }
}
