/*
 * Binds the nine views of a points-spending row holder: eight text views for times, points, shop
 * and type details, and one image view for the goods type. The constructor looks up each view by
 * id in the row, and unbind sets every one back to null after checking that it has not already
 * run.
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

public class PointsConsumeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PointsConsumeAdapter.ViewHolder target;

  /**
   * Must run on the UI thread because it reads from the view tree; each lookup throws if its id is
   * missing from the row or belongs to a different view type.
   */
  @UiThread
  public PointsConsumeAdapter$ViewHolder_ViewBinding(PointsConsumeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.consumeTime = Utils.findRequiredViewAsType(source, R.id.consume_time, "field 'consumeTime'", TextView.class);
    target.points = Utils.findRequiredViewAsType(source, R.id.points, "field 'points'", TextView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.shopProperty = Utils.findRequiredViewAsType(source, R.id.shop_property, "field 'shopProperty'", TextView.class);
    target.receiveTime = Utils.findRequiredViewAsType(source, R.id.receive_time, "field 'receiveTime'", TextView.class);
    target.shopTitle = Utils.findRequiredViewAsType(source, R.id.shop_title, "field 'shopTitle'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.goodstypeImg = Utils.findRequiredViewAsType(source, R.id.goodstype_img, "field 'goodstypeImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the field into a local lets the method clear this.target before nulling the holder's
    // views.
    PointsConsumeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.consumeTime = null;
    target.points = null;
    target.shopName = null;
    target.orderTime = null;
    target.shopProperty = null;
    target.receiveTime = null;
    target.shopTitle = null;
    target.typeTv = null;
    target.goodstypeImg = null;
  }
}
