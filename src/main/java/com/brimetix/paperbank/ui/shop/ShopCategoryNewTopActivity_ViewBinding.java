/*
 * Binds the views that ShopCategoryNewTopActivity marks with @BindView, storing each into its
 * field, and hooks its @OnClick handler onViewClicked to the jingxuan_tv and jiage_rl views.
 * ButterKnife.bind in onCreate creates this binding, and unbind clears the same fields and
 * listeners.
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

public class ShopCategoryNewTopActivity_ViewBinding implements Unbinder {
  private ShopCategoryNewTopActivity target;

  /**
   * Held separately from the target's field so unbind can still reach the view after that field is
   * set to null.
   */
  private View viewJingxuanTv;

  private View viewJiageRl;

  @UiThread
  public ShopCategoryNewTopActivity_ViewBinding(ShopCategoryNewTopActivity target) {
    // Uses the decor view as the search root, which only works once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCategoryNewTopActivity_ViewBinding(final ShopCategoryNewTopActivity target,
      View source) {
    this.target = target;

    View view;
    target.mShopRecycle = Utils.findRequiredViewAsType(source, R.id.shop_recycle, "field 'mShopRecycle'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.shop_refresh, "field 'mRefresh'", BGARefreshLayout.class);
    // The long description appears only in the exception thrown when this id is not found in the
    // layout.
    view = Utils.findRequiredView(source, R.id.jingxuan_tv, "field 'jingxuanTv' and method 'onViewClicked'");
    target.jingxuanTv = Utils.castView(view, R.id.jingxuan_tv, "field 'jingxuanTv'", TextView.class);
    viewJingxuanTv = view;
    // Clicks arriving before the previous one is handled are dropped, so a double tap restarts
    // only one refresh.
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
    // The last field bound; onCreate relies on it being set before it toggles the header's
    // visibility.
    target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'llShow'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCategoryNewTopActivity target = this.target;
    // Calling unbind twice throws here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShopRecycle = null;
    target.mRefresh = null;
    target.jingxuanTv = null;
    target.priceTv = null;
    target.orderbyImg = null;
    target.jiageRl = null;
    target.llShow = null;

    // The listeners capture the target, so detaching them stops the views from holding on to the
    // activity.
    viewJingxuanTv.setOnClickListener(null);
    viewJingxuanTv = null;
    viewJiageRl.setOnClickListener(null);
    viewJiageRl = null;
  }
}
