/*
 * Binds the view fields of each bargain list row holder to views in its layout, and releases them
 * again. The constructor fills every field by resource id when the holder binds itself; unbind
 * later clears the holder's fields and can run only once per binding.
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

public class BargainAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BargainAdapter.ViewHolder target;

    @UiThread
    public BargainAdapter$ViewHolder_ViewBinding(BargainAdapter.ViewHolder target, View view) {
        this.target = target;
        // Each lookup throws an exception naming the field if the id is missing from the layout or
        // the view has a different type, so the layout and the holder's fields must stay in step.
        target.goodsImgImg = Utils.findRequiredViewAsType(view, R.id.goodsImg_img, "field 'goodsImgImg'", ImageView.class);
        target.originalPriceTv = Utils.findRequiredViewAsType(view, R.id.originalPrice_tv, "field 'originalPriceTv'",
                TextView.class);
        target.bargainPriceTv = Utils.findRequiredViewAsType(view, R.id.bargainPrice_tv, "field 'bargainPriceTv'",
                TextView.class);
        target.endTimeTv = Utils.findRequiredViewAsType(view, R.id.endTime_tv, "field 'endTimeTv'", TextView.class);
        target.confirmBtn = Utils.findRequiredViewAsType(view, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
        target.bargainBtn = Utils.findRequiredViewAsType(view, R.id.bargain_btn, "field 'bargainBtn'", Button.class);
        target.bargainCountTv = Utils.findRequiredViewAsType(view, R.id.bargainCount_tv, "field 'bargainCountTv'",
                TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BargainAdapter.ViewHolder target = this.target;
        // A second unbind is an error, not a no-op.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is dropped before its fields, so the guard above trips on any later call.
        // Nulling the fields lets the row's views be released even while the holder object is
        // still referenced.
        this.target = null;
        target.goodsImgImg = null;
        target.originalPriceTv = null;
        target.bargainPriceTv = null;
        target.endTimeTv = null;
        target.confirmBtn = null;
        target.bargainBtn = null;
        target.bargainCountTv = null;
    }
}
