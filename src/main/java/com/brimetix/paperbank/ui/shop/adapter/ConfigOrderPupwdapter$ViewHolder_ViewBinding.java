/*
 * Binds the seven view fields of each order popup goods row holder to views in its layout, and
 * clears them again. The constructor fills every field by resource id; unbind releases them and
 * can run only once.
 */
package com.brimetix.paperbank.ui.shop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;

public class ConfigOrderPupwdapter$ViewHolder_ViewBinding implements Unbinder {
    private ConfigOrderPupwdapter.ViewHolder target;

    @UiThread
    public ConfigOrderPupwdapter$ViewHolder_ViewBinding(ConfigOrderPupwdapter.ViewHolder target, View view) {
        this.target = target;
        // Each lookup throws an exception naming the field if the id is absent or the view has
        // another type, so every id must exist in the row layout.
        target.goodsImg = Utils.findRequiredViewAsType(view, R.id.goods_img, "field 'goodsImg'", ImageView.class);
        target.goodsName_tv = Utils.findRequiredViewAsType(view, R.id.goodsName_tv, "field 'goodsName_tv'", TextView.class);
        target.tejia_img = Utils.findRequiredViewAsType(view, R.id.tejia_img, "field 'tejia_img'", ImageView.class);
        target.pointTv = Utils.findRequiredViewAsType(view, R.id.point_tv, "field 'pointTv'", TextView.class);
        target.numTv = Utils.findRequiredViewAsType(view, R.id.num_tv, "field 'numTv'", TextView.class);
        target.lowBtn = Utils.findRequiredViewAsType(view, R.id.low_btn, "field 'lowBtn'", Button.class);
        target.addBtn = Utils.findRequiredViewAsType(view, R.id.add_btn, "field 'addBtn'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfigOrderPupwdapter.ViewHolder target = this.target;
        // A repeat unbind is an error, not a no-op.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target before its fields makes any later call hit the guard; nulling the
        // fields lets the row's views be released.
        this.target = null;
        target.goodsImg = null;
        target.goodsName_tv = null;
        target.tejia_img = null;
        target.pointTv = null;
        target.numTv = null;
        target.lowBtn = null;
        target.addBtn = null;
    }
}
