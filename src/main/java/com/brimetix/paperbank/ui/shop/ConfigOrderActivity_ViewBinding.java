/*
 * Connects ConfigOrderActivity's view fields to views in its layout and sends clicks on three of
 * them to the activity's onClick. The constructor looks up each required id under a root view,
 * casts it to the field's type and stores it in the activity. The three clickable views are also
 * kept here so unbind can detach their listeners. unbind may run once only; afterwards the
 * activity's fields are null and must not be used.
 */
package com.brimetix.paperbank.ui.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;

public class ConfigOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which also marks the bindings
   * as cleared.
   */
  private ConfigOrderActivity target;

  /**
   * The clickable views are held so unbind can remove the listeners that keep target reachable.
   */
  private View couponsView;
  private View orderBtnView;
  private View chooseView;

  @UiThread
  public ConfigOrderActivity_ViewBinding(ConfigOrderActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's window can be
    // found; the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfigOrderActivity_ViewBinding(final ConfigOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing under source or the view is not of
    // the given class; the quoted text names the field in that error.
    target.addressimg = Utils.findRequiredViewAsType(source, R.id.addressimg, "field 'addressimg'", ImageView.class);
    target.infoNametv = Utils.findRequiredViewAsType(source, R.id.infoNametv, "field 'infoNametv'", TextView.class);
    target.addressNameTv = Utils.findRequiredViewAsType(source, R.id.addressName_tv, "field 'addressNameTv'", TextView.class);
    target.goodsRecycle = Utils.findRequiredViewAsType(source, R.id.goods_recycle, "field 'goodsRecycle'", RecyclerView.class);
    target.msgTv = Utils.findRequiredViewAsType(source, R.id.msg_tv, "field 'msgTv'", TextView.class);
    // Clickable views are first found as a plain View and then cast, so the same instance is both
    // stored in the field and given a listener.
    view = Utils.findRequiredView(source, R.id.youhuiquan_rl, "field 'couponsRl' and method 'onClick'");
    target.couponsRl = Utils.castView(view, R.id.youhuiquan_rl, "field 'couponsRl'", RelativeLayout.class);
    couponsView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been handled; all three listeners forward to the same onClick, which must tell them apart by
    // the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.freightPointTv = Utils.findRequiredViewAsType(source, R.id.freightPoint_tv, "field 'freightPointTv'", TextView.class);
    target.dingdanbeizhuTv = Utils.findRequiredViewAsType(source, R.id.dingdanbeizhu_tv, "field 'dingdanbeizhuTv'", TextView.class);
    target.editMsgEt = Utils.findRequiredViewAsType(source, R.id.edit_msg_et, "field 'editMsgEt'", EditText.class);
    target.totalCountTv = Utils.findRequiredViewAsType(source, R.id.totalCount_tv, "field 'totalCountTv'", TextView.class);
    target.sumTv = Utils.findRequiredViewAsType(source, R.id.sum_tv, "field 'sumTv'", TextView.class);
    target.needPointTv = Utils.findRequiredViewAsType(source, R.id.needPoint_tv, "field 'needPointTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_btn, "field 'mProBtn' and method 'onClick'");
    target.mProBtn = Utils.castView(view, R.id.order_btn, "field 'mProBtn'", Button.class);
    orderBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.addDresstipTv = Utils.findRequiredViewAsType(source, R.id.add_dresstip_tv, "field 'addDresstipTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choose_rl, "field 'chooseRl' and method 'onClick'");
    target.chooseRl = Utils.castView(view, R.id.choose_rl, "field 'chooseRl'", RelativeLayout.class);
    chooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.orderdetailLl = Utils.findRequiredViewAsType(source, R.id.orderdetail_ll, "field 'orderdetailLl'", LinearLayout.class);
    target.payorderLl = Utils.findRequiredViewAsType(source, R.id.payorder_ll, "field 'payorderLl'", RelativeLayout.class);
    target.courierwayTv = Utils.findRequiredViewAsType(source, R.id.courierway_tv, "field 'courierwayTv'", TextView.class);
    target.nestedSv = Utils.findRequiredViewAsType(source, R.id.nested_sv, "field 'nestedSv'", NestedScrollView.class);
    target.addressDetailTv = Utils.findRequiredViewAsType(source, R.id.addressDetail_tv, "field 'addressDetailTv'", TextView.class);
    target.isaddressLl = Utils.findRequiredViewAsType(source, R.id.isaddress_ll, "field 'isaddressLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfigOrderActivity target = this.target;
    // A second call fails here instead of nulling fields and listeners that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressimg = null;
    target.infoNametv = null;
    target.addressNameTv = null;
    target.goodsRecycle = null;
    target.msgTv = null;
    target.couponsRl = null;
    target.freightPointTv = null;
    target.dingdanbeizhuTv = null;
    target.editMsgEt = null;
    target.totalCountTv = null;
    target.sumTv = null;
    target.needPointTv = null;
    target.mProBtn = null;
    target.addDresstipTv = null;
    target.chooseRl = null;
    target.orderdetailLl = null;
    target.payorderLl = null;
    target.courierwayTv = null;
    target.nestedSv = null;
    target.addressDetailTv = null;
    target.isaddressLl = null;

    // Removing the listeners stops these views from holding target through the anonymous listener
    // instances.
    couponsView.setOnClickListener(null);
    couponsView = null;
    orderBtnView.setOnClickListener(null);
    orderBtnView = null;
    chooseView.setOnClickListener(null);
    chooseView = null;
  }
}
