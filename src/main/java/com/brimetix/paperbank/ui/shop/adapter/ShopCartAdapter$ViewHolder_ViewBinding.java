/*
 * Attaches the seven views of a ShopCartAdapter row holder from the row view by id: the check box,
 * image, name, price, minus button, count and plus button. It sets them all to null on unbind.
 * Each lookup throws if its id is missing or the view has the wrong type.
 */
package com.brimetix.paperbank.ui.shop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;

public class ShopCartAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ShopCartAdapter.ViewHolder target;

    @UiThread
    public ShopCartAdapter$ViewHolder_ViewBinding(ShopCartAdapter.ViewHolder target, View source) {
        this.target = target;

        target.isCheckedCb = Utils.findRequiredViewAsType(source, R.id.isChecked_cb, "field 'isCheckedCb'", CheckBox.class);
        target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", ImageView.class);
        target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goodsName_tv, "field 'goodsNameTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
        // lowBtn and addBtn are plain Buttons; the adapter attaches their click handlers.
        target.lowBtn = Utils.findRequiredViewAsType(source, R.id.low_btn, "field 'lowBtn'", Button.class);
        target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
        target.addBtn = Utils.findRequiredViewAsType(source, R.id.add_btn, "field 'addBtn'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopCartAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting target to null first makes any later unbind call fail at the check above instead
        // of clearing the fields twice.
        this.target = null;

        // Clearing the fields drops the holder's references to the row views after unbind.
        target.isCheckedCb = null;
        target.goodsImg = null;
        target.goodsNameTv = null;
        target.priceTv = null;
        target.lowBtn = null;
        target.numTv = null;
        target.addBtn = null;
    }
}
