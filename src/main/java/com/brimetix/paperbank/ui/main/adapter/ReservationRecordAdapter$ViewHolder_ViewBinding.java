/*
 * Binds the eight views of a reservation record row to the matching fields of a
 * ReservationRecordAdapter.ViewHolder, and clears them again in unbind. The constructor looks up
 * each view by id inside the inflated row. unbind nulls the same fields and the stored target, so
 * the holder must be bound before it is unbound, and only once.
 */
package com.brimetix.paperbank.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;

public class ReservationRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings are already gone.
     */
    private ReservationRecordAdapter.ViewHolder target;

    @UiThread
    public ReservationRecordAdapter$ViewHolder_ViewBinding(ReservationRecordAdapter.ViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is not in the row or the view has another type;
        // the quoted field name goes into that error message.
        target.orderTimeTv = Utils.findRequiredViewAsType(source, R.id.orderTime_tv, "field 'orderTimeTv'", TextView.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
        target.recoverWeightTv = Utils.findRequiredViewAsType(source, R.id.recover_weight_tv, "field 'recoverWeightTv'", TextView.class);
        target.pointTv = Utils.findRequiredViewAsType(source, R.id.point_tv, "field 'pointTv'", TextView.class);
        target.pointLl = Utils.findRequiredViewAsType(source, R.id.point_ll, "field 'pointLl'", LinearLayout.class);
        target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
        target.cancelRecordTv = Utils.findRequiredViewAsType(source, R.id.cancel_record_tv, "field 'cancelRecordTv'", TextView.class);
        target.extraTv = Utils.findRequiredViewAsType(source, R.id.extra_tv, "field 'extraTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReservationRecordAdapter.ViewHolder target = this.target;
        // A second unbind finds the target already null and throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.orderTimeTv = null;
        target.addressTv = null;
        target.recoverWeightTv = null;
        target.pointTv = null;
        target.pointLl = null;
        target.stateTv = null;
        target.cancelRecordTv = null;
        target.extraTv = null;
    }
}
