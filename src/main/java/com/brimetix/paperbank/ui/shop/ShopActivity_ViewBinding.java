/*
 * Binds ShopActivity's views: the constructor fills the recycler and swipe-layout fields and, when
 * present, links title_text_right to onViewClicked; unbind clears them again.
 */
package com.brimetix.paperbank.ui.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;

public class ShopActivity_ViewBinding implements Unbinder {
  private ShopActivity target;

  private View viewTitleTextRight;

  @UiThread
  public ShopActivity_ViewBinding(ShopActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopActivity_ViewBinding(final ShopActivity target, View source) {
    this.target = target;

    View view;
    // Both views are required, so a missing id or a wrong type fails here, at bind time.
    target.mShopRecycle = Utils.findRequiredViewAsType(source, R.id.shop_recycle, "field 'mShopRecycle'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // title_text_right may be missing, matching @Optional on onViewClicked;
    // DebouncingOnClickListener drops rapid repeat taps.
    view = source.findViewById(R.id.title_text_right);
    if (view != null) {
      viewTitleTextRight = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShopRecycle = null;
    target.mSwipeRefreshLayout = null;

    if (viewTitleTextRight != null) {
      viewTitleTextRight.setOnClickListener(null);
      viewTitleTextRight = null;
    }
  }
}
