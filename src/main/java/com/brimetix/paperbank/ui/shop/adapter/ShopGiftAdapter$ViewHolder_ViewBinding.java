/*
 * Connects the three view fields of a ShopGiftAdapter.ViewHolder to the views inside one inflated
 * gift item and later releases them. The constructor fills the fields from the given root view,
 * and unbind nulls them. A binding can be unbound only once.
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

public class ShopGiftAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ShopGiftAdapter.ViewHolder target;

    @UiThread
    public ShopGiftAdapter$ViewHolder_ViewBinding(ShopGiftAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the quoted field if the id is missing from
        // the layout or belongs to another view type.
        target.giftImg = Utils.findRequiredViewAsType(source, R.id.gift_item_img, "field 'giftImg'", ImageView.class);
        target.giftNameTv = Utils.findRequiredViewAsType(source, R.id.gift_item_name, "field 'giftNameTv'", TextView.class);
        target.giftPoints = Utils.findRequiredViewAsType(source, R.id.gift_item_points, "field 'giftPoints'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopGiftAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.giftImg = null;
        target.giftNameTv = null;
        target.giftPoints = null;
    }
}
