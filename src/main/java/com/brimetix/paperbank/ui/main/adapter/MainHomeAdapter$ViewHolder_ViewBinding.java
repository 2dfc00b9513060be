/*
 * Looks up the single picture view of a home-screen news row, stores it in
 * MainHomeAdapter.ViewHolder.topPicImg, and clears it again on unbind, which may be called only
 * once.
 */
package com.brimetix.paperbank.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;

public class MainHomeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MainHomeAdapter.ViewHolder target;

  @UiThread
  public MainHomeAdapter$ViewHolder_ViewBinding(MainHomeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.topPicImg = Utils.findRequiredViewAsType(source, R.id.topPic_img, "field 'topPicImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainHomeAdapter.ViewHolder target = this.target;
    // Clearing target first means a repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topPicImg = null;
  }
}
