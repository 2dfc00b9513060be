/*
 * Binds the five views of a shop item holder by id from the given root view, and clears them again
 * on unbind. Each lookup fails if the view is missing or has the wrong type. The stored target
 * also serves as the bound flag, so unbind works only once.
 */
package com.brimetix.paperbank.ui.shredder.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.views.OutOfDateTextView;

@SuppressWarnings("unchecked")
public class ShredderShopAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShredderShopAdapter.ViewHolder target;

  @UiThread
  public ShredderShopAdapter$ViewHolder_ViewBinding(ShredderShopAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.shopImg = Utils.findRequiredViewAsType(source, R.id.shop_img, "field 'shopImg'", ImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.shopPoints = Utils.findRequiredViewAsType(source, R.id.shop_points, "field 'shopPoints'", TextView.class);
    target.shopState = Utils.findRequiredViewAsType(source, R.id.shop_state, "field 'shopState'", TextView.class);
    target.shopOutOf = Utils.findRequiredViewAsType(source, R.id.shop_out_of, "field 'shopOutOf'", OutOfDateTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShredderShopAdapter.ViewHolder target = this.target;
    // Once target is null, a second unbind throws here instead of silently nulling nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopImg = null;
    target.shopName = null;
    target.shopPoints = null;
    target.shopState = null;
    target.shopOutOf = null;
  }
}
