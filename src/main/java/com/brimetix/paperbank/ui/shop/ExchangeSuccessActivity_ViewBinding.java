/*
 * Binds ExchangeSuccessActivity's two TextViews and makes a click on tv_go_on call onViewClicked,
 * which takes no argument. unbind nulls both fields and detaches the listener, and it throws if
 * called again.
 */
package com.brimetix.paperbank.ui.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;

public class ExchangeSuccessActivity_ViewBinding implements Unbinder {
  private ExchangeSuccessActivity target;

  private View goOnView;

  @UiThread
  public ExchangeSuccessActivity_ViewBinding(ExchangeSuccessActivity target) {
    // Uses the decor view as the root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeSuccessActivity_ViewBinding(final ExchangeSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.mTvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'mTvJifen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_on, "field 'mTvGoOn' and method 'onViewClicked'");
    target.mTvGoOn = Utils.castView(view, R.id.tv_go_on, "field 'mTvGoOn'", TextView.class);
    goOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvJifen = null;
    target.mTvGoOn = null;

    // The listener referenced target; clearing it lets the activity be released.
    goOnView.setOnClickListener(null);
    goOnView = null;
  }
}
