/*
 * Assigns the fragment's three bound fields from views found under the fragment's root view and
 * clears them again on unbind. There is no window-based constructor because the fragment supplies
 * its own inflated view.
 */
package com.brimetix.paperbank.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.brimetix.paperbank.R;

public class NewExchangeRecoderFragment_ViewBinding implements Unbinder {
  private NewExchangeRecoderFragment target;

  @UiThread
  public NewExchangeRecoderFragment_ViewBinding(NewExchangeRecoderFragment target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is absent or the view is of another
    // class.
    target.mRecoderFgRcl = Utils.findRequiredViewAsType(source, R.id.recoder_fg_rcl, "field 'mRecoderFgRcl'", RecyclerView.class);
    target.mEmptyRel = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'mEmptyRel'", RelativeLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.recoder_fg_refresh, "field 'mRefresh'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewExchangeRecoderFragment target = this.target;
    // Clearing target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the fragment's network callbacks detect that its view is gone.
    target.mRecoderFgRcl = null;
    target.mEmptyRel = null;
    target.mRefresh = null;
  }
}
