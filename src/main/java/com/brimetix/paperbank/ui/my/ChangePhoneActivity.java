/*
 * Keeps the number that last passed checkPhone in newPhone and sends a code to it. On confirm, the
 * typed number is checked against newPhone before the bind request goes out with the code and the
 * stored nickname. showReply handles both routes and counts a reply as a success only when it is a
 * BaseResponse with code "200". showReplyFailed only re-enables the send button. A SendCodeTimer
 * counts sixty seconds down on that button after a successful send and is cancelled in onDestroy.
 */
package com.brimetix.paperbank.ui.my;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brimetix.paperbank.PaperBankApplication;
import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.BaseMvpActivity;
import com.brimetix.paperbank.bean.BaseResponse;
import com.brimetix.paperbank.ui.my.presenter.CouponPresenter;
import com.brimetix.paperbank.ui.my.view.AccountView;
import com.brimetix.paperbank.utils.AppInstallUtil;
import com.brimetix.paperbank.utils.AppUtils;
import com.brimetix.paperbank.utils.UserPrefs;

/**
 * Changes the phone the account is bound to: sends a code to the new number, then binds it with
 * that code, through PhoneBindModel (sendCode replies with route 0, bindPhone with route 1; a failed
 * reply comes on the same route, its message already shown). On success the new phone is stored
 * as the user name and the screen closes. Started with no extras.
 */
public class ChangePhoneActivity extends BaseMvpActivity<AccountView, CouponPresenter> implements AccountView {

    /**
     * Route numbers carried by the presenter's replies. showReply and showReplyFailed switch on
     * them.
     */
    private static final int SEND_CODE = 0;
    private static final int BIND_PHONE = 1;

    private EditText phoneEdit;
    private EditText codeEdit;
    private TextView sendCodeTv;
    private SendCodeTimer timer;
    /**
     * The number last accepted by checkPhone. It stays null until the first valid entry.
     */
    private String newPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_activity_change_phone);
        titleBar.setTitleText("更换手机号");
        TextView currentTv = (TextView) findViewById(R.id.screen_change_phone_current_tv);
        String current = UserPrefs.getUserName(PaperBankApplication.getAppContext());
        // 138****5678 for an 11-digit number; anything else is shown as stored.
        if (current.length() == 11) {
            current = current.substring(0, 3) + "****" + current.substring(7);
        }
        currentTv.setText("当前手机号：" + current);
        phoneEdit = (EditText) findViewById(R.id.screen_change_phone_edit);
        codeEdit = (EditText) findViewById(R.id.screen_change_phone_code_edit);
        sendCodeTv = (TextView) findViewById(R.id.screen_change_phone_send_tv);
        sendCodeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode();
            }
        });
        findViewById(R.id.screen_change_phone_confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindPhone();
            }
        });
    }

    /**
     * The number is checked and kept, so the bind step sends the number the code went to.
     */
    private boolean checkPhone() {
        String phone = phoneEdit.getText().toString().trim();
        if (!AppInstallUtil.isMobileNumber(phone)) {
            AppUtils.showToast(this, "请输入正确的手机号");
            return false;
        }
        // The stored user name is treated here as the current number, so typing that same number
        // is refused.
        if (phone.equals(UserPrefs.getUserName(PaperBankApplication.getAppContext()))) {
            AppUtils.showToast(this, "新手机号不能与当前手机号相同");
            return false;
        }
        newPhone = phone;
        return true;
    }

    private void sendCode() {
        if (!checkPhone()) {
            return;
        }
        // Enabled again by a failed reply or when the countdown ends.
        sendCodeTv.setEnabled(false);
        getPresenter().sendPhoneCode(newPhone);
    }

    private void bindPhone() {
        // Read before checkPhone runs, because checkPhone overwrites newPhone. sentTo is the
        // number accepted before this press, normally the one the code went to.
        String sentTo = newPhone;
        if (!checkPhone()) {
            return;
        }
        // Example: a code is sent to number A and the field is then changed to number B. newPhone
        // is put back to A, a toast asks for a new code, and no bind is sent. When nothing was
        // accepted before, sentTo is null and this check is skipped.
        if (sentTo != null && !sentTo.equals(newPhone)) {
            newPhone = sentTo;
            AppUtils.showToast(this, "请重新获取验证码");
            return;
        }
        String code = codeEdit.getText().toString().trim();
        // Only the length is checked: "12345" is refused, while "1234567" is sent as typed.
        if (code.length() < 6) {
            AppUtils.showToast(this, "请输入验证码");
            return;
        }
        AppInstallUtil.hideKeyboard(codeEdit);
        // The stored nickname is sent along with the new number and the code.
        getPresenter().changePhone(newPhone, code, UserPrefs.getNickName(PaperBankApplication.getAppContext()));
    }

    @Override
    public void showReply(Object item, int requestCode) {
        // Anything that is not a BaseResponse with code "200", null included, is treated as a
        // failure on either route.
        boolean ok = item instanceof BaseResponse && "200".equals(((BaseResponse) item).code);
        switch (requestCode) {
            case SEND_CODE:
                if (ok) {
                    AppUtils.showToast(this, "发送成功");
                    if (timer == null) {
                        // 60 * 1000 ms with a 1000 ms tick. Each tick shows the remaining
                        // milliseconds divided by 1000, truncated, so 59999 ms left shows as 59.
                        timer = new SendCodeTimer(60 * 1000, 1000);
                    }
                    timer.start();
                } else {
                    sendCodeTv.setEnabled(true);
                }
                break;
            case BIND_PHONE:
                if (ok) {
                    // The new number becomes the stored user name, so the same-number test in
                    // checkPhone compares against it from now on.
                    UserPrefs.setUserName(PaperBankApplication.getAppContext(), newPhone);
                    AppUtils.showToast(this, "手机号更换成功");
                    setResult(RESULT_OK);
                    finish();
                }
                break;
        }
    }

    @Override
    public void showReplyFailed(Object item, int requestCode) {
        // Only the send route has something to undo: its button was disabled before the request
        // went out.
        if (requestCode == SEND_CODE) {
            sendCodeTv.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching the views of a destroyed screen.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    public CouponPresenter createPresenter() {
        return new CouponPresenter(lifecycleTransformer());
    }

    @Override
    public AccountView getMvpView() {
        return this;
    }

    private class SendCodeTimer extends CountDownTimer {

        SendCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick re-applies the grey colour and the disabled state, so the button stays
            // locked for the whole countdown.
            sendCodeTv.setTextColor(Color.parseColor("#AAAAAA"));
            sendCodeTv.setText(millisUntilFinished / 1000 + "s后重新获取");
            sendCodeTv.setEnabled(false);
        }

        @Override
        public void onFinish() {
            sendCodeTv.setText("获取验证码");
            sendCodeTv.setTextColor(Color.parseColor("#1EC281"));
            sendCodeTv.setEnabled(true);
            // Clearing the field makes the next successful send build a new timer.
            timer = null;
        }
    }
}
