/*
 * Fills a recharge-record row holder's time and amount text views from the row view, and clears
 * them again on unbind, which can run only once per binding.
 */
package com.brimetix.paperbank.ui.my.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;

public class PayTopRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PayTopRecordAdapter.ViewHolder target;

  @UiThread
  public PayTopRecordAdapter$ViewHolder_ViewBinding(PayTopRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.createTimeTv = Utils.findRequiredViewAsType(source, R.id.createTime_tv, "field 'createTimeTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayTopRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above instead of
    // touching the holder again.
    this.target = null;

    target.createTimeTv = null;
    target.moneyTv = null;
  }
}
