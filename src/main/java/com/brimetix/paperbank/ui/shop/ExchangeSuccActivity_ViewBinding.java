/*
 * Connects ExchangeSuccActivity's seven view fields to its layout and sends clicks on dingdan_tv,
 * fanhui_tv and youhuiquan_ll to onViewClicked, which picks the action by view id. The constructor
 * throws if any required id is missing or has the wrong type. unbind clears the fields and the
 * three listeners and may run once only.
 */
package com.brimetix.paperbank.ui.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;

public class ExchangeSuccActivity_ViewBinding implements Unbinder {
  private ExchangeSuccActivity target;

  /**
   * Kept only so unbind can detach the listeners from these views.
   */
  private View dingdanView;
  private View fanhuiView;
  private View youhuiquanView;

  @UiThread
  public ExchangeSuccActivity_ViewBinding(ExchangeSuccActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeSuccActivity_ViewBinding(final ExchangeSuccActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dingdan_tv, "field 'dingdanTv' and method 'onViewClicked'");
    target.dingdanTv = Utils.castView(view, R.id.dingdan_tv, "field 'dingdanTv'", TextView.class);
    dingdanView = view;
    // The debounced listener drops a click that arrives before the previous one is handled; the
    // activity's own ClickThrottle check then applies as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fanhui_tv, "field 'fanhuiTv' and method 'onViewClicked'");
    target.fanhuiTv = Utils.castView(view, R.id.fanhui_tv, "field 'fanhuiTv'", TextView.class);
    fanhuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.couponsTitleTv = Utils.findRequiredViewAsType(source, R.id.coupons_title_tv, "field 'couponsTitleTv'", TextView.class);
    target.couponsProvisionsTv = Utils.findRequiredViewAsType(source, R.id.coupons_provisions_tv, "field 'couponsProvisionsTv'", TextView.class);
    target.iscouponsLlLayout = Utils.findRequiredViewAsType(source, R.id.iscoupons_ll_layout, "field 'iscouponsLlLayout'", LinearLayout.class);
    target.mShopRecycle = Utils.findRequiredViewAsType(source, R.id.finish_recycle, "field 'mShopRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.youhuiquan_ll, "field 'youhuiquanLl' and method 'onViewClicked'");
    target.youhuiquanLl = Utils.castView(view, R.id.youhuiquan_ll, "field 'youhuiquanLl'", LinearLayout.class);
    youhuiquanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeSuccActivity target = this.target;
    // Guards against a second unbind, since the fields and listeners are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dingdanTv = null;
    target.fanhuiTv = null;
    target.couponsTitleTv = null;
    target.couponsProvisionsTv = null;
    target.iscouponsLlLayout = null;
    target.mShopRecycle = null;
    target.youhuiquanLl = null;

    // Removing the listeners stops these views from holding the activity through them.
    dingdanView.setOnClickListener(null);
    dingdanView = null;
    fanhuiView.setOnClickListener(null);
    fanhuiView = null;
    youhuiquanView.setOnClickListener(null);
    youhuiquanView = null;
  }
}
