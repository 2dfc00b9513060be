/*
 * Wires the six views of a shredder record row into ShredderRecoderAdapter.ViewHolder and later
 * releases them. The constructor looks up each view by id under the row's root and casts it to the
 * field's type. unbind clears the same fields so the holder no longer keeps the views.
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

public class ShredderRecoderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShredderRecoderAdapter.ViewHolder target;

  @UiThread
  public ShredderRecoderAdapter$ViewHolder_ViewBinding(ShredderRecoderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name if the id is missing from source or
    // the view has another type, so the layout and the field types must match.
    target.recoderItemTime = Utils.findRequiredViewAsType(source, R.id.recoder_item_time, "field 'recoderItemTime'", TextView.class);
    target.recoderItemAddress = Utils.findRequiredViewAsType(source, R.id.recoder_item_address, "field 'recoderItemAddress'", TextView.class);
    target.itemWeight = Utils.findRequiredViewAsType(source, R.id.item_weight, "field 'itemWeight'", TextView.class);
    target.itemPoints = Utils.findRequiredViewAsType(source, R.id.item_points, "field 'itemPoints'", TextView.class);
    target.deliverTypeImg = Utils.findRequiredViewAsType(source, R.id.deliver_type_img, "field 'deliverTypeImg'", ImageView.class);
    target.deliverTypeTv = Utils.findRequiredViewAsType(source, R.id.deliver_type_tv, "field 'deliverTypeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShredderRecoderAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the first one nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recoderItemTime = null;
    target.recoderItemAddress = null;
    target.itemWeight = null;
    target.itemPoints = null;
    target.deliverTypeImg = null;
    target.deliverTypeTv = null;
  }
}
