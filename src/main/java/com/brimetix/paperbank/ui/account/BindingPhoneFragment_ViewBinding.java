/*
 * Connects BindingPhoneFragment's six view fields to the inflated layout and routes clicks on the
 * send-code text, login button and close image to onViewClicked. The three clicked views are kept
 * in fields so that unbind can detach their listeners, and unbind then drops every reference,
 * leaving the fragment's view fields null.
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

public class BindingPhoneFragment_ViewBinding implements Unbinder {
  private BindingPhoneFragment target;

  private View sendCodeTvView;

  private View loginBtnView;

  private View closeImgView;

  @UiThread
  public BindingPhoneFragment_ViewBinding(final BindingPhoneFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // change fails here at bind time rather than later.
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phoneEdit'", EditText.class);
    target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'passwordEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_code_tv, "field 'sendCodeTv' and method 'onViewClicked'");
    target.sendCodeTv = Utils.castView(view, R.id.send_code_tv, "field 'sendCodeTv'", TextView.class);
    sendCodeTvView = view;
    // DebouncingOnClickListener ignores further taps that arrive before the earlier click has been
    // dispatched, so a quick double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_img, "field 'closeImg' and method 'onViewClicked'");
    target.closeImg = Utils.castView(view, R.id.close_img, "field 'closeImg'", ImageView.class);
    closeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindingPhoneFragment target = this.target;
    // Calling unbind twice throws here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEdit = null;
    target.passwordEdit = null;
    target.sendCodeTv = null;
    target.loginBtn = null;
    target.closeImg = null;
    target.codeEt = null;

    // Removing the listeners stops a detached view from calling into the fragment after its fields
    // have been set to null.
    sendCodeTvView.setOnClickListener(null);
    sendCodeTvView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    closeImgView.setOnClickListener(null);
    closeImgView = null;
  }
}
