/*
 * Looks up the reason name and radio button of one cancel-reason row and stores them in
 * RecordCancelOrderAdapter.ViewHolder, then clears them on unbind, which may be called only once.
 */
package com.brimetix.paperbank.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;

public class RecordCancelOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by unbind so a second call throws.
   */
  private RecordCancelOrderAdapter.ViewHolder target;

  @UiThread
  public RecordCancelOrderAdapter$ViewHolder_ViewBinding(RecordCancelOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.ck_box = Utils.findRequiredViewAsType(source, R.id.ck_box, "field 'ck_box'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordCancelOrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.ck_box = null;
  }
}
