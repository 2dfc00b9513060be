/*
 * Binds the circular image and the name text of a ShoppingCategoryAdapter.ViewHolder to views
 * found in one category item, and clears them on unbind. A second unbind throws because the target
 * is nulled first.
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

public class ShoppingCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ShoppingCategoryAdapter.ViewHolder target;

    @UiThread
    public ShoppingCategoryAdapter$ViewHolder_ViewBinding(ShoppingCategoryAdapter.ViewHolder target, View source) {
        this.target = target;

        // The view must be a CircleImageView, not just an ImageView, or the lookup fails.
        target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", CircleImageView.class);
        target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goods_name_tv, "field 'goodsNameTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShoppingCategoryAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.goodsImg = null;
        target.goodsNameTv = null;
    }
}
