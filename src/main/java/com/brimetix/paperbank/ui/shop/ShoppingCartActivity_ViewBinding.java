/*
 * Connects ShoppingCartActivity's view fields to the views in its layout, and routes clicks on
 * pay_btn, gomall_btn and title_text_right to onViewClicked. The constructor looks up each id in
 * the given root view. It fails with an error naming the field when a view is missing or of the
 * wrong type. unbind clears those fields and removes the listeners. The one-argument constructor
 * uses the activity window's decor view as the root, so it must run after setContentView.
 */
package com.brimetix.paperbank.ui.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;

public class ShoppingCartActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and set to null there, which is how a second unbind is detected.
   */
  private ShoppingCartActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View payBtnView;

  private View titleTextRightView;

  private View gomallBtnView;

  @UiThread
  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCartActivity_ViewBinding(final ShoppingCartActivity target, View source) {
    this.target = target;

    View view;
    target.shopRecycle = Utils.findRequiredViewAsType(source, R.id.shop_recycle, "field 'shopRecycle'", RecyclerView.class);
    target.all_btn = Utils.findRequiredViewAsType(source, R.id.all_btn, "field 'all_btn'", Button.class);
    target.allTv = Utils.findRequiredViewAsType(source, R.id.all_tv, "field 'allTv'", TextView.class);
    target.pointTv = Utils.findRequiredViewAsType(source, R.id.point_tv, "field 'pointTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.hideLl = Utils.findRequiredViewAsType(source, R.id.hide_ll, "field 'hideLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'onViewClicked'");
    target.payBtn = Utils.castView(view, R.id.pay_btn, "field 'payBtn'", Button.class);
    payBtnView = view;
    // ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive before the previous
    // one is handled, then passes v on. onViewClicked switches on the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.noshopcar_ll = Utils.findRequiredViewAsType(source, R.id.noshopcar_ll, "field 'noshopcar_ll'", NestedScrollView.class);
    target.hidepointLl = Utils.findRequiredViewAsType(source, R.id.hidepoint_ll, "field 'hidepointLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.gomall_btn, "field 'gomallBtn' and method 'onViewClicked'");
    target.gomallBtn = Utils.castView(view, R.id.gomall_btn, "field 'gomallBtn'", Button.class);
    gomallBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.emptyRevyclerview = Utils.findRequiredViewAsType(source, R.id.empty_revyclerview, "field 'emptyRevyclerview'", RecyclerView.class);
    target.goodscarLl = Utils.findRequiredViewAsType(source, R.id.goodscar_ll, "field 'goodscarLl'", LinearLayout.class);
    // title_text_right has no matching field, so it is looked up only to attach its click
    // listener.
    view = Utils.findRequiredView(source, R.id.title_text_right, "method 'onViewClicked'");
    titleTextRightView = view;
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
    ShoppingCartActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the view references, so the activity does not keep views after
    // unbinding.
    target.shopRecycle = null;
    target.all_btn = null;
    target.allTv = null;
    target.pointTv = null;
    target.moneyTv = null;
    target.hideLl = null;
    target.payBtn = null;
    target.noshopcar_ll = null;
    target.hidepointLl = null;
    target.gomallBtn = null;
    target.emptyRevyclerview = null;
    target.goodscarLl = null;

    // Removing each listener stops the view from calling back into the activity after unbind.
    payBtnView.setOnClickListener(null);
    payBtnView = null;
    gomallBtnView.setOnClickListener(null);
    gomallBtnView = null;
    titleTextRightView.setOnClickListener(null);
    titleTextRightView = null;
  }
}
