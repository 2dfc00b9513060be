/*
 * Binds the eight views of a recycling-record row holder, seven text views and one type icon, by
 * looking each up by id in the row; unbind clears them all and refuses a second call.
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

public class ShredderMsgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShredderMsgAdapter.ViewHolder target;

  @UiThread
  public ShredderMsgAdapter$ViewHolder_ViewBinding(ShredderMsgAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is absent from this row or the view
    // is not the expected class, so a layout missing one of these ids fails when the holder is
    // created rather than when a row is filled.
    target.shredderNcTime = Utils.findRequiredViewAsType(source, R.id.shredder_nc_time, "field 'shredderNcTime'", TextView.class);
    target.weight = Utils.findRequiredViewAsType(source, R.id.weight, "field 'weight'", TextView.class);
    target.points = Utils.findRequiredViewAsType(source, R.id.points, "field 'points'", TextView.class);
    target.shredderTime = Utils.findRequiredViewAsType(source, R.id.shredder_time, "field 'shredderTime'", TextView.class);
    target.machineAdd = Utils.findRequiredViewAsType(source, R.id.machine_add, "field 'machineAdd'", TextView.class);
    target.machineNum = Utils.findRequiredViewAsType(source, R.id.machine_num, "field 'machineNum'", TextView.class);
    target.typeImg = Utils.findRequiredViewAsType(source, R.id.type_img, "field 'typeImg'", ImageView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target to a local first lets this.target be cleared before the holder's fields
    // are.
    ShredderMsgAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shredderNcTime = null;
    target.weight = null;
    target.points = null;
    target.shredderTime = null;
    target.machineAdd = null;
    target.machineNum = null;
    target.typeImg = null;
    target.typeTv = null;
  }
}
