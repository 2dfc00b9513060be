/*
 * Looks up MyBadgeDetailActivity's five bound views under the given root, which defaults to the
 * window's decor view, and routes confirm-button clicks to onViewClicked. If an id is missing, the
 * lookup fails with the quoted field name in its message. unbind sets every field to null and can
 * run only once; a second call throws IllegalStateException.
 */
package com.brimetix.paperbank.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;

public class MyBadgeDetailActivity_ViewBinding implements Unbinder {
  private MyBadgeDetailActivity target;

  private View confirmBtnView;

  @UiThread
  public MyBadgeDetailActivity_ViewBinding(MyBadgeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBadgeDetailActivity_ViewBinding(final MyBadgeDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tackpointTv = Utils.findRequiredViewAsType(source, R.id.tackpoint_tv, "field 'tackpointTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
    confirmBtnView = view;
    // Debouncing drops a second click that arrives right after the first. This comes on top of the
    // ClickThrottle check inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.gettimeTv = Utils.findRequiredViewAsType(source, R.id.gettime_tv, "field 'gettimeTv'", TextView.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBadgeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tackpointTv = null;
    target.confirmBtn = null;
    target.gettimeTv = null;
    target.headImg = null;
    target.nameTv = null;

    // The listener is detached through the kept view reference, because confirmBtn on the target
    // has already been set to null above.
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
