/*
 * Binds the views of the ShoppingTypeActivity layout to the activity's fields and wires four of
 * them (back image, sales label, price label and search row) to the activity's single
 * onViewClicked handler, using ButterKnife's helpers. Every lookup is required, so the binding
 * must be built on the UI thread after the layout is in place. unbind reverses the work: it clears
 * the ten view fields, detaches the four click listeners and drops the activity, and it can
 * succeed only once per binding.
 */
package com.brimetix.paperbank.ui.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShoppingTypeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null. unbind uses that null to
   * detect a second call.
   */
  private ShoppingTypeActivity target;

  /**
   * The clickable views are kept here as plain Views so unbind can remove their listeners after
   * the activity's typed fields have been cleared.
   */
  private View backImgView;

  private View orderbySalesView;

  private View orderbyPriceView;

  private View searchRlView;

  @UiThread
  public ShoppingTypeActivity_ViewBinding(ShoppingTypeActivity target) {
    // Uses the window's decor view as the search root, so every lookup below covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingTypeActivity_ViewBinding(final ShoppingTypeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. The description string only
    // goes into that error message.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    backImgView = view;
    // All four listeners call the same onViewClicked, so the activity must tell the clicks apart
    // by the clicked view's id. The debouncing base class filters rapid repeat clicks before
    // doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recyclerTypeView = Utils.findRequiredViewAsType(source, R.id.recycler_type_view, "field 'recyclerTypeView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.orderby_sales_tv, "field 'orderbySalesTv' and method 'onViewClicked'");
    target.orderbySalesTv = Utils.castView(view, R.id.orderby_sales_tv, "field 'orderbySalesTv'", TextView.class);
    orderbySalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderby_price_tv, "field 'orderbyPriceTv' and method 'onViewClicked'");
    target.orderbyPriceTv = Utils.castView(view, R.id.orderby_price_tv, "field 'orderbyPriceTv'", TextView.class);
    orderbyPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.orderbyImg = Utils.findRequiredViewAsType(source, R.id.orderby_img, "field 'orderbyImg'", ImageView.class);
    target.pricell = Utils.findRequiredViewAsType(source, R.id.pricell, "field 'pricell'", LinearLayout.class);
    // The view with id swipe_target is bound to the field recyclerView, so the id and the field
    // name differ.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.goodsTitleTv = Utils.findRequiredViewAsType(source, R.id.goods_title_tv, "field 'goodsTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_rl, "field 'searchRl' and method 'onViewClicked'");
    target.searchRl = Utils.castView(view, R.id.search_rl, "field 'searchRl'", RelativeLayout.class);
    searchRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingTypeActivity target = this.target;
    // A second unbind reaches this line with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
    target.backImg = null;
    target.recyclerTypeView = null;
    target.orderbySalesTv = null;
    target.orderbyPriceTv = null;
    target.orderbyImg = null;
    target.pricell = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.goodsTitleTv = null;
    target.searchRl = null;

    // The anonymous listeners capture target, so each one is removed before its view reference is
    // dropped.
    backImgView.setOnClickListener(null);
    backImgView = null;
    orderbySalesView.setOnClickListener(null);
    orderbySalesView = null;
    orderbyPriceView.setOnClickListener(null);
    orderbyPriceView = null;
    searchRlView.setOnClickListener(null);
    searchRlView = null;
  }
}
