/*
 * Attaches the name TextView and the RadioButton of a PayModeAdapter row holder from the row view
 * by id, and releases both on unbind.
 */
package com.brimetix.paperbank.ui.shop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;

public class PayModeAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PayModeAdapter.ViewHolder target;

    @UiThread
    public PayModeAdapter$ViewHolder_ViewBinding(PayModeAdapter.ViewHolder target, View source) {
        this.target = target;

        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        // Like the lookup above, this throws when ck_box is missing or is not a RadioButton, so
        // the row cannot be built.
        target.ck_box = Utils.findRequiredViewAsType(source, R.id.ck_box, "field 'ck_box'", RadioButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayModeAdapter.ViewHolder target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameTv = null;
        target.ck_box = null;
    }
}
