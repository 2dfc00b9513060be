/*
 * Looks up the five views of a RankAdapter row (rankItemTv, rankItemImg, rankItemName,
 * rankItemCount, rankItemWeight) in the row view and stores them on the holder; unbind nulls all
 * five.
 */
package com.brimetix.paperbank.ui.rank.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.views.CircleImageView;

public class RankAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RankAdapter.ViewHolder target;

  @UiThread
  public RankAdapter$ViewHolder_ViewBinding(RankAdapter.ViewHolder target, View source) {
    // source is the item view passed to ButterKnife.bind; each lookup throws if its id is absent
    // or the view has another class, so rank_item_layout must contain all five views.
    this.target = target;

    target.rankItemTv = Utils.findRequiredViewAsType(source, R.id.rank_item_tv, "field 'rankItemTv'", TextView.class);
    // The view behind rank_item_img must be a CircleImageView or a subclass of it, because the
    // lookup casts to that type.
    target.rankItemImg = Utils.findRequiredViewAsType(source, R.id.rank_item_img, "field 'rankItemImg'", CircleImageView.class);
    target.rankItemName = Utils.findRequiredViewAsType(source, R.id.rank_item_name, "field 'rankItemName'", TextView.class);
    target.rankItemCount = Utils.findRequiredViewAsType(source, R.id.rank_item_count, "field 'rankItemCount'", TextView.class);
    target.rankItemWeight = Utils.findRequiredViewAsType(source, R.id.rank_item_weight, "field 'rankItemWeight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rankItemTv = null;
    target.rankItemImg = null;
    target.rankItemName = null;
    target.rankItemCount = null;
    target.rankItemWeight = null;
  }
}
