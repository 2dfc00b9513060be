/*
 * Attaches the round image view and the name TextView of a ShopCategoryAdapter row holder from the
 * row view by id, and sets them to null on unbind.
 */
package com.brimetix.paperbank.ui.shop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.views.CircleImageView;

public class ShopCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ShopCategoryAdapter.ViewHolder target;

    @UiThread
    public ShopCategoryAdapter$ViewHolder_ViewBinding(ShopCategoryAdapter.ViewHolder target, View source) {
        this.target = target;

        // The goods_img view must be a CircleImageView; a plain ImageView under that id makes this
        // lookup fail with an exception.
        target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", CircleImageView.class);
        target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goods_name_tv, "field 'goodsNameTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopCategoryAdapter.ViewHolder target = this.target;
        // Throws on a second unbind, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.goodsImg = null;
        target.goodsNameTv = null;
    }
}
