/*
 * Binds the cancel screen's four view fields and routes clicks on the cancel button to
 * onViewClicked. The button's view is kept in its own field so unbind can detach the click
 * listener, which would otherwise still hold the activity. unbind nulls all four fields, and a
 * second unbind throws because target is already null.
 */
package com.brimetix.paperbank.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;

public class ReservationRecordCancelOrderActivity_ViewBinding implements Unbinder {
  private ReservationRecordCancelOrderActivity target;

  private View cancelOrderBtnView;

  @UiThread
  public ReservationRecordCancelOrderActivity_ViewBinding(ReservationRecordCancelOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReservationRecordCancelOrderActivity_ViewBinding(final ReservationRecordCancelOrderActivity target,
      View source) {
    this.target = target;

    View view;
    target.reasonEt = Utils.findRequiredViewAsType(source, R.id.reason_et, "field 'reasonEt'", EditText.class);
    target.nestedSv = Utils.findRequiredViewAsType(source, R.id.nested_sv, "field 'nestedSv'", NestedScrollView.class);
    // One lookup serves both the field and the click method, so its description names both for the
    // exception raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.cancel_order_btn, "field 'cancelOrderBtn' and method 'onViewClicked'");
    target.cancelOrderBtn = Utils.castView(view, R.id.cancel_order_btn, "field 'cancelOrderBtn'", Button.class);
    cancelOrderBtnView = view;
    // DebouncingOnClickListener drops clicks that follow one another too quickly, so a fast double
    // tap does not submit two cancel requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationRecordCancelOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reasonEt = null;
    target.nestedSv = null;
    target.cancelOrderBtn = null;
    target.recyclerView = null;

    // The listener is removed before the view reference is dropped, because the listener holds the
    // target activity.
    cancelOrderBtnView.setOnClickListener(null);
    cancelOrderBtnView = null;
  }
}
