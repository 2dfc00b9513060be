/*
 * Binds SearchGoodsListActivity the same way. It fills the list, refresh layout, sort-tab and
 * price-arrow fields from the given root. Clicks on the curated tab and the price row go to
 * onViewClicked, which switches the sort order. unbind nulls those fields, detaches both
 * listeners, and throws if called a second time.
 */
package com.brimetix.paperbank.ui.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.brimetix.paperbank.R;

public class SearchGoodsListActivity_ViewBinding implements Unbinder {
  private SearchGoodsListActivity target;

  /**
   * Kept so unbind can detach the listener after the target's fields are nulled.
   */
  private View jingxuanTvView;

  private View jiageRlView;

  @UiThread
  public SearchGoodsListActivity_ViewBinding(SearchGoodsListActivity target) {
    // Using the decor view as root means the ids are looked up across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchGoodsListActivity_ViewBinding(final SearchGoodsListActivity target, View source) {
    this.target = target;

    View view;
    target.mShopRecycle = Utils.findRequiredViewAsType(source, R.id.shop_recycle, "field 'mShopRecycle'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.shop_refresh, "field 'mRefresh'", BGARefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.jingxuan_tv, "field 'jingxuanTv' and method 'onViewClicked'");
    target.jingxuanTv = Utils.castView(view, R.id.jingxuan_tv, "field 'jingxuanTv'", TextView.class);
    jingxuanTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.orderbyImg = Utils.findRequiredViewAsType(source, R.id.orderby_img, "field 'orderbyImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.jiage_rl, "field 'jiageRl' and method 'onViewClicked'");
    target.jiageRl = Utils.castView(view, R.id.jiage_rl, "field 'jiageRl'", RelativeLayout.class);
    jiageRlView = view;
    // A tap on the price row and a tap on the curated tab reach the same method, which branches on
    // the view id.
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
    SearchGoodsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShopRecycle = null;
    target.mRefresh = null;
    target.jingxuanTv = null;
    target.priceTv = null;
    target.orderbyImg = null;
    target.jiageRl = null;

    // Detaching first stops the retained views from keeping the activity reachable through their
    // listeners.
    jingxuanTvView.setOnClickListener(null);
    jingxuanTvView = null;
    jiageRlView.setOnClickListener(null);
    jiageRlView = null;
  }
}
