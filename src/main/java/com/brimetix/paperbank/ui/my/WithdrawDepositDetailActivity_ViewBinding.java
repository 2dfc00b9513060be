/*
 * Binds the withdrawal detail screen's text and layout views to fields of
 * WithdrawDepositDetailActivity by resource id through ButterKnife, and later clears those fields.
 * The one-argument constructor searches the activity window's decor view, while the two-argument
 * one works on any root view it is given. Every lookup is required, so the activity's content view
 * must already hold all fourteen ids when the binding is built, and unbind may run only once per
 * binding.
 */
package com.brimetix.paperbank.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;

public class WithdrawDepositDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the activity; unbind sets it to null, and that null marks the
     * binding as spent.
     */
    private WithdrawDepositDetailActivity target;

    @UiThread
    public WithdrawDepositDetailActivity_ViewBinding(WithdrawDepositDetailActivity target) {
        // The decor view is the root of the activity's whole window, so every id set through
        // setContentView is found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithdrawDepositDetailActivity_ViewBinding(WithdrawDepositDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the quoted field if the id is missing
        // or the view is not of the given class, so a layout change shows up here at bind time
        // rather than as a later null.
        target.createTimefiveTv = Utils.findRequiredViewAsType(source, R.id.createTimefive_tv, "field 'createTimefiveTv'", TextView.class);
        target.updateTimefiveTv = Utils.findRequiredViewAsType(source, R.id.updateTimefive_tv, "field 'updateTimefiveTv'", TextView.class);
        target.statusfiveLl = Utils.findRequiredViewAsType(source, R.id.statusfive_ll, "field 'statusfiveLl'", LinearLayout.class);
        target.createTimeoneTv = Utils.findRequiredViewAsType(source, R.id.createTimeone_tv, "field 'createTimeoneTv'", TextView.class);
        target.statusoneLl = Utils.findRequiredViewAsType(source, R.id.statusone_ll, "field 'statusoneLl'", LinearLayout.class);
        target.createTimethreeTv = Utils.findRequiredViewAsType(source, R.id.createTimethree_tv, "field 'createTimethreeTv'", TextView.class);
        target.updateTimethreeTv = Utils.findRequiredViewAsType(source, R.id.updateTimethree_tv, "field 'updateTimethreeTv'", TextView.class);
        target.statusthreeLl = Utils.findRequiredViewAsType(source, R.id.statusthree_ll, "field 'statusthreeLl'", LinearLayout.class);
        target.withDrawPointTv = Utils.findRequiredViewAsType(source, R.id.withDrawPoint_tv, "field 'withDrawPointTv'", TextView.class);
        target.withDrawSumTv = Utils.findRequiredViewAsType(source, R.id.withDrawSum_tv, "field 'withDrawSumTv'", TextView.class);
        target.serviceChargePointTv = Utils.findRequiredViewAsType(source, R.id.serviceChargePoint_tv, "field 'serviceChargePointTv'", TextView.class);
        target.withDrawWayTv = Utils.findRequiredViewAsType(source, R.id.withDrawWay_tv, "field 'withDrawWayTv'", TextView.class);
        target.showBottonLl = Utils.findRequiredViewAsType(source, R.id.show_botton_ll, "field 'showBottonLl'", LinearLayout.class);
        target.failReasonTv = Utils.findRequiredViewAsType(source, R.id.failReason_tv, "field 'failReasonTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawDepositDetailActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.createTimefiveTv = null;
        target.updateTimefiveTv = null;
        target.statusfiveLl = null;
        target.createTimeoneTv = null;
        target.statusoneLl = null;
        target.createTimethreeTv = null;
        target.updateTimethreeTv = null;
        target.statusthreeLl = null;
        target.withDrawPointTv = null;
        target.withDrawSumTv = null;
        target.serviceChargePointTv = null;
        target.withDrawWayTv = null;
        target.showBottonLl = null;
        target.failReasonTv = null;
    }
}
