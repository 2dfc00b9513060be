/*
 * Wires the image view of a DetailImageAdapter row holder to the view with id goods_img in the row
 * layout, and releases that reference on unbind.
 */
package com.brimetix.paperbank.ui.shop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;

public class DetailImageAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DetailImageAdapter.ViewHolder target;

    @UiThread
    public DetailImageAdapter$ViewHolder_ViewBinding(DetailImageAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws if the layout lacks goods_img or it is not an ImageView, so a bad layout fails
        // when the row is built.
        target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DetailImageAdapter.ViewHolder target = this.target;
        // A second unbind call throws here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.goodsImg = null;
    }
}
