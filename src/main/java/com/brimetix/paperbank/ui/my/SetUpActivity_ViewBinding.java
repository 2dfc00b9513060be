/*
 * Connects a SetUpActivity to its layout. It looks up the six clickable views and two labels by
 * id, stores them in the activity's fields and gives each clickable view a debouncing listener.
 * Five of the listeners call onViewClicked(View), while quit_login calls the no-argument
 * onViewClicked, which holds the logout flow. The binding keeps its own reference to each
 * clickable view so that unbind can detach the listeners after nulling the fields. A second unbind
 * throws.
 */
package com.brimetix.paperbank.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;

public class SetUpActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and checked there to reject a repeated call.
   */
  private SetUpActivity target;

  /**
   * Held only so unbind can clear this view's listener; the other five View fields below do the
   * same for their views.
   */
  private View feedbackRlView;

  private View aboutUsRlView;

  private View clearCacheRlView;

  private View changePasswordRlView;

  private View quitLoginView;

  private View cancellationRlView;

  @UiThread
  public SetUpActivity_ViewBinding(SetUpActivity target) {
    // Uses the decor view as the search root, so the content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetUpActivity_ViewBinding(final SetUpActivity target, View source) {
    this.target = target;

    View view;
    // Throws if rl_feedback is missing. The description text appears only in that error.
    view = Utils.findRequiredView(source, R.id.rl_feedback, "field 'mRlFeedback' and method 'onViewClicked'");
    target.mRlFeedback = Utils.castView(view, R.id.rl_feedback, "field 'mRlFeedback'", RelativeLayout.class);
    feedbackRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_us, "field 'mRlAboutUs' and method 'onViewClicked'");
    target.mRlAboutUs = Utils.castView(view, R.id.rl_about_us, "field 'mRlAboutUs'", RelativeLayout.class);
    aboutUsRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Labels without a listener are stored straight into the target with a type-checked lookup.
    target.mVersionRight = Utils.findRequiredViewAsType(source, R.id.version_right, "field 'mVersionRight'", TextView.class);
    target.mCacheRight = Utils.findRequiredViewAsType(source, R.id.cache_right, "field 'mCacheRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_clear_cache, "field 'mRlClearCache' and method 'onViewClicked'");
    target.mRlClearCache = Utils.castView(view, R.id.rl_clear_cache, "field 'mRlClearCache'", RelativeLayout.class);
    clearCacheRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_password, "field 'mRlChangePassword' and method 'onViewClicked'");
    target.mRlChangePassword = Utils.castView(view, R.id.rl_change_password, "field 'mRlChangePassword'", RelativeLayout.class);
    changePasswordRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.quit_login, "field 'mQuitLogin' and method 'onViewClicked'");
    target.mQuitLogin = Utils.castView(view, R.id.quit_login, "field 'mQuitLogin'", TextView.class);
    quitLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the no-argument overload, unlike every other listener here, so logout does not
        // pass through the switch in onViewClicked(View).
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancellation_rl, "field 'cancellationRl' and method 'onViewClicked'");
    target.cancellationRl = Utils.castView(view, R.id.cancellation_rl, "field 'cancellationRl'", RelativeLayout.class);
    cancellationRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later call fails at the check above.
    this.target = null;

    target.mRlFeedback = null;
    target.mRlAboutUs = null;
    target.mVersionRight = null;
    target.mCacheRight = null;
    target.mRlClearCache = null;
    target.mRlChangePassword = null;
    target.mQuitLogin = null;
    target.cancellationRl = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners.
    feedbackRlView.setOnClickListener(null);
    feedbackRlView = null;
    aboutUsRlView.setOnClickListener(null);
    aboutUsRlView = null;
    clearCacheRlView.setOnClickListener(null);
    clearCacheRlView = null;
    changePasswordRlView.setOnClickListener(null);
    changePasswordRlView = null;
    quitLoginView.setOnClickListener(null);
    quitLoginView = null;
    cancellationRlView.setOnClickListener(null);
    cancellationRlView = null;
  }
}
