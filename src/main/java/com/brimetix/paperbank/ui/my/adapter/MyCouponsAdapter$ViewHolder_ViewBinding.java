/*
 * Connects the five views of a coupon row to MyCouponsAdapter.ViewHolder and releases them on
 * unbind. Ids and field names pair one to one. The type passed to each lookup must match the view
 * in mycoupons_item_layout, or the lookup fails.
 */
package com.brimetix.paperbank.ui.my.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;

public class MyCouponsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MyCouponsAdapter.ViewHolder target;

    @UiThread
    public MyCouponsAdapter$ViewHolder_ViewBinding(MyCouponsAdapter.ViewHolder target, View source) {
        this.target = target;

        target.titleNameTv = Utils.findRequiredViewAsType(source,R.id.title_name_tv,"field 'titleNameTv'",android.widget.TextView.class);
        target.showDescriptionTv = Utils.findRequiredViewAsType(source,R.id.show_description_tv,"field 'showDescriptionTv'",android.widget.TextView.class);
        target.expireImg = Utils.findRequiredViewAsType(source,R.id.expire_img,"field 'expireImg'",android.widget.ImageView.class);
        // bg_rl is looked up as a RelativeLayout because the adapter sets its background for each
        // coupon state.
        target.bgRl = Utils.findRequiredViewAsType(source,R.id.bg_rl,"field 'bgRl'",android.widget.RelativeLayout.class);
        target.useTv = Utils.findRequiredViewAsType(source,R.id.use_tv,"field 'useTv'",android.widget.TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCouponsAdapter.ViewHolder target = this.target;
        // Guards against a second unbind: target is cleared before the fields, so the call cannot
        // repeat.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleNameTv = null;
        target.showDescriptionTv = null;
        target.expireImg = null;
        target.bgRl = null;
        target.useTv = null;
    }
}
