/*
 * Fills the image, name, integral and promotion-price fields of a
 * ShoppingFiveSellShredderAdapter.ViewHolder from views in one item layout, and releases them in
 * unbind. All four lookups run in the constructor, so binding fails when the holder is created if
 * the layout lacks one of the ids.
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

public class ShoppingFiveSellShredderAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ShoppingFiveSellShredderAdapter.ViewHolder target;

    @UiThread
    public ShoppingFiveSellShredderAdapter$ViewHolder_ViewBinding(ShoppingFiveSellShredderAdapter.ViewHolder target, View source) {
        this.target = target;

        target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", ImageView.class);
        target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goodsName_tv, "field 'goodsNameTv'", TextView.class);
        target.integralTv = Utils.findRequiredViewAsType(source, R.id.integral_tv, "field 'integralTv'", TextView.class);
        target.promotionPriceTv = Utils.findRequiredViewAsType(source, R.id.promotionPrice_tv, "field 'promotionPriceTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShoppingFiveSellShredderAdapter.ViewHolder target = this.target;
        // Checking and nulling the target before clearing the fields makes a repeated unbind throw
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.goodsImg = null;
        target.goodsNameTv = null;
        target.integralTv = null;
        target.promotionPriceTv = null;
    }
}
