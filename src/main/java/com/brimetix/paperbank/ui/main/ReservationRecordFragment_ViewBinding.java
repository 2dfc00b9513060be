/*
 * Binds the fragment's empty view, list and refresh layout from the inflated fragment view, and
 * unbind nulls all three. Clearing the refresh field is what lets the fragment's request callbacks
 * detect a destroyed view. A second unbind throws.
 */
package com.brimetix.paperbank.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.brimetix.paperbank.R;

public class ReservationRecordFragment_ViewBinding implements Unbinder {
  private ReservationRecordFragment target;

  @UiThread
  public ReservationRecordFragment_ViewBinding(ReservationRecordFragment target, View source) {
    this.target = target;

    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recoder_rl, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationRecordFragment target = this.target;
    // target is cleared first so the binding cannot be unbound twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlEmpty = null;
    target.recyclerView = null;
    target.refresh = null;
  }
}
