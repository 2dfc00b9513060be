/*
 * Binds the seven child views of a flash-sale row to the fields of
 * ShoppingTodaySecondskillAdapter.ViewHolder, and clears them again. The constructor looks up each
 * view by id in the row's root view and stores it on the holder. unbind() drops the holder and
 * nulls the same fields, and it may run only once per binding.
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

public class ShoppingTodaySecondskillAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShoppingTodaySecondskillAdapter.ViewHolder target;

  @UiThread
  public ShoppingTodaySecondskillAdapter$ViewHolder_ViewBinding(ShoppingTodaySecondskillAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the layout lacks the id or the view is of
    // another type. The layout and these ids must therefore change together.
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", ImageView.class);
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goodsName_tv, "field 'goodsNameTv'", TextView.class);
    target.descriptionTv = Utils.findRequiredViewAsType(source, R.id.description_tv, "field 'descriptionTv'", TextView.class);
    target.surplusCountTv = Utils.findRequiredViewAsType(source, R.id.surplusCount_tv, "field 'surplusCountTv'", TextView.class);
    target.integralTv = Utils.findRequiredViewAsType(source, R.id.integral_tv, "field 'integralTv'", TextView.class);
    target.promotionPriceTv = Utils.findRequiredViewAsType(source, R.id.promotionPrice_tv, "field 'promotionPriceTv'", TextView.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingTodaySecondskillAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind() hit the check above and throw.
    this.target = null;

    target.goodsImg = null;
    target.goodsNameTv = null;
    target.descriptionTv = null;
    target.surplusCountTv = null;
    target.integralTv = null;
    target.promotionPriceTv = null;
    target.confirmBtn = null;
  }
}
