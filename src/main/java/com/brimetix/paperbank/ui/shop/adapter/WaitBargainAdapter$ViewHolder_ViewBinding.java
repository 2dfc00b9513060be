/*
 * Connects the five views of a WaitBargainAdapter row, including a nested RecyclerView, to the
 * holder's fields, and clears them on unbind. Lookups run once against the row's root view, and
 * unbind() may be called a single time.
 */
package com.brimetix.paperbank.ui.shop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;

public class WaitBargainAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WaitBargainAdapter.ViewHolder target;

  @UiThread
  public WaitBargainAdapter$ViewHolder_ViewBinding(WaitBargainAdapter.ViewHolder target, View source) {
    this.target = target;

    // A lookup throws, naming the quoted field, when the id is missing or the view has a different
    // type.
    target.goodsImgImg = Utils.findRequiredViewAsType(source, R.id.goodsImg_img, "field 'goodsImgImg'", ImageView.class);
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goodsName_tv, "field 'goodsNameTv'", TextView.class);
    target.originalPriceTv = Utils.findRequiredViewAsType(source, R.id.originalPrice_tv, "field 'originalPriceTv'", TextView.class);
    target.confirm_btn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirm_btn'", Button.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitBargainAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target before nulling the fields makes a repeated unbind() throw at the check
    // above.
    this.target = null;

    target.goodsImgImg = null;
    target.goodsNameTv = null;
    target.originalPriceTv = null;
    target.confirm_btn = null;
    target.recyclerView = null;
  }
}
