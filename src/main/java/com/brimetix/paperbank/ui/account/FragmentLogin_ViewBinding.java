/*
 * Binds FragmentLogin's annotated fields to views found by id in the inflated layout. Clicks on
 * seven of those views are routed to FragmentLogin.onClick through debouncing listeners. The
 * constructor runs on the UI thread with the fragment's root view. unbind reverses the work by
 * nulling the fields and removing the click listeners, and a second unbind throws
 * IllegalStateException.
 */
package com.brimetix.paperbank.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;

public class FragmentLogin_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null marks the binding as already released.
   */
  private FragmentLogin target;

  /**
   * Each view field here holds a clickable view, so unbind can remove its listener without looking
   * it up again.
   */
  private View viewLoginRegister;

  private View viewLoginForgetPsw;

  private View viewLoginWechat;

  private View viewLoginBtn;

  private View viewRegisterAgreement;

  private View viewSmsTv;

  private View viewPrivaAgreement;

  @UiThread
  public FragmentLogin_ViewBinding(final FragmentLogin target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is missing from the layout, and
    // castView fails when the view is not a TextView; the text names both the field and onClick.
    view = Utils.findRequiredView(source, R.id.login_register, "field 'mRegisterBtn' and method 'onClick'");
    target.mRegisterBtn = Utils.castView(view, R.id.login_register, "field 'mRegisterBtn'", TextView.class);
    viewLoginRegister = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its posted
    // re-enable, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_forget_psw, "field 'mForgetBtn' and method 'onClick'");
    target.mForgetBtn = Utils.castView(view, R.id.login_forget_psw, "field 'mForgetBtn'", TextView.class);
    viewLoginForgetPsw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler are found and cast in a single call.
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_username, "field 'mEditName'", EditText.class);
    target.mEditPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'mEditPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_wechat, "field 'mWechatImg' and method 'onClick'");
    target.mWechatImg = Utils.castView(view, R.id.login_wechat, "field 'mWechatImg'", ImageView.class);
    viewLoginWechat = view;
    // The WeChat image passes through this debounce and then through ClickThrottle inside onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLoginTop = Utils.findRequiredViewAsType(source, R.id.login_top, "field 'mLoginTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginbtn' and method 'onClick'");
    target.loginbtn = Utils.castView(view, R.id.login_btn, "field 'loginbtn'", Button.class);
    viewLoginBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_agreement, "field 'registerAgreement' and method 'onClick'");
    target.registerAgreement = Utils.castView(view, R.id.register_agreement, "field 'registerAgreement'", TextView.class);
    viewRegisterAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sms_tv, "field 'smsTv' and method 'onClick'");
    target.smsTv = Utils.castView(view, R.id.sms_tv, "field 'smsTv'", TextView.class);
    viewSmsTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.passhintCb = Utils.findRequiredViewAsType(source, R.id.passhint_cb, "field 'passhintCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.priva_agreement, "field 'privaAgreement' and method 'onClick'");
    target.privaAgreement = Utils.castView(view, R.id.priva_agreement, "field 'privaAgreement'", TextView.class);
    viewPrivaAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // All twelve fields are non-null once the constructor returns, because each lookup fails
    // instead of returning null.
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
  }

  /**
   * Called from FragmentLogin.onDestroyView through the stored Unbinder.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentLogin target = this.target;
    // The first call nulls target, so any later call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its old views while the fragment instance itself
    // lives on.
    target.mRegisterBtn = null;
    target.mForgetBtn = null;
    target.mEditName = null;
    target.mEditPassword = null;
    target.mWechatImg = null;
    target.mLoginTop = null;
    target.loginbtn = null;
    target.registerAgreement = null;
    target.smsTv = null;
    target.passhintCb = null;
    target.privaAgreement = null;
    target.cb = null;

    // Removing each listener breaks the link from the view back to the fragment.
    viewLoginRegister.setOnClickListener(null);
    viewLoginRegister = null;
    viewLoginForgetPsw.setOnClickListener(null);
    viewLoginForgetPsw = null;
    viewLoginWechat.setOnClickListener(null);
    viewLoginWechat = null;
    viewLoginBtn.setOnClickListener(null);
    viewLoginBtn = null;
    viewRegisterAgreement.setOnClickListener(null);
    viewRegisterAgreement = null;
    viewSmsTv.setOnClickListener(null);
    viewSmsTv = null;
    viewPrivaAgreement.setOnClickListener(null);
    viewPrivaAgreement = null;
  }
}
