/*
 * Binds the view fields of each coupon row holder to views in its layout, and clears them again.
 * The constructor fills every field by resource id; unbind releases them and can run only once per
 * binding.
 */
package com.brimetix.paperbank.ui.shop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;

public class ChooseCouponsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ChooseCouponsAdapter.ViewHolder target;

    @UiThread
    public ChooseCouponsAdapter$ViewHolder_ViewBinding(ChooseCouponsAdapter.ViewHolder target, View view) {
        this.target = target;
        // Each lookup throws an exception naming the field when the id is absent or the view type
        // differs, so the layout and the holder must match.
        target.titleNameTv = Utils.findRequiredViewAsType(view, R.id.title_name_tv, "field 'titleNameTv'", TextView.class);
        target.showDescriptionTv = Utils.findRequiredViewAsType(view, R.id.show_description_tv, "field 'showDescriptionTv'",
                TextView.class);
        target.expireImg = Utils.findRequiredViewAsType(view, R.id.expire_img, "field 'expireImg'", ImageView.class);
        target.gouxuan_rb = Utils.findRequiredViewAsType(view, R.id.gouxuan_rb, "field 'gouxuan_rb'", ImageView.class);
        target.available_rl = Utils.findRequiredViewAsType(view, R.id.available_rl, "field 'available_rl'",
                RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseCouponsAdapter.ViewHolder target = this.target;
        // Calling unbind twice is an error rather than a no-op.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes any later unbind hit the guard above; nulling the fields
        // lets the views be released.
        this.target = null;
        target.titleNameTv = null;
        target.showDescriptionTv = null;
        target.expireImg = null;
        target.gouxuan_rb = null;
        target.available_rl = null;
    }
}
