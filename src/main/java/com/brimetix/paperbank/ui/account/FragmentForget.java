/*
 * Resets a password in three steps: the user enters a phone number, requests a verification code,
 * then types the code and a new password and submits. onClick checks the fields and passes
 * requests to an AccountBindPresenter, which answers through showReply or showReplyFailed under
 * the SEND_VERIFY, CHECK_VERIFY or RESET_VERIFY codes. Three text watchers recolour the confirm
 * button as any field changes. After a successful send, a static SendCodeTimer counts down on the
 * send button. Closing the page and a successful reset both put a new FragmentLogin into
 * R.id.login_frame.
 */
package com.brimetix.paperbank.ui.account;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.BaseMvpFragment;
import com.brimetix.paperbank.ui.account.view.AccountBindView;
import com.brimetix.paperbank.ui.account.presenter.AccountBindPresenter;
import com.brimetix.paperbank.utils.AppInstallUtil;
import com.brimetix.paperbank.utils.AppUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 忘记密码页面
 */
public class FragmentForget extends BaseMvpFragment<AccountBindView, AccountBindPresenter> implements AccountBindView {
  /**
   * Request codes shared by showReplyFailed and showReply; each callback switches on them.
   */
  private final static int SEND_VERIFY = 1;//发送验证码
  private final static int CHECK_VERIFY = 2;//检查验证码是否正确
  private final static int RESET_VERIFY = 3;//修改密码
  @BindView(R.id.forget_close) ImageView mForgetClose;
  @BindView(R.id.forget_user_edit) EditText mUserEdit;
  @BindView(R.id.forget_mobmessage_edit) EditText mMobMessageEdit;
  @BindView(R.id.forget_sendmessage_btn) TextView mSendMessageBtn;
  @BindView(R.id.forget_psw_edit) EditText mPswEdit;
  @BindView(R.id.login_btn) Button loginBtn;
  /**
   * Static, so it is shared by every instance of this page. showReply creates it lazily, and
   * onFinish and onPause set it back to null, so the next successful send builds a timer tied to
   * the current send button.
   */
  private static SendCodeTimer timer;
  /**
   * Trimmed phone text, read afresh by both the send and confirm branches of onClick before they
   * use it.
   */
  private String phone;
  /**
   * A failed send only re-enables the send button so the user can try again. Failed checks and
   * resets show a toast and leave the form as it is. Any other request code is ignored.
   */
  @Override public void showReplyFailed(Object object, int requestCode) {
    switch (requestCode){
      case SEND_VERIFY:
        mSendMessageBtn.setEnabled(true);
        break;
      case CHECK_VERIFY:
        AppUtils.showToast(getActivity(),"\u9a8c\u8bc1\u7801\u9a8c\u8bc1\u5931\u8d25");
        break;
      case RESET_VERIFY:
        AppUtils.showToast(getActivity(),"\u5bc6\u7801\u4fee\u6539\u5931\u8d25");
        break;
    }
  }
  /**
   * CHECK_VERIFY success has no effect here. Only a send starts the countdown, and only a reset
   * leaves the page.
   */
  @Override public void showReply(Object object , int requestCode) {
    switch (requestCode){
      case SEND_VERIFY:
        AppUtils.showToast(getActivity(),"\u53d1\u9001\u6210\u529f");
        // An existing timer is reused, and calling start on it again restarts the full 60-second
        // countdown with 1000 ms ticks.
        if (timer == null){
          timer = new SendCodeTimer(mSendMessageBtn,60 * 1000, 1000);
        }
        timer.start();
        break;
      case CHECK_VERIFY:

        break;
      case RESET_VERIFY:
        AppUtils.showToast(getActivity(),"\u5bc6\u7801\u4fee\u6539\u6210\u529f");
        // Puts a new login page into the same container without adding this one to the back stack.
        getFragmentManager()
            .beginTransaction()
            .setCustomAnimations(R.anim.slide_top_in, R.anim.slide_bottom_in)
            .replace(R.id.login_frame, new FragmentLogin())
            .commit();
        break;
    }
  }
  /**
   * Must run after ButterKnife.bind, because every watcher reads the bound fields. Each watcher
   * checks its own field and reads the other two, so the button colour reflects all three inputs
   * whichever field was edited last.
   */
  private void bindTextWatchers() {
    mUserEdit.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      // Empty text greys the background. Only the background changes; onClick still validates
      // every field itself.
      @Override public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(s)){
          // The phone must start with 1. A first character other than 1 is deleted as soon as it
          // is typed, so typing 8 leaves the field empty. That deletion runs this watcher again
          // with empty text, which greys the button.
          if (s.length() == 1 && !"1".equals(s.toString())) {
            s.delete(0, 1);
          } else {
            String verification = mMobMessageEdit.getText().toString();
            String psw = mPswEdit.getText().toString();
            // Green needs exactly 11 phone characters, exactly 6 code characters and at least 6
            // password characters. For example, an 11-digit number, code 123456 and password
            // abc123 turn it green, while a 5-character password keeps it grey.
            if (s.toString().length() == 11 && verification.length() == 6 && psw.length() >= 6) {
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
    mPswEdit.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(s)){
          String user = mUserEdit.getText().toString();
          String verification = mMobMessageEdit.getText().toString();
          if (s.toString().length() >= 6 && user.length() == 11 && verification.length() == 6) {
            loginBtn.setBackgroundResource(R.mipmap.land_green);
          } else {
            loginBtn.setBackgroundResource(R.mipmap.land_gray);
          }
        } else {
          loginBtn.setBackgroundResource(R.mipmap.land_gray);
        }
      }
    });
    mMobMessageEdit.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(s)){
          String user = mUserEdit.getText().toString();
          String psw = mPswEdit.getText().toString();
          // This watcher checks its own code field with at least 6 characters, while the other two
          // watchers require exactly 6 code characters.
          if (s.toString().length() >= 6 && user.length() == 11 && psw.length() >= 6) {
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
  /**
   * One handler for all three clickable views, dispatched by view id.
   */
  @OnClick({R.id.forget_close, R.id.forget_sendmessage_btn, R.id.login_btn}) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.forget_close: // 关闭
        if (getActivity() != null) {
          AppInstallUtil.hideKeyboard(getView());
          getFragmentManager().beginTransaction()
              .setCustomAnimations(R.anim.slide_top_in, R.anim.slide_bottom_in)
              .replace(R.id.login_frame, new FragmentLogin())
              .commit();
        }
        break;
      case R.id.forget_sendmessage_btn: // 发送验证码
        // Only an empty or short number is rejected here. Text longer than 11 characters, or text
        // that is not digits, still reaches sendCode.
        phone = mUserEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
          AppUtils.showToast(getActivity(),"\u8bf7\u8f93\u5165\u624b\u673a\u53f7");
          return;
        }

        if (phone.length() < 11) {
          AppUtils.showToast(getActivity(),"\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7");
          return;
        }

        getPresenter().sendCode(phone);
        // Disabled until showReplyFailed re-enables it or the countdown finishes. This blocks repeat
        // sends while the request is pending.
        mSendMessageBtn.setEnabled(false);
        break;

      case R.id.login_btn: // 确认修改密码
        // The checks run in the order phone, code, password and stop at the first failure, showing
        // a single toast. All values are trimmed, so surrounding spaces do not count toward any
        // minimum length.
        phone = mUserEdit.getText().toString().trim();
        String verification = mMobMessageEdit.getText().toString().trim();
        String psw = mPswEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
          AppUtils.showToast(getActivity(),"\u8bf7\u8f93\u5165\u624b\u673a\u53f7");
          return;
        }

        if (phone.length() < 11) {
          AppUtils.showToast(getActivity(),"\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7");
          return;
        }
        if (TextUtils.isEmpty(verification)) {
          AppUtils.showToast(getActivity(),"\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801");
          return;
        }

        if (verification.length() < 6) {
          AppUtils.showToast(getActivity(),"\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801");
          return;
        }
        if (TextUtils.isEmpty(psw)) {
          AppUtils.showToast(getActivity(),"\u8bf7\u8bbe\u7f6e6-20\u4f4d\u5b57\u6bcd\u4e0e\u6570\u5b57\u7ec4\u5408\u5bc6\u7801");
          return;
        }

        if (psw.length() < 6) {
          AppUtils.showToast(getActivity(),"\u8bf7\u8bbe\u7f6e6-20\u4f4d\u5b57\u6bcd\u4e0e\u6570\u5b57\u7ec4\u5408\u5bc6\u7801");
          return;
        }
        if (getActivity() != null) {
          AppInstallUtil.hideKeyboard(getView());
        }
        getPresenter().resetPassword(phone,verification,psw);
        // The analytics event is logged as soon as the request is issued, before its outcome is
        // known.
        MobclickAgent.onEvent(getActivity(), "2_0_2");
        break;
    }
  }
  @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_forget_psw_layout, null);
    // Binding has to come before bindTextWatchers, which attaches listeners to the bound fields.
    ButterKnife.bind(this, view);
    bindTextWatchers();
    return view;
  }
  @Override public void onDestroyView() {
    super.onDestroyView();
  }
  /**
   * Stops the countdown whenever the page is paused and puts the send button back to its ready
   * state. Dropping it lets the next send build a fresh timer.
   */
  @Override public void onPause() {
    super.onPause();
    if(timer != null){
      timer.cancel();
      // cancel does not call onFinish, so it is called here by hand to restore the button's label,
      // colour and enabled state.
      timer.onFinish();
      timer = null;
    }
  }

  @Override
  public AccountBindPresenter createPresenter() {
    return new AccountBindPresenter(lifecycleTransformer());
  }

  @Override
  public AccountBindView getMvpView() {
    return this;
  }

  /**
   * A non-static inner class, so onFinish can clear the outer static timer field. It updates the
   * view it was constructed with.
   */
  private class SendCodeTimer extends CountDownTimer {

    private TextView view;

    public SendCodeTimer(TextView view, long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
      this.view = view;
    }

    public void setView(Button view) {
      this.view = view;
    }

    @Override
    public void onFinish() {
      // Restores the ready label and colour and re-enables the button. It also sets the shared
      // field to null, so a later send builds a new timer.
      view.setText("\u83b7\u53d6\u9a8c\u8bc1\u7801");
      view.setTextColor(Color.parseColor("#1EC281"));
      view.setEnabled(true);
      timer = null;
    }

    @Override
    public void onTick(long millisUntilFinished) {
      // On each tick the button is greyed and disabled and shows the whole seconds left, rounded
      // down: 42900 ms left shows 42.
      view.setTextColor(Color.parseColor("#AAAAAA"));
      view.setText(millisUntilFinished / 1000 + "s\u540e\u91cd\u65b0\u83b7\u53d6");
      view.setEnabled(false);
    }
  }
}
