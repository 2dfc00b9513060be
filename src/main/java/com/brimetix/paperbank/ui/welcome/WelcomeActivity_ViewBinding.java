/*
 * Binds WelcomeActivity's mSplashContainer to the view with id splash_container and clears it on
 * unbind; the one-argument constructor searches the window's decor view.
 */
package com.brimetix.paperbank.ui.welcome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity activity;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity activity, View view) {
    this.activity = activity;
    // Throws if the view is missing or has another type, so the layout must hold a FrameLayout
    // with this id.
    activity.mSplashContainer = Utils.findRequiredViewAsType(view, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = activity;
    // A second unbind throws because the first one sets activity to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;
    target.mSplashContainer = null;
  }
}
