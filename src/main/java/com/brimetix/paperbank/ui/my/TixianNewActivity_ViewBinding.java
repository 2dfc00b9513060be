/*
 * Connects the view fields of TixianNewActivity to the views in its layout and sends clicks on
 * twelve of those views to target.onViewClicked. The constructor looks up each id under the given
 * root and assigns the 23 fields. For clickable views it also stores the view in a field of its
 * own and attaches a listener. Every lookup is required, so a missing id or a wrong view type
 * fails right away rather than leaving a null field. unbind reverses the work: it clears the
 * activity's fields and removes the stored listeners, and it may run only once.
 */
package com.brimetix.paperbank.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.views.ProgressButton;

public class TixianNewActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind. A null value is how unbind
   * recognises a second call.
   */
  private TixianNewActivity target;

  /**
   * Each clickable view is kept in a field like this one so that unbind can remove its listener
   * without looking the view up again.
   */
  private View walletDetailView;

  private View walletTixianView;

  private View walletRulerView;

  private View walletTelView;

  private View walletBackView;

  private View walletAllBtnView;

  private View aliBindBtnView;

  private View aliBindRlView;

  private View bankBindBtnView;

  private View bankBindRlView;

  private View wxBindBtnView;

  private View wxBindRlView;

  @UiThread
  public TixianNewActivity_ViewBinding(TixianNewActivity target) {
    // Uses the window's decor view as the lookup root, so the activity must already have set its
    // content view; otherwise every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TixianNewActivity_ViewBinding(final TixianNewActivity target, View source) {
    this.target = target;

    View view;
    // The description string is what the failure message names when wallet_detail is missing, so
    // it records both the field and the click method tied to this id.
    view = Utils.findRequiredView(source, R.id.wallet_detail, "field 'mWalletDetail' and method 'onViewClicked'");
    target.mWalletDetail = Utils.castView(view, R.id.wallet_detail, "field 'mWalletDetail'", TextView.class);
    walletDetailView = view;
    // Each debounced listener forwards the clicked view itself, so onViewClicked must tell the
    // twelve sources apart by their ids. A click is ignored while an earlier debounced click is
    // still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only need a field, with no click handling, use the combined find-and-cast call
    // and are not kept for unbind.
    target.mWalletPoints = Utils.findRequiredViewAsType(source, R.id.wallet_points, "field 'mWalletPoints'", TextView.class);
    target.mWalletEdit = Utils.findRequiredViewAsType(source, R.id.wallet_edit, "field 'mWalletEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.wallet_tixian, "field 'mWalletTixian' and method 'onViewClicked'");
    // The layout must hold a ProgressButton at wallet_tixian; any other view type makes castView
    // throw here.
    target.mWalletTixian = Utils.castView(view, R.id.wallet_tixian, "field 'mWalletTixian'", ProgressButton.class);
    walletTixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_ruler, "field 'mWalletRuler' and method 'onViewClicked'");
    target.mWalletRuler = Utils.castView(view, R.id.wallet_ruler, "field 'mWalletRuler'", TextView.class);
    walletRulerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_tel, "field 'mWalletTel' and method 'onViewClicked'");
    target.mWalletTel = Utils.castView(view, R.id.wallet_tel, "field 'mWalletTel'", TextView.class);
    walletTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_back, "field 'walletBack' and method 'onViewClicked'");
    // The view at wallet_back must be an ImageView, unlike the TextView-based wallet views above.
    target.walletBack = Utils.castView(view, R.id.wallet_back, "field 'walletBack'", ImageView.class);
    walletBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two RelativeLayouts are bound as fields only; clicks on them are not routed anywhere
    // by this binding.
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    target.walletTop = Utils.findRequiredViewAsType(source, R.id.wallet_top, "field 'walletTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.wallet_all_btn, "field 'walletAllBtn' and method 'onViewClicked'");
    target.walletAllBtn = Utils.castView(view, R.id.wallet_all_btn, "field 'walletAllBtn'", Button.class);
    walletAllBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rateTv = Utils.findRequiredViewAsType(source, R.id.rate_tv, "field 'rateTv'", TextView.class);
    target.aliBindTitleTv = Utils.findRequiredViewAsType(source, R.id.ali_bind_title_tv, "field 'aliBindTitleTv'", TextView.class);
    // Both ali_bind_btn and its enclosing ali_bind_rl layout get listeners, so onViewClicked can
    // receive either id for the same row. The bank and wx rows below follow the same pattern.
    view = Utils.findRequiredView(source, R.id.ali_bind_btn, "field 'aliBindBtn' and method 'onViewClicked'");
    target.aliBindBtn = Utils.castView(view, R.id.ali_bind_btn, "field 'aliBindBtn'", Button.class);
    aliBindBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ali_bind_rl, "field 'aliBindRl' and method 'onViewClicked'");
    target.aliBindRl = Utils.castView(view, R.id.ali_bind_rl, "field 'aliBindRl'", RelativeLayout.class);
    aliBindRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bankBindTitleTv = Utils.findRequiredViewAsType(source, R.id.bank_bind_title_tv, "field 'bankBindTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bank_bind_btn, "field 'bankBindBtn' and method 'onViewClicked'");
    target.bankBindBtn = Utils.castView(view, R.id.bank_bind_btn, "field 'bankBindBtn'", Button.class);
    bankBindBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_bind_rl, "field 'bankBindRl' and method 'onViewClicked'");
    target.bankBindRl = Utils.castView(view, R.id.bank_bind_rl, "field 'bankBindRl'", RelativeLayout.class);
    bankBindRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wxBindTitleTv = Utils.findRequiredViewAsType(source, R.id.wx_bind_title_tv, "field 'wxBindTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wx_bind_btn, "field 'wxBindBtn' and method 'onViewClicked'");
    target.wxBindBtn = Utils.castView(view, R.id.wx_bind_btn, "field 'wxBindBtn'", Button.class);
    wxBindBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three radio buttons are bound without listeners, so a change to their checked state does
    // not call into the activity through this binding.
    target.wxRb = Utils.findRequiredViewAsType(source, R.id.wx_rb, "field 'wxRb'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.wx_bind_rl, "field 'wxBindRl' and method 'onViewClicked'");
    target.wxBindRl = Utils.castView(view, R.id.wx_bind_rl, "field 'wxBindRl'", RelativeLayout.class);
    wxBindRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.aliRb = Utils.findRequiredViewAsType(source, R.id.ali_rb, "field 'aliRb'", RadioButton.class);
    target.bankRb = Utils.findRequiredViewAsType(source, R.id.bank_rb, "field 'bankRb'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TixianNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else means that a second call fails at the check above, even
    // if a later step throws.
    this.target = null;

    // Nulling the activity's fields drops its references to views of a layout that is being torn
    // down.
    target.mWalletDetail = null;
    target.mWalletPoints = null;
    target.mWalletEdit = null;
    target.mWalletTixian = null;
    target.mWalletRuler = null;
    target.mWalletTel = null;
    target.walletBack = null;
    target.titleRl = null;
    target.walletTop = null;
    target.walletAllBtn = null;
    target.rateTv = null;
    target.aliBindTitleTv = null;
    target.aliBindBtn = null;
    target.aliBindRl = null;
    target.bankBindTitleTv = null;
    target.bankBindBtn = null;
    target.bankBindRl = null;
    target.wxBindTitleTv = null;
    target.wxBindBtn = null;
    target.wxRb = null;
    target.wxBindRl = null;
    target.aliRb = null;
    target.bankRb = null;

    // The anonymous listeners capture the final target parameter, so each one is removed to stop
    // the views from keeping the activity reachable.
    walletDetailView.setOnClickListener(null);
    walletDetailView = null;
    walletTixianView.setOnClickListener(null);
    walletTixianView = null;
    walletRulerView.setOnClickListener(null);
    walletRulerView = null;
    walletTelView.setOnClickListener(null);
    walletTelView = null;
    walletBackView.setOnClickListener(null);
    walletBackView = null;
    walletAllBtnView.setOnClickListener(null);
    walletAllBtnView = null;
    aliBindBtnView.setOnClickListener(null);
    aliBindBtnView = null;
    aliBindRlView.setOnClickListener(null);
    aliBindRlView = null;
    bankBindBtnView.setOnClickListener(null);
    bankBindBtnView = null;
    bankBindRlView.setOnClickListener(null);
    bankBindRlView = null;
    wxBindBtnView.setOnClickListener(null);
    wxBindBtnView = null;
    wxBindRlView.setOnClickListener(null);
    wxBindRlView = null;
  }
}
