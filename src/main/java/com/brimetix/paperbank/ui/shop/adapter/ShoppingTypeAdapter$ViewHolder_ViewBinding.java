/*
 * Fills the six view fields of ShoppingTypeAdapter.ViewHolder from a row view and later clears
 * them. Lookups happen once, in the constructor, against the row's root. unbind() releases the
 * holder and resets the fields to null.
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

public class ShoppingTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShoppingTypeAdapter.ViewHolder target;

  @UiThread
  public ShoppingTypeAdapter$ViewHolder_ViewBinding(ShoppingTypeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each call throws if the id is absent from the layout or names a view that is not of the
    // given class.
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", ImageView.class);
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goodsName_tv, "field 'goodsNameTv'", TextView.class);
    target.descriptionTv = Utils.findRequiredViewAsType(source, R.id.description_tv, "field 'descriptionTv'", TextView.class);
    target.integralTv = Utils.findRequiredViewAsType(source, R.id.integral_tv, "field 'integralTv'", TextView.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
    target.promotionPriceTv = Utils.findRequiredViewAsType(source, R.id.promotionPrice_tv, "field 'promotionPriceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingTypeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so calling unbind() twice throws instead of running again.
    this.target = null;

    target.goodsImg = null;
    target.goodsNameTv = null;
    target.descriptionTv = null;
    target.integralTv = null;
    target.confirmBtn = null;
    target.promotionPriceTv = null;
  }
}
