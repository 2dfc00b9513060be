/*
 * Attaches the title TextView of a NineSpecialAdapter row holder from the view with id title_tv,
 * and drops that reference on unbind.
 */
package com.brimetix.paperbank.ui.shop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;

public class NineSpecialAdapter$ViewHolder_ViewBinding implements Unbinder {
    private NineSpecialAdapter.ViewHolder target;

    @UiThread
    public NineSpecialAdapter$ViewHolder_ViewBinding(NineSpecialAdapter.ViewHolder target,
            View source) {
        this.target = target;

        // Fails when the row is built if title_tv is missing from the row layout or is not a
        // TextView.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NineSpecialAdapter.ViewHolder target = this.target;
        // Blocks a second unbind, because target is null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
    }
}
