/*
 * Wires the six views of a ShoppingTwoSellAdapter row to its ViewHolder fields and later releases
 * them. The constructor resolves each id against the row's root view. unbind() forgets the holder
 * and nulls every field it set, and a binding can be unbound only once.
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

public class ShoppingTwoSellAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShoppingTwoSellAdapter.ViewHolder target;

  @UiThread
  public ShoppingTwoSellAdapter$ViewHolder_ViewBinding(ShoppingTwoSellAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes the lookup throw, with the quoted field name
    // in the message.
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
    ShoppingTwoSellAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields is what makes any later unbind() call fail the check above.
    this.target = null;

    target.goodsImg = null;
    target.goodsNameTv = null;
    target.descriptionTv = null;
    target.integralTv = null;
    target.confirmBtn = null;
    target.promotionPriceTv = null;
  }
}
