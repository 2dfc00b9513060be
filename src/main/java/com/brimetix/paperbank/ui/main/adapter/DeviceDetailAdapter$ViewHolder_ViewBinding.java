/*
 * Looks up the four views of one device-detail row inside the row view and stores them in the
 * matching fields of DeviceDetailAdapter.ViewHolder, then clears those fields again on unbind. The
 * constructor must run before any field is read, and unbind may be called only once.
 */
package com.brimetix.paperbank.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;

public class DeviceDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which marks the bindings as cleared so a second
   * unbind throws.
   */
  private DeviceDetailAdapter.ViewHolder target;

  @UiThread
  public DeviceDetailAdapter$ViewHolder_ViewBinding(DeviceDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with a message naming the field if the id is absent from the row layout
    // or the view has another type, so a layout mismatch fails as soon as the row is created
    // rather than at first use.
    target.paperCircle = Utils.findRequiredViewAsType(source, R.id.paper_circle, "field 'paperCircle'", ImageView.class);
    target.papertype = Utils.findRequiredViewAsType(source, R.id.papertype, "field 'papertype'", TextView.class);
    target.deliverTv = Utils.findRequiredViewAsType(source, R.id.deliver_tv, "field 'deliverTv'", TextView.class);
    target.stateImg = Utils.findRequiredViewAsType(source, R.id.state_img, "field 'stateImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paperCircle = null;
    target.papertype = null;
    target.deliverTv = null;
    target.stateImg = null;
  }
}
