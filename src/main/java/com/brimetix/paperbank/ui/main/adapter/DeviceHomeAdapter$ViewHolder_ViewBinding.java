/*
 * Looks up the four views of one home-screen device tile and stores them in the matching fields of
 * DeviceHomeAdapter.ViewHolder, then clears them on unbind. The constructor must run before any
 * field is read, and unbind may be called only once.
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

public class DeviceHomeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null so a second call throws.
   */
  private DeviceHomeAdapter.ViewHolder target;

  @UiThread
  public DeviceHomeAdapter$ViewHolder_ViewBinding(DeviceHomeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.paperCircle = Utils.findRequiredViewAsType(source, R.id.paper_circle, "field 'paperCircle'", ImageView.class);
    target.papertype = Utils.findRequiredViewAsType(source, R.id.papertype, "field 'papertype'", TextView.class);
    // paperStateTv is looked up here even though the adapter may hide it, so the view must still
    // exist in the layout.
    target.paperStateTv = Utils.findRequiredViewAsType(source, R.id.paper_state_tv, "field 'paperStateTv'", TextView.class);
    target.paperPriceTv = Utils.findRequiredViewAsType(source, R.id.paper_price_tv, "field 'paperPriceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceHomeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paperCircle = null;
    target.papertype = null;
    target.paperStateTv = null;
    target.paperPriceTv = null;
  }
}
