/*
 * Lets a user enter a phone number, password and six-digit SMS code, and drives an account flow
 * through AccountLoginPresenter using the accessToken passed in the fragment arguments. Three text
 * watchers turn the login button green only when all fields meet their lengths, and a 60-second
 * timer throttles resending the code. An SMS broadcast receiver is registered in onCreate, reads
 * incoming message bodies, and is unregistered in onDestroyView. Clicks go through onViewClicked:
 * sending a code starts the countdown, the login button calls checkCode, and the close button
 * clears stored credentials and returns to FragmentLogin. showReply branches on request types 8,
 * 7, 6 and 3, with type 3 saving the user id and name and opening MainActivity; showReplyFailed
 * restores the code button or shows the server message.
 */
package com.brimetix.paperbank.ui.account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.telephony.SmsMessage;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.brimetix.paperbank.bean.ActionResponse;
import com.brimetix.paperbank.bean.BaseResponse;
import com.brimetix.paperbank.bean.BindStateResponse;
import com.brimetix.paperbank.bean.UserInfoResponse;
import com.brimetix.paperbank.ui.account.presenter.AccountLoginPresenter;
import com.brimetix.paperbank.ui.account.view.AccountLoginView;
import com.brimetix.paperbank.ui.main.MainActivity;
import com.brimetix.paperbank.utils.AppUtils;
import com.brimetix.paperbank.utils.UserPrefs;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 绑定手机号
 */

public class BindingPhoneFragment extends BaseMvpFragment<AccountLoginView, AccountLoginPresenter> implements AccountLoginView {
    @BindView(R.id.phone_edit)
    EditText phoneEdit;
    @BindView(R.id.edit_password)
    EditText passwordEdit;
    @BindView(R.id.send_code_tv)
    TextView sendCodeTv;
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.close_img)
    ImageView closeImg;
    @BindView(R.id.code_et)
    EditText codeEt;
    Unbinder unbinder;

    private String accessToken;

    //sms广播
    private static final String SMS_RECEIVED_ACTION = "android.provider.Telephony.SMS_RECEIVED";
    /**
     * Created once per fragment instance and registered in onCreate; onDestroyView unregisters it
     * and sets this field to null, so it is never unregistered twice.
     */
    private SmsReceiver smsReceiver = new SmsReceiver();

    //验证码重发
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        // Called every 1000 ms during the 60000 ms countdown, while the send-code text stays
        // disabled.
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors the remaining time; for example, 45300 ms left shows 45.
            long send_second = millisUntilFinished / 1000;
            sendCodeTv.setTextColor(Color.parseColor("#AAAAAA"));
            sendCodeTv.setText(send_second + "后重新获取");
        }

        @Override
        public void onFinish() {
            // Restores the active colour and label and re-enables the text, so another code can be
            // requested.
            sendCodeTv.setTextColor(Color.parseColor("#1EC281"));
            sendCodeTv.setText("获取验证码");
            sendCodeTv.setEnabled(true);
        }
    };

    //sms广播接收类
    private class SmsReceiver extends BroadcastReceiver {
        /**
         * Reads the raw PDUs from the SMS_RECEIVED extras and decodes each one into an SmsMessage,
         * so a text split over several PDUs is handled one part at a time.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            Object[] myOBJpdus = (Object[]) bundle.get("pdus");

            for (Object myOBJpdu : myOBJpdus) {
                SmsMessage message = SmsMessage.createFromPdu((byte[]) myOBJpdu);
                String smsBody = message.getMessageBody(); // 短信内容

                keepDigits(smsBody);
            }
        }
    }

    //输入框监听
    private void initTextWatchers() {
        // Each of the three watchers re-checks all three fields, so whichever field changes last
        // decides the background: green needs an 11-character phone, a password of at least 6
        // characters and a code of exactly 6.
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    //第一位为1才能继续输入
                    if (s.length() == 1 && !"1".equals(s.toString())) {
                        // A first character other than 1 is removed at once. Deleting inside
                        // afterTextChanged fires this watcher again with an empty field, which
                        // greys the button. The check runs only while the field holds a single
                        // character.
                        s.delete(0, 1);
                    } else {
                        //手机号满11位 且 密码大于等于6位
                        String password = passwordEdit.getText().toString();
                        String code = codeEt.getText().toString();

                        // Example: phone 13800000000, password abc123 and code 123456 give green;
                        // a five-digit code keeps the button grey.
                        if (s.toString().length() == 11 && password.length() >= 6 && code.length() == 6) {
                            loginBtn.setBackgroundResource(R.mipmap.land_green);
                        } else {
                            loginBtn.setBackgroundResource(R.mipmap.land_gray);
                        }
                    }
                } else {
                    loginBtn.setBackgroundResource(R.mipmap.land_gray);
                }
            }
        });

        codeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    //手机号满11位 且 密码大于等于6位 且 验证码6位
                    String phone = phoneEdit.getText().toString();
                    String password = passwordEdit.getText().toString();

                    if (s.toString().length() == 6 && phone.length() == 11 && password.length() >= 6) {
                        loginBtn.setBackgroundResource(R.mipmap.land_green);
                    } else {
                        loginBtn.setBackgroundResource(R.mipmap.land_gray);
                    }
                } else {
                    loginBtn.setBackgroundResource(R.mipmap.land_gray);
                }
            }
        });

        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    //手机号满11位 且 密码大于等于6位 且 验证码满6位
                    String phone = phoneEdit.getText().toString();
                    String code = codeEt.getText().toString();

                    // The password needs only a minimum length, unlike the fixed lengths required
                    // for the phone and the code.
                    if (s.toString().length() >= 6 && phone.length() == 11 && code.length() == 6) {
                        loginBtn.setBackgroundResource(R.mipmap.land_green);
                    } else {
                        loginBtn.setBackgroundResource(R.mipmap.land_gray);
                    }
                } else {
                    loginBtn.setBackgroundResource(R.mipmap.land_gray);
                }
            }
        });
    }

    //注册监听手机短信广播
    private void registerSmsReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(SMS_RECEIVED_ACTION);
        // Priority 1000 places this receiver early among the receivers of the ordered SMS
        // broadcast.
        filter.setPriority(1000);
        // Registered on the host activity, so the unregister in onDestroyView must go through the
        // same activity.
        getActivity().registerReceiver(smsReceiver, filter);
    }

    /**
     * Dispatches success replies by request type. Each branch casts object to the response class
     * it expects, so the presenter must deliver the matching class for each type.
     */
    @Override
    public void showReply(Object object, int requestType) {
        switch (requestType) {
            //获取验证码 成功
            case 8:
                ActionResponse sendCodeResponse = (ActionResponse) object;
                // Only a code equal to the string 200 counts as success; any other reply is
                // ignored here without a message.
                if (sendCodeResponse != null && "200".equals(sendCodeResponse.code)) {
                    AppUtils.showToast(getActivity(), "验证码已发送");
                }
                break;

            //注册 成功
            case 7:
                ActionResponse actionResponse = (ActionResponse) object;
                if (actionResponse != null && "200".equals(actionResponse.code)) {
                    String phone = phoneEdit.getText().toString();
                    String pwd = passwordEdit.getText().toString();
                    // Sends the phone and password, read from the fields at reply time, together
                    // with the stored accessToken and two fixed "1" arguments.
                    getPresenter().registerAccount(accessToken, "1", "1", phone, pwd);
                }
                break;
            //绑定手机号 成功
            case 6:
                BindStateResponse bindStateResponse = (BindStateResponse) object;
                if (bindStateResponse != null && "200".equals(bindStateResponse.code)) {
                    AppUtils.showToast(getActivity(), bindStateResponse.getMessage());

                    String boundPhone = phoneEdit.getText().toString();
                    // After a successful bind, user info is requested by the phone number still
                    // shown in the field.
                    getPresenter().loadUserInfo(boundPhone);
                }
                break;

            //登录 成功
            case 3:
                UserInfoResponse infoResponse = (UserInfoResponse) object;
                if (infoResponse != null && infoResponse.getData() != null) {
                    UserPrefs.setUserId(PaperBankApplication.getAppContext(), infoResponse.getData().getId());
                    UserPrefs.setUserName(PaperBankApplication.getAppContext(), infoResponse.getData().getUserName());

                    AppUtils.showToast(getActivity(), infoResponse.getMessage());
                    startActivity(new Intent(getActivity(), MainActivity.class));
                    // The activity is finished after MainActivity starts, so pressing back does
                    // not return to this screen.
                    getActivity().finish();
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle data = getArguments();
        // getArguments must not be null. If the accessToken key is missing, the current value is
        // kept, which is null on first creation.
        accessToken = data.getString("accessToken", accessToken);

        //注册监听短信广播
        registerSmsReceiver();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_binding_phone, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The watchers attach to the EditTexts that were just bound, so this call must come after
        // ButterKnife.bind.
        initTextWatchers();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the view fields to null, so the timer is cancelled next to keep onTick
        // and onFinish from touching sendCodeTv.
        unbinder.unbind();

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // This field is null after the first pass, so a repeated onDestroyView skips
        // unregisterReceiver, which throws for a receiver that is no longer registered.
        if (smsReceiver != null) {
            getActivity().unregisterReceiver(smsReceiver);
            smsReceiver = null;
        }
    }

    @OnClick({R.id.send_code_tv, R.id.login_btn, R.id.close_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //关闭按钮
            case R.id.close_img:
                // Drops the WEIXIN authorization through UMShareAPI and blanks the four stored
                // credential values before returning to the login form.
                UMShareAPI.get(getActivity()).deleteOauth(getActivity(), SHARE_MEDIA.WEIXIN, null);

                UserPrefs.setRandomKey(getActivity(), "");
                UserPrefs.setSecurityToken(getActivity(), "");
                UserPrefs.setUserId(getActivity(), "");
                UserPrefs.setUserName(getActivity(), "");

                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                FragmentLogin loginFragment = new FragmentLogin();
                // Replaces login_frame, the container in ActivityLogin's layout, with a new
                // FragmentLogin; unlike the activity's own transaction, plain commit throws if the
                // state is already saved.
                transaction.setCustomAnimations(R.anim.slide_top_in, R.anim.slide_bottom_in).replace(R.id.login_frame, loginFragment).commit();
                break;

            //发送验证码
            case R.id.send_code_tv:
                String phone = phoneEdit.getText().toString();
                // Only emptiness and a minimum of 11 characters are checked, so longer input
                // passes.
                if (TextUtils.isEmpty(phone)) {
                    AppUtils.showToast(getActivity(), "请输入手机号");
                    return;
                } else if (phone.length() < 11) {
                    AppUtils.showToast(getActivity(), "请输入正确的手机号码");
                    return;
                }

                //发送验证码,倒计时
                getPresenter().sendCode(phone, "1");
                // The text is disabled before the countdown starts, so it cannot be tapped again
                // until onFinish or a failed type-8 reply re-enables it.
                sendCodeTv.setEnabled(false);
                countDownTimer.start();
                break;

            //登录按钮
            case R.id.login_btn:
                String phoneNumber = phoneEdit.getText().toString();
                String code = codeEt.getText().toString();

                // The checks run in order and stop at the first failure: empty phone, phone under
                // 11 characters, empty code, then code under 6 characters. The password is not
                // checked on this path.
                if (TextUtils.isEmpty(phoneNumber)) {
                    AppUtils.showToast(getActivity(), "请输入手机号");
                    return;
                } else if (phoneNumber.length() < 11) {
                    AppUtils.showToast(getActivity(), "请输入正确的手机号码");
                    return;
                } else if (TextUtils.isEmpty(code)) {
                    AppUtils.showToast(getActivity(), "请输入验证码");
                    return;
                } else if (code.length() < 6) {
                    AppUtils.showToast(getActivity(), "验证码错误");
                    return;
                }

                // Sends the phone number, the fixed argument "3" and the entered code to the
                // presenter.
                getPresenter().checkCode(phoneNumber, "3", code);
                break;
        }
    }

    /**
     * Shows the server message for failed types 8, 7 and 6; any other type, including 3, does
     * nothing.
     */
    @Override
    public void showReplyFailed(Object object, int requestType) {
        BaseResponse baseResponse;
        switch (requestType) {
            //发验证码,重发验证码 错误
            case 8:
                baseResponse = (ActionResponse) object;
                if (baseResponse != null) {
                    // Stops the countdown and restores the send-code text at once, so a failed
                    // send can be retried without waiting the full 60 seconds.
                    countDownTimer.cancel();
                    sendCodeTv.setTextColor(Color.parseColor("#1EC281"));
                    sendCodeTv.setText("获取验证码");
                    sendCodeTv.setEnabled(true);

                    AppUtils.showToast(getActivity(), baseResponse.getMessage());
                }
                break;
            //注册 错误
            case 7:
                baseResponse = (ActionResponse) object;
                if (baseResponse != null) {
                    AppUtils.showToast(getActivity(), baseResponse.getMessage());
                }
                break;
            //绑定手机 错误
            case 6:
                baseResponse = (BindStateResponse) object;
                if (baseResponse != null) {
                    AppUtils.showToast(getActivity(), baseResponse.getMessage());
                }
                break;
        }
    }

    /**
     * 截取数字
     */
    private void keepDigits(String content) {
        // Collects only the characters 0 to 9 into a local buffer; for example, "Code: 12-34 56"
        // yields 123456.
        char[] codes = content.toCharArray();
        StringBuffer stringBuffer = new StringBuffer();
        for (int i =0; i < codes.length; i++) {
            if ((codes[i] >= '0') && (codes[i] <= '9')) {
                stringBuffer.append(codes[i]);
            }
        }
    }

    /**
     * The fragment implements AccountLoginView and returns itself from getMvpView, so it serves as
     * the presenter's own view.
     */
    @Override
    public AccountLoginPresenter createPresenter() {
        return new AccountLoginPresenter(lifecycleTransformer());
    }

    @Override
    public AccountLoginView getMvpView() {
        return this;
    }
}
