/*
 * Finds MyBadgeActivity's recycler view under the given root, which defaults to the window's decor
 * view, and clears it again on unbind. A missing id fails at bind time. A second unbind throws
 * IllegalStateException, since the first call sets target to null.
 */
package com.brimetix.paperbank.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;

public class MyBadgeActivity_ViewBinding implements Unbinder {
  private MyBadgeActivity target;

  @UiThread
  public MyBadgeActivity_ViewBinding(MyBadgeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBadgeActivity_ViewBinding(MyBadgeActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBadgeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
