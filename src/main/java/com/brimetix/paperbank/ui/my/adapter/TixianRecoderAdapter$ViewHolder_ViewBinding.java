/*
 * Attaches the five views of a withdrawal record row to TixianRecoderAdapter.ViewHolder: the icon,
 * points, date, status and way label. unbind sets the same fields back to null and may run only
 * once.
 */
package com.brimetix.paperbank.ui.my.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;

public class TixianRecoderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TixianRecoderAdapter.ViewHolder target;

  @UiThread
  public TixianRecoderAdapter$ViewHolder_ViewBinding(TixianRecoderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name when the id is absent or the view has another
    // type.
    target.itemImg = Utils.findRequiredViewAsType(source, R.id.tixian_item_img, "field 'itemImg'", ImageView.class);
    target.itemPoints = Utils.findRequiredViewAsType(source, R.id.tixian_item_points, "field 'itemPoints'", TextView.class);
    target.itemDate = Utils.findRequiredViewAsType(source, R.id.tixian_item_date, "field 'itemDate'", TextView.class);
    target.itemState = Utils.findRequiredViewAsType(source, R.id.tixian_item_state, "field 'itemState'", TextView.class);
    // Ids and field names are spelled differently, so a renamed id must change both here and in
    // the @BindView annotations.
    target.waytv = Utils.findRequiredViewAsType(source, R.id.way_tv, "field 'waytv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TixianRecoderAdapter.ViewHolder target = this.target;
    // The first unbind nulls target before clearing the fields, so a second call is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImg = null;
    target.itemPoints = null;
    target.itemDate = null;
    target.itemState = null;
    target.waytv = null;
  }
}
