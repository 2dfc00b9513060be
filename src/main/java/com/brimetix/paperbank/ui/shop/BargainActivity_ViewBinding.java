/*
 * Looks up shopRecycle, mSwipeRefreshLayout and kanjiaImg for BargainActivity, stores them on its
 * fields, and clears them on unbind. headerView and bargainRecycle carry no binding annotation and
 * are not handled here.
 */
package com.brimetix.paperbank.ui.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;

public class BargainActivity_ViewBinding implements Unbinder {
  private BargainActivity target;

  @UiThread
  public BargainActivity_ViewBinding(BargainActivity target) {
    // Searches the whole window through the decor view, so the views are only found after
    // setContentView, which onCreate calls before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BargainActivity_ViewBinding(BargainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the content layout lacks the id or the view has another class.
    target.shopRecycle = Utils.findRequiredViewAsType(source, R.id.shop_recycle, "field 'shopRecycle'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.kanjiaImg = Utils.findRequiredViewAsType(source, R.id.kanjia_img, "field 'kanjiaImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BargainActivity target = this.target;
    // A repeated unbind throws, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopRecycle = null;
    target.mSwipeRefreshLayout = null;
    target.kanjiaImg = null;
  }
}
