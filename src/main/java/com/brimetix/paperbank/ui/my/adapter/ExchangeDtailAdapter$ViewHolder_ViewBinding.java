/*
 * Binds the four views of an ExchangeDtailAdapter row to the holder's fields on construction,
 * looking each up by resource id and expected type, and nulls them again in unbind. A missing or
 * wrongly typed view makes findRequiredViewAsType fail, naming the quoted field in its message.
 */
package com.brimetix.paperbank.ui.my.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;

public class ExchangeDtailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExchangeDtailAdapter.ViewHolder holder;

  @UiThread
  public ExchangeDtailAdapter$ViewHolder_ViewBinding(ExchangeDtailAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    holder.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", ImageView.class);
    holder.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goodsName_tv, "field 'goodsNameTv'", TextView.class);
    holder.pointTv = Utils.findRequiredViewAsType(source, R.id.point_tv, "field 'pointTv'", TextView.class);
    holder.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeDtailAdapter.ViewHolder holder = this.holder;
    // The holder is read and then cleared, so a second unbind finds it null and throws; each
    // binding can be released only once.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.goodsImg = null;
    holder.goodsNameTv = null;
    holder.pointTv = null;
    holder.numTv = null;
  }
}
