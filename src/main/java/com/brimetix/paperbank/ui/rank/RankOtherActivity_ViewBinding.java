/*
 * Connects RankOtherActivity's mRankOtherRecycle and mRankOtherNull fields to views in its layout,
 * and clears both again on unbind.
 */
package com.brimetix.paperbank.ui.rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;

public class RankOtherActivity_ViewBinding implements Unbinder {
  private RankOtherActivity target;

  @UiThread
  public RankOtherActivity_ViewBinding(RankOtherActivity target) {
    // With no source given, the window's decor view is searched, so the views are only found once
    // the activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankOtherActivity_ViewBinding(RankOtherActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view is not of the given
    // class; the quoted text names the field in that error.
    target.mRankOtherRecycle = Utils.findRequiredViewAsType(source, R.id.rank_other_recycle, "field 'mRankOtherRecycle'", RecyclerView.class);
    target.mRankOtherNull = Utils.findRequiredViewAsType(source, R.id.rank_other_null, "field 'mRankOtherNull'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankOtherActivity target = this.target;
    // A second unbind call throws, because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRankOtherRecycle = null;
    target.mRankOtherNull = null;
  }
}
