/*
 * Runs the registration screen. Three text watchers turn the submit button grey or green as the
 * fields change. The send-code button asks the presenter for an SMS code and then counts down, and
 * the submit button checks the input before calling register. Presenter callbacks move the flow
 * along: code 1 starts the countdown, code 3 takes the registration result and starts a password
 * login with it, and code 4 stores the name, id, random key and token in UserPrefs and then leaves
 * the screen. The shared static timer is built when it is needed in showReply, and it is dropped
 * both when it finishes and when the fragment pauses.
 */
package com.brimetix.paperbank.ui.account;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brimetix.paperbank.PaperBankApplication;
import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.BaseMvpFragment;
import com.brimetix.paperbank.bean.RegisterResult;
import com.brimetix.paperbank.bean.TokenResponse;
import com.brimetix.paperbank.ui.WebViewActivity;
import com.brimetix.paperbank.ui.account.presenter.AccountVerifyPresenter;
import com.brimetix.paperbank.ui.account.view.AccountVerifyView;
import com.brimetix.paperbank.ui.main.MainActivity;
import com.brimetix.paperbank.utils.AppInstallUtil;
import com.brimetix.paperbank.utils.AppUtils;
import com.brimetix.paperbank.utils.UserPrefs;
import com.umeng.analytics.MobclickAgent;

/**
 * Registration screen: phone number, SMS code and password, with the agreement checkbox gating the
 * register call. Presenter results arrive through showReplyFailed and showReply, keyed by an int
 * code.
 */
public class FragmentRegister extends BaseMvpFragment<AccountVerifyView,AccountVerifyPresenter> implements AccountVerifyView{

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView. After that the
     * bound view fields below are null, so nothing may touch them once the view is destroyed.
     */
    private Unbinder unbinder;
    @BindView(R.id.register_user_edit)EditText mUserEdit;
    @BindView(R.id.register_mobmessage_edit)EditText mMobMessageEdit;
    @BindView(R.id.register_psw_edit)EditText mPswEdit;
    @BindView(R.id.register_sendmessage_btn)TextView mSendMessageBtn;
    @BindView(R.id.register_close) ImageView mRegisterClose;
    @BindView(R.id.register_agreement) TextView mRegisterAgreement;
    @BindView(R.id.login_btn)Button loginBtn;
    @BindView(R.id.priva_agreement)TextView privaAgreement;
    @BindView(R.id.cb)CheckBox cb;

    /**
     * Kept from the code 3 reply so that the code 4 reply, which carries only the token, can still
     * store the user name and id. It stays null if code 3 never arrived.
     */
    private RegisterResult registerResult;

    public static final long COUNTDOWN_MILLIS = 60 * 1000;
    /**
     * Static, so a single countdown is shared by every instance of this fragment. It holds the
     * send button it was built with, and it is set back to null when the countdown finishes or the
     * fragment pauses.
     */
    private static SendCodeTimer sCountDownTimer;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent. The fragment manager attaches the returned view to its
        // container afterwards.
        View view = inflater.inflate(R.layout.fragment_register_layout,null);
        unbinder = ButterKnife.bind(this,view);

        // The watchers read the bound fields, so this must run after ButterKnife.bind.
        bindTextWatchers();

        return view;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and click listeners. The countdown, which may still hold
        // the send button, has already been stopped in onPause, because onPause runs before this
        // in the fragment lifecycle.
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling stops the ticks, and onFinish puts the button back to its ready state so a
        // new code can be requested.
        if (null != sCountDownTimer) {
            sCountDownTimer.cancel();
            sCountDownTimer.onFinish();
            sCountDownTimer = null;
        }
    }



    /**
     * Adds one watcher per field. On every change each watcher re-reads the other two fields and
     * turns the submit button green only when all three meet the length rules, otherwise grey. The
     * colour is only a hint: onClick checks the input again and never looks at it.
     */
    private void bindTextWatchers() {
        mUserEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    // The phone number must start with "1". Any other first character is deleted
                    // at once, which re-enters this watcher with empty text and greys the button.
                    if(s.length() == 1){
                        if(!"1".equals(s.toString())){
                            s.delete(0,1);
                            return;
                        }
                    }
                    String user = mMobMessageEdit.getText().toString();
                    String psw = mPswEdit.getText().toString();
                    // Green needs an 11-character number, a 6-character code and a password of at
                    // least 6. For example, lengths 11, 6 and 8 give green, while 11, 5 and 8 give
                    // grey.
                    if(s.toString().length() ==11 && user.length() == 6 && psw.length() >= 6){
                        loginBtn.setBackgroundResource(R.mipmap.land_green);
                    }else{
                        loginBtn.setBackgroundResource(R.mipmap.land_gray);
                    }
                } else {
                    loginBtn.setBackgroundResource(R.mipmap.land_gray);
                }
            }
        });

        mPswEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {

                    String user = mUserEdit.getText().toString();
                    String psw = mMobMessageEdit.getText().toString();
                    // Same rule as the number watcher, seen from the password field: this field
                    // needs at least 6 characters, with the number at 11 and the code at exactly
                    // 6.
                    if(s.toString().length() >=6 && user.length() == 11 && psw.length() ==6){
                        loginBtn.setBackgroundResource(R.mipmap.land_green);
                    }else{
                        loginBtn.setBackgroundResource(R.mipmap.land_gray);
                    }
                } else {
                    loginBtn.setBackgroundResource(R.mipmap.land_gray);
                }
            }
        });

        mMobMessageEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {

                    String user = mUserEdit.getText().toString();
                    String psw = mPswEdit.getText().toString();
                    if(s.toString().length() >=6 && user.length() == 11 && psw.length() >=6){
                        loginBtn.setBackgroundResource(R.mipmap.land_green);
                    }else{
                        loginBtn.setBackgroundResource(R.mipmap.land_gray);
                    }
                } else {
                    loginBtn.setBackgroundResource(R.mipmap.land_gray);
                }
            }
        });
    }

    /**
     * One handler serves the five clickable views. Each branch reads the fields again at click
     * time rather than relying on the watchers' colour.
     */
    @OnClick({R.id.register_sendmessage_btn,R.id.register_close,R.id.register_agreement,R.id.login_btn,R.id.priva_agreement})
    void onClick(View view){
        switch (view.getId()){
            case R.id.register_sendmessage_btn:
                // Trimmed before checking. Only fewer than 11 characters is rejected here, so a
                // 12-character entry still reaches sendCode.
                phoneNumber = mUserEdit.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNumber)) {
                    AppUtils.showToast(getActivity(), "请输入手机号码");
                    return;
                } else if (phoneNumber.length() < 11) {
                    AppUtils.showToast(getActivity(), "请输入正确的手机号");
                    return;
                }
                // 发送验证码到服务端
                getPresenter().sendCode(phoneNumber,"1");
                // Stays disabled until the presenter reports back. Code 1 in showReplyFailed
                // re-enables it, and code 1 in showReply starts the countdown.
                mSendMessageBtn.setEnabled(false);
                break;

            case R.id.register_close:
                if (getActivity() != null) {
                    AppInstallUtil.hideKeyboard(getView());
                    // Swaps this fragment for the login fragment in the same container. Nothing is
                    // added to the back stack, so the return to login is a replacement.
                    getFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.slide_top_in,R.anim.slide_bottom_in)
                            .replace(R.id.login_frame,new FragmentLogin())
                            .commit();
                }
                break;

            case R.id.register_agreement:
                // Opens the agreement page in the in-app web view, passing the title and the page
                // address as extras, and then logs an analytics event.
                Intent intent = new Intent(getActivity(),WebViewActivity.class);
                intent.putExtra("title","注册协议");
                intent.putExtra("url","https://203.0.113.10/img/forApp/registerAgreement.html");
                startActivity(intent);
                MobclickAgent.onEvent(getActivity(),"1_0_2");
                break;
            case R.id.priva_agreement:
                // Same web view as the registration agreement, with the privacy page, and no
                // analytics event is sent.
                Intent intent1 = new Intent(getActivity(),WebViewActivity.class);
                intent1.putExtra("title","示例App隐私政策");
                intent1.putExtra("url","https://203.0.113.10/img/forApp/agreement/privacyProcol.html");
                startActivity(intent1);
                break;
            case R.id.login_btn:
                // The checks run in order and stop at the first failure with a toast: number
                // present and at least 11 characters, code present, password 6 to 20 characters,
                // and no special characters according to AppInstallUtil.containsSpecialChars.
                phoneNumber = mUserEdit.getText().toString().trim();
                String messageCode = mMobMessageEdit.getText().toString().trim();
                String pwd = mPswEdit.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNumber)) {
                    AppUtils.showToast(getActivity(), "请输入手机号码");
                    return;
                } else if (phoneNumber.length() < 11) {
                    AppUtils.showToast(getActivity(), "请输入正确的手机号");
                    return;
                }else  if(TextUtils.isEmpty(messageCode)){
                    AppUtils.showToast(getActivity(),"请输入验证码");
                    return;
                }else if(TextUtils.isEmpty(pwd)){
                    AppUtils.showToast(getActivity(),"请设置6-20位字母与数字，或两个组合");
                    return;
                }else if(pwd.length() < 6 || pwd.length() > 20){
                    AppUtils.showToast(getActivity(),"请设置6-20位字母与数字，或两个组合");
                    return;
                }else if(AppInstallUtil.containsSpecialChars(pwd)){
                    AppUtils.showToast(getActivity(),"密码不能包含特殊字符！");
                    return;
                }
                if(getActivity() != null){
                    AppInstallUtil.hideKeyboard(this.getView());
                }
                // The agreement checkbox is checked last, after the keyboard is hidden. If it is
                // unchecked, only a toast is shown, and the analytics event below is sent in both
                // cases.
                if(cb.isChecked()){
                    getPresenter().register(phoneNumber, "1" ,messageCode,pwd);
                }else{
                    AppUtils.showToast(getActivity(),"请阅读协议后同意并勾选");
                }
                MobclickAgent.onEvent(getActivity(),"1_0_1");
                break;
        }
    }

    private String phoneNumber;

    /**
     * Only code 1, a failed send-code request, is handled. It re-enables the button that onClick
     * disabled, and any other failure code is ignored here.
     */
    @Override
    public void showReplyFailed(Object t, int code) {
        switch (code) {
            case 1:
                mSendMessageBtn.setEnabled(true);
                break;
        }
    }

    @Override
    public void showReply(Object t, int code) {
        switch (code) {
            case 1:
                // 倒计时
                if (sCountDownTimer == null) {
                    sCountDownTimer = new SendCodeTimer(mSendMessageBtn, 60 * 1000, 1000);
                }
                sCountDownTimer.start();
                break;
            case 2:
                break;
            case 3:
                  // The cast assumes that code 3 carries a RegisterResult. The user name and
                  // password from its data go straight into loginWithPassword, and code 4 below
                  // reads the same registerResult.
                  registerResult = (RegisterResult) t;
                  if(registerResult != null && registerResult.getData() != null){
                      String userName = registerResult.getData().getUserName();
                      String password = registerResult.getData().getUserPassword();
                      getPresenter().loginWithPassword(userName,password);
                  }
                // The toast is shown even when the result or its data is null and no login was
                // started.
                AppUtils.showToast(getActivity(),"注册成功");
                break;
            case 4:
                // Uses the registerResult saved by code 3. If it is missing, the name and id are
                // not stored, but the token below still is.
                if(registerResult != null && registerResult.getData() != null){
                    UserPrefs.setUserName(PaperBankApplication.getAppContext(),registerResult.getData().getUserName());
                    UserPrefs.setUserId(PaperBankApplication.getAppContext(),registerResult.getData().getId());
                }
                // The cast assumes that code 4 carries a TokenResponse. A null response or null
                // data skips storing the random key and token.
                TokenResponse tokenResponse = (TokenResponse)t;
                if(tokenResponse != null && tokenResponse.getData() != null){
                    UserPrefs.setRandomKey(PaperBankApplication.getAppContext(),tokenResponse.getData().getRandomKey());
                    UserPrefs.setSecurityToken(PaperBankApplication.getAppContext(),tokenResponse.getData().getToken());
                }
                // If the hosting activity was opened with Login_Flag set to token_pass, it simply
                // closes after storing. Otherwise MainActivity starts, receiving Is_First when the
                // activity has that extra, and this activity closes.
                String str = getActivity().getIntent().getStringExtra("Login_Flag");
                if(!TextUtils.isEmpty(str) && "token_pass".equals(str)){
                    getActivity().finish();
                    return;
                }
                Intent intent = new Intent(getActivity(),MainActivity.class);
                if(!TextUtils.isEmpty(getActivity().getIntent().getStringExtra("Is_First"))){
                    intent.putExtra("Is_First",getActivity().getIntent().getStringExtra("Is_First"));
                }
                startActivity(intent);
                getActivity().finish();
                break;
        }
    }

    /**
     * Drives the send button's label, colour and enabled state during the countdown. Being an
     * inner class, it can clear the outer static field when it finishes.
     */
    private class SendCodeTimer extends CountDownTimer {
        private TextView sendButton;

        public SendCodeTimer(TextView button, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.sendButton = button;
        }

        public void setSendButton(Button sendButton) {
            this.sendButton = sendButton;
        }

        /**
         * 计时结束
         */
        @Override
        public void onFinish() {
            // Restores the ready label and green colour. onPause also calls this directly after
            // cancel, to reset the button at once.
            sendButton.setText("获取验证码");
            sendButton.setTextColor(Color.parseColor("#1EC281"));
            sendButton.setEnabled(true);
            // Set to null so the next code 1 in showReply builds a new timer.
            sCountDownTimer = null;
        }

        /**
         * 计时中
         */
        @Override
        public void onTick(long millisUntilFinished) {
            sendButton.setTextColor(Color.parseColor("#AAAAAA"));
            // Integer division shows whole seconds. For example, 42 500 ms left shows 42s.
            sendButton.setText(millisUntilFinished / 1000 + "s后重新获取");
            // Disabled again on every tick, so the button stays off for the whole countdown even
            // if a code 1 failure re-enabled it in between.
            sendButton.setEnabled(false);
        }

    }

    @Override
    public AccountVerifyPresenter createPresenter() {
        // The presenter is given lifecycleTransformer() from the base class. Its results come back
        // through showReply and showReplyFailed, because getMvpView returns this fragment.
        return new AccountVerifyPresenter(lifecycleTransformer());
    }

    @Override
    public AccountVerifyView getMvpView() {
        return this;
    }
}
