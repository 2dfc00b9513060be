/*
 * Connects the three view fields of MyCouponsFragment to views found by id under a given root, and
 * clears them again on unbind. The constructor fills the fields. unbind nulls them along with the
 * stored target, so any later unbind throws.
 */
package com.brimetix.paperbank.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.brimetix.paperbank.R;

public class MyCouponsFragment_ViewBinding implements Unbinder {
  private MyCouponsFragment target;

  @UiThread
  public MyCouponsFragment_ViewBinding(MyCouponsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
    // names the field in that error.
    target.recycleRv = Utils.findRequiredViewAsType(source, R.id.recycle_rv, "field 'recycleRv'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", BGARefreshLayout.class);
    target.showCouponsLl = Utils.findRequiredViewAsType(source, R.id.show_coupons_ll, "field 'showCouponsLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponsFragment target = this.target;
    // A second unbind reaches this check and throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields is what lets the fragment's reply callbacks see mRefresh == null after
    // its view is destroyed.
    target.recycleRv = null;
    target.mRefresh = null;
    target.showCouponsLl = null;
  }
}
