/*
 * Handles sign-in on one screen: phone and password login and WeChat authorization both send
 * requests through the presenter, whose replies return to showReply and chain into a user info
 * load before MainActivity opens. Text watchers on the two inputs switch the login button
 * background to green only while the phone text has exactly 11 characters and the password at
 * least 6. onClick checks the phone length, the password and the agreement checkbox before it
 * sends any request. The fields phone and accessToken carry state from one step to the next: phone
 * is set on the login click and reused when the token reply arrives, and accessToken from the
 * WeChat callback is handed to BindingPhoneFragment.
 */
package com.brimetix.paperbank.ui.account;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brimetix.paperbank.PaperBankApplication;
import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.BaseMvpFragment;
import com.brimetix.paperbank.bean.LoginBean;
import com.brimetix.paperbank.bean.TokenResponse;
import com.brimetix.paperbank.bean.UserInfoResponse;
import com.brimetix.paperbank.ui.WebViewActivity;
import com.brimetix.paperbank.ui.account.presenter.AccountLoginPresenter;
import com.brimetix.paperbank.ui.account.view.AccountLoginView;
import com.brimetix.paperbank.ui.main.MainActivity;
import com.brimetix.paperbank.utils.AppInstallUtil;
import com.brimetix.paperbank.utils.AppUtils;
import com.brimetix.paperbank.utils.ClickThrottle;
import com.brimetix.paperbank.utils.LogUtils;
import com.brimetix.paperbank.utils.UserPrefs;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Login screen that acts as its own MVP view. Presenter results come back through showReply, and
 * the type code picks the step: 1 is the password login token, 2 is the WeChat login result, 3 is
 * the user info that finishes the login.
 */
public class FragmentLogin extends BaseMvpFragment<AccountLoginView, AccountLoginPresenter> implements AccountLoginView {



    /**
     * Trimmed password captured on each login button click and passed straight to
     * loginWithPassword.
     */
    private String password;

    @BindView(R.id.login_register)
    TextView mRegisterBtn;
    @BindView(R.id.login_forget_psw)
    TextView mForgetBtn;
    @BindView(R.id.edit_username)
    EditText mEditName;
    @BindView(R.id.edit_password)
    EditText mEditPassword;
    @BindView(R.id.login_wechat)
    ImageView mWechatImg;
    @BindView(R.id.login_top)
    LinearLayout mLoginTop;
    @BindView(R.id.login_btn)
    Button loginbtn;
    @BindView(R.id.register_agreement)
    TextView registerAgreement;
    @BindView(R.id.sms_tv)
    TextView smsTv;
    @BindView(R.id.passhint_cb)
    CheckBox passhintCb;
    @BindView(R.id.priva_agreement)
    TextView privaAgreement;
    /**
     * Agreement checkbox; while it is unchecked, both login paths show a toast and send no
     * request.
     */
    @BindView(R.id.cb)
    CheckBox cb;

    /**
     * Filled from the WeChat authorization result and later put into BindingPhoneFragment's
     * arguments when the server reports state "1".
     */
    private String accessToken;
    private String openId;
    /**
     * Set to "1" just before WeChat authorization starts, then sent with loginByWechat from the
     * callback.
     */
    private String loginType;
    /**
     * Trimmed phone from the last login click; showReply case 1 saves it as the user name and
     * loads user info with it, so it must still hold that value when the reply arrives.
     */
    private String phone;

    /**
     * Receives the result of getPlatformInfo for WeChat. On success it starts the server-side
     * WeChat login; on error or cancel it shows a toast and calls deleteOauth for WeChat, so the
     * next tap starts authorization afresh.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // A null map ends the flow with no message; only the token and loginType go to
            // loginByWechat, whose reply comes back as requestCode 2.
            if (map != null) {
                accessToken = map.get("accessToken");
                openId = map.get("openid");
                getPresenter().loginByWechat(accessToken, loginType);
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // Logs the message and the integer action code before the user sees the same message
            // as a toast.
            LogUtils.logError("error", throwable.getMessage());
            LogUtils.logError("action", i + "");
            AppUtils.showToast(getActivity(), throwable.getMessage());
            UMShareAPI.get(getActivity()).deleteOauth(getActivity(), SHARE_MEDIA.WEIXIN, authListener);
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            AppUtils.showToast(getActivity(), "授权取消");
            UMShareAPI.get(getActivity()).deleteOauth(getActivity(), SHARE_MEDIA.WEIXIN, authListener);
        }
    };

    /**
     * Runs from onCreateView after binding, because every listener here uses bound views.
     */
    private void setupListeners() {

        passhintCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checked shows the password as plain text and unchecked masks it; either way the
                // cursor is moved to the end of the text after the switch.
                if (b) {
                    passhintCb.setButtonDrawable(R.mipmap.zhengyan);
                    mEditPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mEditPassword.setSelection(mEditPassword.getText().length());
                } else {
                    passhintCb.setButtonDrawable(R.mipmap.biyan);
                    mEditPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mEditPassword.setSelection(mEditPassword.getText().length());
                }
            }
        });

        mEditName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The local called name holds the password text. For example, 11 phone characters
                // with a 5-character password leaves the button grey, and typing a sixth password
                // character turns it green through the password watcher.
                if (!TextUtils.isEmpty(editable)) {
                    // A phone number must start with "1"; any other first character is removed
                    if (editable.length() == 1 && !"1".equals(editable.toString())) {
                        // This delete fires afterTextChanged again with empty text, which greys
                        // the button.
                        editable.delete(0, 1);
                    } else {
                        String name = mEditPassword.getText().toString();
                        if (editable.toString().length() == 11 && name.length() >= 6) {
                            loginbtn.setBackgroundResource(R.mipmap.land_green);
                        } else {
                            loginbtn.setBackgroundResource(R.mipmap.land_gray);
                        }
                    }
                } else {
                    loginbtn.setBackgroundResource(R.mipmap.land_gray);
                }

            }
        });
        mEditPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Mirrors the phone watcher, so the colour is right whichever field was edited
                // last: password of 6 or more characters and phone of exactly 11.
                if (!TextUtils.isEmpty(editable)) {
                    String name = mEditName.getText().toString();
                    if (editable.toString().length() >= 6 && name.length() == 11) {
                        loginbtn.setBackgroundResource(R.mipmap.land_green);
                    } else {
                        loginbtn.setBackgroundResource(R.mipmap.land_gray);
                    }
                } else {
                    loginbtn.setBackgroundResource(R.mipmap.land_gray);
                }

            }
        });
    }


    /**
     * One handler for seven views, dispatched by view id; FragmentLogin_ViewBinding wraps each
     * view in a debouncing listener that calls this method.
     */
    @OnClick({R.id.login_btn, R.id.login_register, R.id.login_forget_psw, R.id.login_wechat, R.id.priva_agreement, R.id.register_agreement, R.id.sms_tv})
    @SuppressLint("ResourceType")
    void onClick(View v) {
        switch (v.getId()) {
            // The three navigation cases replace this fragment in login_frame and never call
            // addToBackStack.
            case R.id.login_register:
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.slide_top_in, R.anim.slide_bottom_in)
                        .replace(R.id.login_frame, new FragmentRegister())
                        .commit();
                break;
            case R.id.sms_tv:
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.slide_top_in, R.anim.slide_bottom_in)
                        .replace(R.id.login_frame, new PhoneVefifyFragment())
                        .commit();
                break;
            case R.id.login_forget_psw:
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.slide_top_in, R.anim.slide_bottom_in)
                        .replace(R.id.login_frame, new FragmentForget())
                        .commit();
                break;
            // Both agreement links open WebViewActivity with "title" and "url" extras.
            case R.id.priva_agreement:
                Intent intent1 = new Intent(getActivity(), WebViewActivity.class);
                intent1.putExtra("title", "示例应用隐私政策");
                intent1.putExtra("url", "https://203.0.113.10/img/forApp/agreement/privacyProcol.html");
                startActivity(intent1);
                break;
            case R.id.register_agreement:
                Intent intent2 = new Intent(getActivity(), WebViewActivity.class);
                intent2.putExtra("title", "示例应用用户协议");
                intent2.putExtra("url", "https://203.0.113.10/img/forApp/registerAgreement.html");
                startActivity(intent2);
                break;
            case R.id.login_wechat:
                // A tap that ClickThrottle rejects returns here, before the analytics event below
                // is sent.
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                if(cb.isChecked()) {
                    if (AppInstallUtil.isWeChatInstalled(getActivity())) {
                        loginType = "1";
                        // Requests authorization when user info is fetched, so getPlatformInfo
                        // goes through WeChat authorization and answers in authListener.
                        UMShareConfig config = new UMShareConfig();
                        config.isNeedAuthOnGetUserInfo(true);
                        UMShareAPI.get(getActivity()).setShareConfig(config);

                        UMShareAPI.get(getActivity()).getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN, authListener);
                    } else {
                        AppUtils.showToast(getActivity(), "请先安装微信客户端");
                    }
                }else {
                    AppUtils.showToast(getActivity(),"请阅读协议后同意并勾选");
                }
                // Sent for every tap that gets past the throttle, whether or not authorization
                // started.
                MobclickAgent.onEvent(getActivity(),"2_0_3");
                break;
            case R.id.login_btn:
                // Both inputs are trimmed, so leading and trailing spaces do not count toward the
                // length checks below.
                phone = mEditName.getText().toString().trim();
                password = mEditPassword.getText().toString().trim();
                if(getActivity() != null){
                    AppInstallUtil.hideKeyboard(getView());
                }
                // Checks run in order (short phone, empty password, short password, agreement) and
                // only the first failure is shown. The phone check rejects fewer than 11
                // characters, so 10 fails while 12 passes on to the password checks.
                if (phone.length() < 11) {
                    AppUtils.showToast(getActivity(), "请输入正确的手机号");
                    return;
                } else if (TextUtils.isEmpty(password)) {
                    AppUtils.showToast(getActivity(), "请输入密码");
                    return;
                } else if (password.length() < 6) {
                    AppUtils.showToast(getActivity(), "请输入正确的密码");
                    return;
                } else if(cb.isChecked()){
                    // The token reply arrives in showReply as requestCode 1.
                    getPresenter().loginWithPassword(phone, password);
                }else {
                    AppUtils.showToast(getActivity(),"请阅读协议后同意并勾选");
                }

                // Reached only after the length checks pass, so it also counts clicks that the
                // unchecked agreement box stopped.
                MobclickAgent.onEvent(getActivity(),"2_0_1");
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle
            savedInstanceState) {
        // Inflated with a null parent, so the layout params of the XML root are not resolved
        // against container.
        final View view = inflater.inflate(R.layout.fragment_login_layout, null);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        setupListeners();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields until the next onCreateView binds them again; a second unbind on
        // the same Unbinder throws.
        unbinder.unbind();
    }

    @Override
    public AccountLoginPresenter createPresenter() {
        // The presenter receives the base class's lifecycleTransformer.
        return new AccountLoginPresenter(lifecycleTransformer());
    }

    @Override
    public void showReply(Object o, int requestCode) {
        // Each case casts o to the type its code expects; a null reply or null data does nothing
        // and leaves the user on this screen.
        switch (requestCode) {
            // Password login result
            case 1:
                // The token and random key are saved before user info is requested with the same
                // phone. That request's result arrives as requestCode 3.
                TokenResponse tokenResponse = (TokenResponse) o;
                if (tokenResponse != null && tokenResponse.getData() != null) {
                    UserPrefs.setRandomKey(PaperBankApplication.getAppContext(), tokenResponse.getData().getRandomKey());
                    UserPrefs.setSecurityToken(PaperBankApplication.getAppContext(), tokenResponse.getData().getToken());
                    UserPrefs.setUserName(PaperBankApplication.getAppContext(), phone);
                    getPresenter().loadUserInfo(phone);
                }
                break;
            // WeChat login result: state "1" needs a bound phone, state "2" is already bound
            case 2:
                LoginBean loginBean = (LoginBean) o;
                // User name, random key and token are saved before the state check, so they are
                // stored even when the account goes on to phone binding.
                if (loginBean != null && loginBean.getData() != null) {
                    UserPrefs.setUserName(PaperBankApplication.getAppContext(), loginBean.data.userName);
                    UserPrefs.setRandomKey(PaperBankApplication.getAppContext(), loginBean.data.randomKey);
                    UserPrefs.setSecurityToken(PaperBankApplication.getAppContext(), loginBean.data.token);
                    if ("1".equals(loginBean.getData().state)) {
                        Fragment fragment = new BindingPhoneFragment();
                        Bundle bundle = new Bundle();
                        // This is the WeChat token kept from authListener, not the server token
                        // saved just above.
                        bundle.putString("accessToken", accessToken);
                        fragment.setArguments(bundle);
                        getFragmentManager().beginTransaction()
                                .setCustomAnimations(R.anim.slide_top_in, R.anim.slide_bottom_in)
                                .replace(R.id.login_frame, fragment)
                                .commit();
                    } else if ("2".equals(loginBean.getData().state)) {
                        getPresenter().loadUserInfo(loginBean.data.userName);
                    }
                }
                break;
            // User info loaded: finish login
            case 3:

                UserInfoResponse userInfoBean = (UserInfoResponse) o;
                // Stores the user id, then opens MainActivity and finishes the host activity, so
                // Back does not return to the login screen.
                if (userInfoBean != null && userInfoBean.getData() != null) {
                    UserPrefs.setUserId(PaperBankApplication.getAppContext(), userInfoBean.getData().getId());
                    AppUtils.showToast(getActivity(), "登录成功");
                    Intent intent1 = new Intent(getActivity(), MainActivity.class);
                    startActivity(intent1);
                    getActivity().finish();
                }
                break;
            // Any other code is ignored.
            default:
        }
    }

    @Override
    public void showReplyFailed(Object o, int requestCode) {

    }

    @Override
    public AccountLoginView getMvpView() {
        // The fragment implements AccountLoginView itself, so it returns itself.
        return this;
    }
}
