/*
 * Binds the single image field of an order goods row holder to its view, and clears it when unbind
 * is called once.
 */
package com.brimetix.paperbank.ui.shop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;

public class ConfigOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ConfigOrderAdapter.ViewHolder target;

    @UiThread
    public ConfigOrderAdapter$ViewHolder_ViewBinding(ConfigOrderAdapter.ViewHolder target, View view) {
        this.target = target;
        // Throws an exception naming the field if goods_img is missing from the layout or is not
        // an ImageView.
        target.goodsImg = Utils.findRequiredViewAsType(view, R.id.goods_img, "field 'goodsImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfigOrderAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the target first makes a repeat unbind hit the guard above; nulling goodsImg
        // releases the view.
        this.target = null;
        target.goodsImg = null;
    }
}
