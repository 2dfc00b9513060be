/*
 * Binds the single item_img ImageView of a SpecialImageAdapter row into its ViewHolder and clears
 * it again on unbind.
 */
package com.brimetix.paperbank.ui.my.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;

public class SpecialImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpecialImageAdapter.ViewHolder target;

  @UiThread
  public SpecialImageAdapter$ViewHolder_ViewBinding(SpecialImageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws with the quoted field name if the row has no ImageView with id item_img.
    target.item_img = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'item_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialImageAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_img = null;
  }
}
