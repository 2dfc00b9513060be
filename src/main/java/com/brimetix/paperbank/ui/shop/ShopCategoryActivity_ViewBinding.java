/*
 * Looks up a ShopCategoryActivity's views by resource id, stores them in its fields and sends
 * clicks on the jingxuan_tv and jiage_rl views to its onViewClicked method; unbind later clears
 * the fields and removes those listeners. Every lookup is required, so a missing id or a view of
 * the wrong type makes binding throw instead of leaving a null field.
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

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.brimetix.paperbank.R;

public class ShopCategoryActivity_ViewBinding implements Unbinder {
  private ShopCategoryActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view after the target's field for
   * it has been nulled.
   */
  private View viewJingxuanTv;

  private View viewJiageRl;

  @UiThread
  public ShopCategoryActivity_ViewBinding(ShopCategoryActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCategoryActivity_ViewBinding(final ShopCategoryActivity target, View source) {
    this.target = target;

    View view;
    target.mShopRecycle = Utils.findRequiredViewAsType(source, R.id.shop_recycle, "field 'mShopRecycle'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.shop_refresh, "field 'mRefresh'", BGARefreshLayout.class);
    // The description names both the field and the click method and is used only in the error
    // message if the view is absent.
    view = Utils.findRequiredView(source, R.id.jingxuan_tv, "field 'jingxuanTv' and method 'onViewClicked'");
    target.jingxuanTv = Utils.castView(view, R.id.jingxuan_tv, "field 'jingxuanTv'", TextView.class);
    viewJingxuanTv = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.orderbyImg = Utils.findRequiredViewAsType(source, R.id.orderby_img, "field 'orderbyImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.jiage_rl, "field 'jiageRl' and method 'onViewClicked'");
    target.jiageRl = Utils.castView(view, R.id.jiage_rl, "field 'jiageRl'", RelativeLayout.class);
    viewJiageRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'llShow'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCategoryActivity target = this.target;
    // A second unbind on the same binding throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind call fails the null check above.
    this.target = null;

    target.mShopRecycle = null;
    target.mRefresh = null;
    target.jingxuanTv = null;
    target.priceTv = null;
    target.orderbyImg = null;
    target.jiageRl = null;
    target.llShow = null;

    // The anonymous listeners hold the target, so removing them stops these views from keeping the
    // activity reachable.
    viewJingxuanTv.setOnClickListener(null);
    viewJingxuanTv = null;
    viewJiageRl.setOnClickListener(null);
    viewJiageRl = null;
  }
}
