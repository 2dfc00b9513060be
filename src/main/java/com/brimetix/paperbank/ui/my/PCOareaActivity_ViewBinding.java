/*
 * Binds the activity's ListView field from its layout and clears it on unbind. The one-argument
 * constructor searches from the window's decor view, so setContentView must come first; unbinding
 * twice throws.
 */
package com.brimetix.paperbank.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;

public class PCOareaActivity_ViewBinding implements Unbinder {
  private PCOareaActivity target;

  @UiThread
  public PCOareaActivity_ViewBinding(PCOareaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PCOareaActivity_ViewBinding(PCOareaActivity target, View source) {
    this.target = target;

    // Fails with the quoted field name if the list view is missing or not a ListView.
    target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PCOareaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListview = null;
  }
}
