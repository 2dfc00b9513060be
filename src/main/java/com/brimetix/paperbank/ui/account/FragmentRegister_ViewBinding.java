/*
 * Connects FragmentRegister to its inflated layout. The constructor looks up each required view by
 * id and casts it into the fragment's field. For the five clickable views it also installs a
 * debouncing listener that forwards to the fragment's onClick, and it keeps each of those views
 * here so unbind can detach the listener. unbind clears the fragment's view fields and these
 * references, and it can run only once: a second call throws.
 */
package com.brimetix.paperbank.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;

public class FragmentRegister_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which is how a repeated unbind is detected.
   */
  private FragmentRegister target;

  /**
   * These five references are held only so that unbind can remove the listeners set on the views.
   */
  private View view; //mSendMessageBtn
  private View view2; //mRegisterClose
  private View view3; //mRegisterAgreement
  private View view4; //loginBtn
  private View view5; //privaAgreement

  @UiThread
  public FragmentRegister_ViewBinding(final FragmentRegister target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The description string is used in that error.
    target.mUserEdit = Utils.findRequiredViewAsType(source, R.id.register_user_edit, "field 'mUserEdit'", EditText.class);
    target.mMobMessageEdit = Utils.findRequiredViewAsType(source, R.id.register_mobmessage_edit, "field 'mMobMessageEdit'", EditText.class);
    target.mPswEdit = Utils.findRequiredViewAsType(source, R.id.register_psw_edit, "field 'mPswEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_sendmessage_btn, "field 'mSendMessageBtn' and method 'onClick'");
    target.mSendMessageBtn = Utils.castView(view, R.id.register_sendmessage_btn, "field 'mSendMessageBtn'", TextView.class);
    // DebouncingOnClickListener ignores a click that arrives while a previous one is still being
    // handled, so a quick double tap on send code or register reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2 = Utils.findRequiredView(source, R.id.register_close, "field 'mRegisterClose' and method 'onClick'");
    target.mRegisterClose = Utils.castView(view2, R.id.register_close, "field 'mRegisterClose'", ImageView.class);
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view3 = Utils.findRequiredView(source, R.id.register_agreement, "field 'mRegisterAgreement' and method 'onClick'");
    target.mRegisterAgreement = Utils.castView(view3, R.id.register_agreement, "field 'mRegisterAgreement'", TextView.class);
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view4 = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = Utils.castView(view4, R.id.login_btn, "field 'loginBtn'", Button.class);
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view5 = Utils.findRequiredView(source, R.id.priva_agreement, "field 'privaAgreement' and method 'onClick'");
    target.privaAgreement = Utils.castView(view5, R.id.priva_agreement, "field 'privaAgreement'", TextView.class);
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The checkbox has no click binding. The fragment only reads its checked state when register
    // is pressed.
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentRegister target = this.target;
    // Reading and clearing target first makes a second unbind fail straight away, instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserEdit = null;
    target.mMobMessageEdit = null;
    target.mPswEdit = null;
    target.mSendMessageBtn = null;
    target.mRegisterClose = null;
    target.mRegisterAgreement = null;
    target.loginBtn = null;
    target.privaAgreement = null;
    target.cb = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // classes.
    view.setOnClickListener(null);
    view = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
  }
}
