/*
 * Connects the face-value text, points-price text and background layout of a pay-cost coupon row
 * to MyLifePayCostAdapter.ViewHolder, and releases them on unbind. unbind throws
 * IllegalStateException if the bindings were already cleared.
 */
package com.brimetix.paperbank.ui.my.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;

public class MyLifePayCostAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MyLifePayCostAdapter.ViewHolder target;

    @UiThread
    public MyLifePayCostAdapter$ViewHolder_ViewBinding(MyLifePayCostAdapter.ViewHolder target, View source) {
        this.target = target;

        // Here the field keeps the id's underscore form, cardnum_tv. Renaming either side requires
        // matching the other side and the holder's @BindView.
        target.cardnum_tv = Utils.findRequiredViewAsType(source,R.id.cardnum_tv,"field 'cardnum_tv'",android.widget.TextView.class);
        target.integralTv = Utils.findRequiredViewAsType(source,R.id.integral_tv,"field 'integralTv'",android.widget.TextView.class);
        target.bgRl = Utils.findRequiredViewAsType(source,R.id.bg_rl,"field 'bgRl'",android.widget.RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyLifePayCostAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardnum_tv = null;
        target.integralTv = null;
        target.bgRl = null;
    }
}
