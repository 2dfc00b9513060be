/*
 * Connects NineSpecialActivity's two lists, refresh layout and header image to views found in a
 * root view; no click listeners are set. The one-argument constructor searches the window's decor
 * view, and each lookup throws if its id is missing or the view has another type. unbind nulls the
 * four fields and throws if called a second time, because target is cleared on the first call.
 */
package com.brimetix.paperbank.ui.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.brimetix.paperbank.R;

public class NineSpecialActivity_ViewBinding implements Unbinder {
  private NineSpecialActivity target;

  @UiThread
  public NineSpecialActivity_ViewBinding(NineSpecialActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public NineSpecialActivity_ViewBinding(NineSpecialActivity target, View source) {
    this.target = target;

    target.recyclerTitleView = Utils.findRequiredViewAsType(source, R.id.recycler_title_view, "field 'recyclerTitleView'", RecyclerView.class);
    target.shopRecycle = Utils.findRequiredViewAsType(source, R.id.shop_recycle, "field 'shopRecycle'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.shop_refresh, "field 'mRefresh'", BGARefreshLayout.class);
    target.titleImg = Utils.findRequiredViewAsType(source, R.id.title_img, "field 'titleImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NineSpecialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerTitleView = null;
    target.shopRecycle = null;
    target.mRefresh = null;
    target.titleImg = null;
  }
}
