/*
 * Connects the single text view of a community row to MyCommunityAdapter.ViewHolder and releases
 * it on unbind, which throws if called a second time.
 */
package com.brimetix.paperbank.ui.my.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;

public class MyCommunityAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MyCommunityAdapter.ViewHolder target;

    @UiThread
    public MyCommunityAdapter$ViewHolder_ViewBinding(MyCommunityAdapter.ViewHolder target, View source) {
        this.target = target;

        // The field nameTv is bound to the view with id address_tv, matching the @BindView on the
        // holder.
        target.nameTv = Utils.findRequiredViewAsType(source,R.id.address_tv,"field 'nameTv'",android.widget.TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCommunityAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameTv = null;
    }
}
