/*
 * Connects FragmentForget's annotated fields and its click handler to the inflated layout, in the
 * way ButterKnife binding classes do. The constructor looks up each view by id and stores it in
 * the fragment, throwing if a view is missing or has the wrong type. The close, send and confirm
 * views are routed to target.onClick through debouncing listeners. unbind undoes all of this and
 * may run only once.
 */
package com.brimetix.paperbank.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;

public class FragmentForget_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null to detect a second call.
   */
  private FragmentForget target;

  /**
   * Kept so that unbind can remove click listeners after the fragment's own fields have been
   * cleared.
   */
  private View viewForgetClose;

  private View viewSendMessageBtn;

  private View viewLoginBtn;

  @UiThread
  public FragmentForget_ViewBinding(final FragmentForget target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.forget_close, "field 'mForgetClose' and method 'onClick'");
    target.mForgetClose = Utils.castView(view, R.id.forget_close, "field 'mForgetClose'", ImageView.class);
    viewForgetClose = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mUserEdit = Utils.findRequiredViewAsType(source, R.id.forget_user_edit, "field 'mUserEdit'", EditText.class);
    target.mMobMessageEdit = Utils.findRequiredViewAsType(source, R.id.forget_mobmessage_edit, "field 'mMobMessageEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget_sendmessage_btn, "field 'mSendMessageBtn' and method 'onClick'");
    target.mSendMessageBtn = Utils.castView(view, R.id.forget_sendmessage_btn, "field 'mSendMessageBtn'", TextView.class);
    viewSendMessageBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mPswEdit = Utils.findRequiredViewAsType(source, R.id.forget_psw_edit, "field 'mPswEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    viewLoginBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentForget target = this.target;
    // A second unbind throws instead of clearing everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mForgetClose = null;
    target.mUserEdit = null;
    target.mMobMessageEdit = null;
    target.mSendMessageBtn = null;
    target.mPswEdit = null;
    target.loginBtn = null;

    // Removing the listeners means these views no longer hold a reference back to the fragment
    // through the anonymous classes.
    viewForgetClose.setOnClickListener(null);
    viewForgetClose = null;
    viewSendMessageBtn.setOnClickListener(null);
    viewSendMessageBtn = null;
    viewLoginBtn.setOnClickListener(null);
    viewLoginBtn = null;
  }
}
