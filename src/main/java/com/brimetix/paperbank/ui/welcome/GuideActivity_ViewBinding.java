/*
 * Connects the guide activity's pager and jump text to their views and routes taps on the jump
 * text to onViewClicked through a debouncing listener. The one-argument constructor searches from
 * the window's decor view. unbind clears the fields and the listener, and throws if called twice.
 */
package com.brimetix.paperbank.ui.welcome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View jumpView;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    target.mGuideViewpager = Utils.findRequiredViewAsType(source, R.id.guide_viewpager, "field 'mGuideViewpager'", ViewPager.class);
    // Looked up once as a View, so the field and the listener use the same instance.
    view = Utils.findRequiredView(source, R.id.jump_tv, "field 'jumpTv' and method 'onViewClicked'");
    target.jumpTv = Utils.castView(view, R.id.jump_tv, "field 'jumpTv'", TextView.class);
    jumpView = view;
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
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGuideViewpager = null;
    target.jumpTv = null;

    jumpView.setOnClickListener(null);
    jumpView = null;
  }
}
