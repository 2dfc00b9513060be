/*
 * Wires the address-list row holder to its layout: the constructor looks up the name text view in
 * the row and stores it on the holder, and unbind clears it again.
 */
package com.brimetix.paperbank.ui.my.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;

public class MyNewAddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyNewAddressAdapter.ViewHolder target;

  @UiThread
  public MyNewAddressAdapter$ViewHolder_ViewBinding(MyNewAddressAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyNewAddressAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, since the first call already dropped the holder reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
  }
}
