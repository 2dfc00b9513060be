/*
 * Connects a SafeCenterActivity to its inflated layout. The constructor looks up each view by
 * resource id and stores it in the matching field of the activity. For the five rows and the
 * wx_name_tv label it also installs a debouncing listener that passes the clicked view to
 * target.onViewClicked. The binding keeps its own reference to each clickable view, because unbind
 * needs those to detach the listeners after it has nulled the activity's fields. Construct it
 * once, after the content view exists, and call unbind once; a second unbind throws.
 */
package com.brimetix.paperbank.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;

public class SafeCenterActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is how unbind detects a repeated call.
   */
  private SafeCenterActivity target;

  /**
   * Held only so unbind can remove this view's click listener. The other five View fields below
   * exist for the same reason.
   */
  private View updatePhoneRlView;

  private View updatePwdRlView;

  private View updateWechatRlView;

  private View updateAlipayRlView;

  private View updateBankRlView;

  private View wxNameView;

  @UiThread
  public SafeCenterActivity_ViewBinding(SafeCenterActivity target) {
    // Searches the window's decor view, so setContentView must already have run; otherwise the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafeCenterActivity_ViewBinding(final SafeCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source. The description string is used only
    // in that error message.
    view = Utils.findRequiredView(source, R.id.update_phone_rl, "field 'updatePhoneRl' and method 'onViewClicked'");
    // castView throws if the element in the layout is not a RelativeLayout, so the layout type
    // must match the field type.
    target.updatePhoneRl = Utils.castView(view, R.id.update_phone_rl, "field 'updatePhoneRl'", RelativeLayout.class);
    updatePhoneRlView = view;
    // Each of these row listeners calls the same onViewClicked(View), which has to tell the rows
    // apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_pwd_rl, "field 'updatePwdRl' and method 'onViewClicked'");
    target.updatePwdRl = Utils.castView(view, R.id.update_pwd_rl, "field 'updatePwdRl'", RelativeLayout.class);
    updatePwdRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only labels get no listener and no retained view, so unbind only has to null their
    // fields.
    target.wechatNameTv = Utils.findRequiredViewAsType(source, R.id.wechat_name_tv, "field 'wechatNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.update_wechat_rl, "field 'updateWechatRl' and method 'onViewClicked'");
    target.updateWechatRl = Utils.castView(view, R.id.update_wechat_rl, "field 'updateWechatRl'", RelativeLayout.class);
    updateWechatRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.alipayNameTv = Utils.findRequiredViewAsType(source, R.id.alipay_name_tv, "field 'alipayNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.update_alipay_rl, "field 'updateAlipayRl' and method 'onViewClicked'");
    target.updateAlipayRl = Utils.castView(view, R.id.update_alipay_rl, "field 'updateAlipayRl'", RelativeLayout.class);
    updateAlipayRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bankBindName = Utils.findRequiredViewAsType(source, R.id.bank_bind_name, "field 'bankBindName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.update_bank_rl, "field 'updateBankRl' and method 'onViewClicked'");
    target.updateBankRl = Utils.castView(view, R.id.update_bank_rl, "field 'updateBankRl'", RelativeLayout.class);
    updateBankRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.showLl = Utils.findRequiredViewAsType(source, R.id.show_ll, "field 'showLl'", RelativeLayout.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.userName_tv, "field 'userNameTv'", TextView.class);
    // The only TextView that is also clickable; it shares the onViewClicked handler with the rows.
    view = Utils.findRequiredView(source, R.id.wx_name_tv, "field 'wxNameTv' and method 'onViewClicked'");
    target.wxNameTv = Utils.castView(view, R.id.wx_name_tv, "field 'wxNameTv'", TextView.class);
    wxNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SafeCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated unbind fails at the check above instead of
    // touching the activity again.
    this.target = null;

    target.updatePhoneRl = null;
    target.updatePwdRl = null;
    target.wechatNameTv = null;
    target.updateWechatRl = null;
    target.alipayNameTv = null;
    target.updateAlipayRl = null;
    target.bankBindName = null;
    target.updateBankRl = null;
    target.showLl = null;
    target.userNameTv = null;
    target.wxNameTv = null;

    // Removing the listeners drops the anonymous listeners, which each hold a reference back to
    // the activity.
    updatePhoneRlView.setOnClickListener(null);
    updatePhoneRlView = null;
    updatePwdRlView.setOnClickListener(null);
    updatePwdRlView = null;
    updateWechatRlView.setOnClickListener(null);
    updateWechatRlView = null;
    updateAlipayRlView.setOnClickListener(null);
    updateAlipayRlView = null;
    updateBankRlView.setOnClickListener(null);
    updateBankRlView = null;
    wxNameView.setOnClickListener(null);
    wxNameView = null;
  }
}
