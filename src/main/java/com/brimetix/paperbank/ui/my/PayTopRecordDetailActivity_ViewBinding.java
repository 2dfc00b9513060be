/*
 * Connects PayTopRecordDetailActivity's six text fields to the views with matching ids and clears
 * them on unbind. After unbind the activity holds no view references, and unbinding a second time
 * throws IllegalStateException.
 */
package com.brimetix.paperbank.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;

public class PayTopRecordDetailActivity_ViewBinding implements Unbinder {
  private PayTopRecordDetailActivity target;

  @UiThread
  public PayTopRecordDetailActivity_ViewBinding(PayTopRecordDetailActivity target) {
    // Uses the window's decor view as the lookup root, which holds the content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayTopRecordDetailActivity_ViewBinding(PayTopRecordDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView, so a layout without
    // one of these ids fails when the screen is bound.
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.payMoneyTv = Utils.findRequiredViewAsType(source, R.id.pay_money_tv, "field 'payMoneyTv'", TextView.class);
    target.pointTv = Utils.findRequiredViewAsType(source, R.id.point_tv, "field 'pointTv'", TextView.class);
    target.createTimeTv = Utils.findRequiredViewAsType(source, R.id.createTime_tv, "field 'createTimeTv'", TextView.class);
    target.snTv = Utils.findRequiredViewAsType(source, R.id.sn_tv, "", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayTopRecordDetailActivity target = this.target;
    // target is set to null just below, so this check is what makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to views from the old layout.
    target.moneyTv = null;
    target.phoneTv = null;
    target.payMoneyTv = null;
    target.pointTv = null;
    target.createTimeTv = null;
    target.snTv = null;
  }
}
