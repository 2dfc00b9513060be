/*
 * Binds mTixianNum and mComplete for TixianSuccActivity and routes clicks on tixian_succ_complete
 * to onViewClicked. unbind clears both fields and the listener, and a second call throws.
 */
package com.brimetix.paperbank.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;

public class TixianSuccActivity_ViewBinding implements Unbinder {
  private TixianSuccActivity target;

  private View completeView;

  @UiThread
  public TixianSuccActivity_ViewBinding(TixianSuccActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TixianSuccActivity_ViewBinding(final TixianSuccActivity target, View source) {
    this.target = target;

    View view;
    target.mTixianNum = Utils.findRequiredViewAsType(source, R.id.tixian_num, "field 'mTixianNum'", TextView.class);
    // A missing tixian_succ_complete id, or a view there that is not a TextView, fails here with a
    // message naming mComplete and onViewClicked.
    view = Utils.findRequiredView(source, R.id.tixian_succ_complete, "field 'mComplete' and method 'onViewClicked'");
    target.mComplete = Utils.castView(view, R.id.tixian_succ_complete, "field 'mComplete'", TextView.class);
    completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument, so the clicked view is dropped. The listener is
        // debounced, so rapid repeat taps are ignored while one is being handled.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TixianSuccActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTixianNum = null;
    target.mComplete = null;

    // Removing the listener releases the captured target, which keeps the complete view from
    // holding the activity.
    completeView.setOnClickListener(null);
    completeView = null;
  }
}
