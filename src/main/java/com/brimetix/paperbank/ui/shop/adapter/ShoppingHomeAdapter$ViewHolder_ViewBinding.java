/*
 * Looks up the six views of one home shop item and stores them in a
 * ShoppingHomeAdapter.ViewHolder. Unbind then nulls them so the holder no longer references those
 * views. The target is cleared first, so unbind may be called only once; a second call throws.
 */
package com.brimetix.paperbank.ui.shop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;

public class ShoppingHomeAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ShoppingHomeAdapter.ViewHolder target;

    @UiThread
    public ShoppingHomeAdapter$ViewHolder_ViewBinding(ShoppingHomeAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each description string appears in the exception if its view is absent or not of the
        // requested class, naming the field to check.
        target.originalImg = Utils.findRequiredViewAsType(source, R.id.original_img, "field 'originalImg'", ImageView.class);
        target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goodsName_tv, "field 'goodsNameTv'", TextView.class);
        target.descriptionTv = Utils.findRequiredViewAsType(source, R.id.description_tv, "field 'descriptionTv'", TextView.class);
        target.integralTv = Utils.findRequiredViewAsType(source, R.id.integral_tv, "field 'integralTv'", TextView.class);
        target.addImg = Utils.findRequiredViewAsType(source, R.id.add_img, "field 'addImg'", ImageView.class);
        target.promotionPriceTv = Utils.findRequiredViewAsType(source, R.id.promotionPrice_tv, "field 'promotionPriceTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShoppingHomeAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.originalImg = null;
        target.goodsNameTv = null;
        target.descriptionTv = null;
        target.integralTv = null;
        target.addImg = null;
        target.promotionPriceTv = null;
    }
}
