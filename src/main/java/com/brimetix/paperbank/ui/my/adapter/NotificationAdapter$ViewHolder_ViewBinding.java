/*
 * Binds a notification row holder's title and detail text views from the row view, and unbind
 * nulls both so the holder no longer keeps the views.
 */
package com.brimetix.paperbank.ui.my.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;

public class NotificationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotificationAdapter.ViewHolder target;

  @UiThread
  public NotificationAdapter$ViewHolder_ViewBinding(NotificationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws an exception naming the field if the row has no view with this id, or if that view is
    // not a TextView; the quoted text is used only for that message.
    target.ncTitle = Utils.findRequiredViewAsType(source, R.id.nc_title, "field 'ncTitle'", TextView.class);
    target.ncDetail = Utils.findRequiredViewAsType(source, R.id.nc_detail, "field 'ncDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ncTitle = null;
    target.ncDetail = null;
  }
}
