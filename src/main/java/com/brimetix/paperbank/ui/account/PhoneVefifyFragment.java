/*
 * Runs an SMS-code login form in which every tap goes through one click handler that checks the
 * inputs before any presenter call. The send button is disabled and a 60-second countdown starts
 * as soon as a code is asked for, without waiting for the reply; only a failed send stops it
 * early. The phone field joins the two login replies: it is set just before loginWithCode and read
 * again when that reply comes back. Closing the form puts FragmentLogin back into the same frame.
 */
package com.brimetix.paperbank.ui.account;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.brimetix.paperbank.PaperBankApplication;
import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.BaseMvpFragment;
import com.brimetix.paperbank.bean.UserInfoResponse;
import com.brimetix.paperbank.ui.WebViewActivity;
import com.brimetix.paperbank.ui.account.presenter.AccountLoginPresenter;
import com.brimetix.paperbank.ui.account.view.AccountLoginView;
import com.brimetix.paperbank.ui.main.MainActivity;
import com.brimetix.paperbank.utils.AppInstallUtil;
import com.brimetix.paperbank.utils.AppUtils;
import com.brimetix.paperbank.utils.UserPrefs;

/**
 * SMS-code login, shown in ActivityLogin's login_frame. The phone gets a code (presenter sendCode,
 * reply 8), the code logs in (loginWithCode, /admin/verificationLogin, reply 4), then the user info
 * is loaded (loadUserInfo, reply 3), its id stored and the main screen opened. Failed replies come back
 * through showReplyFailed with the same numbers, their message already shown.
 */
public class PhoneVefifyFragment extends BaseMvpFragment<AccountLoginView, AccountLoginPresenter> implements AccountLoginView {

    /**
     * Request-type tags that the presenter hands back to showReply and showReplyFailed; they must
     * match the numbers the presenter uses for each call.
     */
    private static final int USER_INFO = 3;
    private static final int CODE_LOGIN = 4;
    private static final int SEND_CODE = 8;
    /**
     * Verify type of the code sent for logging in.
     */
    private static final String LOGIN_CODE_TYPE = "3";

    private EditText phoneEdit;
    private EditText codeEdit;
    private TextView sendCodeTv;
    private CheckBox agreeCb;
    /**
     * The number the code was checked for; the user info is then asked for with it.
     */
    private String phone;

    /**
     * Runs 60000 ms in 1000 ms steps, so the label counts down to a few seconds and then the
     * button is restored by onFinish.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            sendCodeTv.setTextColor(Color.parseColor("#AAAAAA"));
            // Integer division truncates: with 59500 ms left the label shows 59.
            sendCodeTv.setText(millisUntilFinished / 1000 + "s后重新获取");
        }

        @Override
        public void onFinish() {
            resetSendButton();
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.screen_fragment_phone_verify, container, false);
        phoneEdit = (EditText) view.findViewById(R.id.screen_sms_phone_edit);
        codeEdit = (EditText) view.findViewById(R.id.screen_sms_code_edit);
        sendCodeTv = (TextView) view.findViewById(R.id.screen_sms_send_tv);
        agreeCb = (CheckBox) view.findViewById(R.id.screen_sms_agree_cb);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        sendCodeTv.setOnClickListener(listener);
        view.findViewById(R.id.screen_sms_login_btn).setOnClickListener(listener);
        view.findViewById(R.id.screen_sms_close_img).setOnClickListener(listener);
        view.findViewById(R.id.screen_sms_agreement_tv).setOnClickListener(listener);
        view.findViewById(R.id.screen_sms_privacy_tv).setOnClickListener(listener);
        return view;
    }

    private void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.screen_sms_close_img:
                AppInstallUtil.hideKeyboard(getView());
                // The keyboard is hidden first so it does not stay open over the password login
                // form that replaces this one in login_frame.
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.slide_top_in, R.anim.slide_bottom_in)
                        .replace(R.id.login_frame, new FragmentLogin())
                        .commit();
                break;
            case R.id.screen_sms_send_tv:
                // Only a lower bound on length is checked: 11 or more characters pass, so a
                // 12-character entry is still sent.
                String number = phoneEdit.getText().toString().trim();
                if (TextUtils.isEmpty(number)) {
                    AppUtils.showToast(getActivity(), "请输入手机号");
                    return;
                } else if (number.length() < 11) {
                    AppUtils.showToast(getActivity(), "请输入正确的手机号码");
                    return;
                }
                getPresenter().sendCode(number, LOGIN_CODE_TYPE);
                // Disabled before the reply arrives so that repeated taps during the countdown
                // cannot ask for more codes.
                sendCodeTv.setEnabled(false);
                countDownTimer.start();
                break;
            case R.id.screen_sms_login_btn:
                // The checks run in order and stop at the first failure, so at most one toast is
                // shown; the agreement box is checked last.
                String loginPhone = phoneEdit.getText().toString().trim();
                String code = codeEdit.getText().toString().trim();
                if (TextUtils.isEmpty(loginPhone)) {
                    AppUtils.showToast(getActivity(), "请输入手机号");
                    return;
                } else if (loginPhone.length() < 11) {
                    AppUtils.showToast(getActivity(), "请输入正确的手机号码");
                    return;
                } else if (TextUtils.isEmpty(code)) {
                    AppUtils.showToast(getActivity(), "请输入验证码");
                    return;
                } else if (code.length() < 6) {
                    AppUtils.showToast(getActivity(), "验证码错误");
                    return;
                } else if (!agreeCb.isChecked()) {
                    AppUtils.showToast(getActivity(), "请阅读协议后同意并勾选");
                    return;
                }
                AppInstallUtil.hideKeyboard(getView());
                // Saved before the call because the CODE_LOGIN reply carries nothing this fragment
                // reads; editing the field afterwards does not change the number used for the user
                // info.
                phone = loginPhone;
                getPresenter().loginWithCode(loginPhone, code);
                break;
            case R.id.screen_sms_agreement_tv:
                Intent agreement = new Intent(getActivity(), WebViewActivity.class);
                agreement.putExtra("title", "示例应用用户协议");
                agreement.putExtra("url", "https://203.0.113.10/img/forApp/registerAgreement.html");
                startActivity(agreement);
                break;
            case R.id.screen_sms_privacy_tv:
                Intent privacy = new Intent(getActivity(), WebViewActivity.class);
                privacy.putExtra("title", "示例应用隐私政策");
                privacy.putExtra("url", "https://203.0.113.10/img/forApp/agreement/privacyProcol.html");
                startActivity(privacy);
                break;
        }
    }

    /**
     * Undoes everything the countdown changed: colour, text and enabled state. Called both when
     * the timer ends and after a failed send.
     */
    private void resetSendButton() {
        sendCodeTv.setTextColor(Color.parseColor("#1EC281"));
        sendCodeTv.setText("获取验证码");
        sendCodeTv.setEnabled(true);
    }

    @Override
    public void showReply(Object object, int requestType) {
        switch (requestType) {
            case SEND_CODE:
                AppUtils.showToast(getActivity(), "验证码已发送");
                break;
            case CODE_LOGIN:
                // The code is right: the phone is the user name, and the user info finishes the
                // login.
                UserPrefs.setUserName(PaperBankApplication.getAppContext(), phone);
                getPresenter().loadUserInfo(phone);
                break;
            case USER_INFO:
                UserInfoResponse infoResponse = (UserInfoResponse) object;
                // A reply without data leaves the user on this screen with no toast and no id
                // stored, even though the user name was already saved at the CODE_LOGIN step.
                if (infoResponse != null && infoResponse.getData() != null) {
                    // This stored id is what ScanRequest later puts into its userId field.
                    UserPrefs.setUserId(PaperBankApplication.getAppContext(), infoResponse.getData().getId());
                    AppUtils.showToast(getActivity(), "登录成功");
                    startActivity(new Intent(getActivity(), MainActivity.class));
                    getActivity().finish();
                }
                break;
        }
    }

    @Override
    public void showReplyFailed(Object object, int requestType) {
        // Only a failed code send needs the button restored here; failed login or user-info
        // replies leave the form as it is for another try.
        if (requestType == SEND_CODE) {
            countDownTimer.cancel();
            resetSendButton();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the ticks from writing to sendCodeTv once the view is gone; the timer object is
        // kept, so a recreated view can start it again.
        countDownTimer.cancel();
    }

    @Override
    public AccountLoginPresenter createPresenter() {
        return new AccountLoginPresenter(lifecycleTransformer());
    }

    @Override
    public AccountLoginView getMvpView() {
        return this;
    }
}
