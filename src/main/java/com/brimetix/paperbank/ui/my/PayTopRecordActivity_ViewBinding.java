/*
 * Connects PayTopRecordActivity's three view fields to the views with matching ids and releases
 * them on unbind. Setting target to null in unbind makes a second unbind throw.
 */
package com.brimetix.paperbank.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.brimetix.paperbank.R;

public class PayTopRecordActivity_ViewBinding implements Unbinder {
  private PayTopRecordActivity target;

  @UiThread
  public PayTopRecordActivity_ViewBinding(PayTopRecordActivity target) {
    // Looks the views up under the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayTopRecordActivity_ViewBinding(PayTopRecordActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, and puts the quoted field name in
    // the error message.
    target.mShopRecycle = Utils.findRequiredViewAsType(source, R.id.shop_recycle, "field 'mShopRecycle'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.shop_refresh, "field 'mRefresh'", BGARefreshLayout.class);
    target.ispayTv = Utils.findRequiredViewAsType(source, R.id.ispay_tv, "field 'ispayTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayTopRecordActivity target = this.target;
    // Guards against unbinding twice, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShopRecycle = null;
    target.mRefresh = null;
    target.ispayTv = null;
  }
}
