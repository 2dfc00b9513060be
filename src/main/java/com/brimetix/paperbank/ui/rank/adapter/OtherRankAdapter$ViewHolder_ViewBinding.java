/*
 * Stores the itemAdd and itemRank text views of an OtherRankAdapter row on its holder and nulls
 * them on unbind. ButterKnife.bind finds this class by the holder's binary class name plus
 * _ViewBinding, which is why the name contains a $.
 */
package com.brimetix.paperbank.ui.rank.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;

public class OtherRankAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OtherRankAdapter.ViewHolder target;

  @UiThread
  public OtherRankAdapter$ViewHolder_ViewBinding(OtherRankAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemAdd = Utils.findRequiredViewAsType(source, R.id.item_add, "field 'itemAdd'", TextView.class);
    target.itemRank = Utils.findRequiredViewAsType(source, R.id.item_rank, "field 'itemRank'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherRankAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, since the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemAdd = null;
    target.itemRank = null;
  }
}
