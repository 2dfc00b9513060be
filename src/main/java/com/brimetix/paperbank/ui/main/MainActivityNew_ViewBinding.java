/*
 * Binds MainActivityNew's three image fields by id from a source view and nulls them on unbind.
 * The one-argument form searches the window's decor view, so setContentView must come first. A
 * second unbind throws, since the first clears target.
 */
package com.brimetix.paperbank.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;

public class MainActivityNew_ViewBinding implements Unbinder {
  private MainActivityNew target;

  @UiThread
  public MainActivityNew_ViewBinding(MainActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivityNew_ViewBinding(MainActivityNew target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not an ImageView.
    target.mShopImg = Utils.findRequiredViewAsType(source, R.id.main_shop, "field 'mShopImg'", ImageView.class);
    target.mScanImg = Utils.findRequiredViewAsType(source, R.id.main_scan, "field 'mScanImg'", ImageView.class);
    target.mPersonImg = Utils.findRequiredViewAsType(source, R.id.main_person, "field 'mPersonImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivityNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShopImg = null;
    target.mScanImg = null;
    target.mPersonImg = null;
  }
}
