/*
 * Binds PayOrderActivity's views by id: the two text views, the pay button and the method list are
 * looked up in the given root and assigned to the activity's fields. A pay button click is routed
 * through a DebouncingOnClickListener to onViewClicked. unbind clears those fields and the click
 * listener.
 */
package com.brimetix.paperbank.ui.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;

public class PayOrderActivity_ViewBinding implements Unbinder {
  private PayOrderActivity target;

  private View payBtnView;

  @UiThread
  public PayOrderActivity_ViewBinding(PayOrderActivity target) {
    // Without an explicit root, the window's decor view is searched, which covers the whole
    // content of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayOrderActivity_ViewBinding(final PayOrderActivity target, View source) {
    this.target = target;

    View view;
    target.pontTv = Utils.findRequiredViewAsType(source, R.id.pont_tv, "field 'pontTv'", TextView.class);
    target.rmbTv = Utils.findRequiredViewAsType(source,R.id.rmb_tv,"", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'onViewClicked'");
    target.payBtn = Utils.castView(view, R.id.pay_btn, "field 'payBtn'", Button.class);
    // The button is kept here so unbind can remove its listener after the activity's field has
    // been cleared.
    payBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayOrderActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.pontTv = null;
    target.rmbTv = null;
    target.payBtn = null;
    target.recyclerView = null;

    payBtnView.setOnClickListener(null);
    payBtnView = null;
  }
}
