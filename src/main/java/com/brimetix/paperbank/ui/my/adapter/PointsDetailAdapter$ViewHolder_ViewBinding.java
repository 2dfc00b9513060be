/*
 * Binds a points-record row holder's category, time and point text views and its icon image view,
 * and releases all four on unbind.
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

public class PointsDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PointsDetailAdapter.ViewHolder target;

  @UiThread
  public PointsDetailAdapter$ViewHolder_ViewBinding(PointsDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.category_tv = Utils.findRequiredViewAsType(source, R.id.category_tv, "field 'category_tv'", TextView.class);
    // The holder field createTime maps to the createTime_tv id, and point maps to point_tv, so
    // field and id names differ here.
    target.createTime = Utils.findRequiredViewAsType(source, R.id.createTime_tv, "field 'createTime'", TextView.class);
    target.point = Utils.findRequiredViewAsType(source, R.id.point_tv, "field 'point'", TextView.class);
    target.tixianItemImg = Utils.findRequiredViewAsType(source, R.id.tixian_item_img, "field 'tixianItemImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointsDetailAdapter.ViewHolder target = this.target;
    // unbind is meant to be called once; a repeat call throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.category_tv = null;
    target.createTime = null;
    target.point = null;
    target.tixianItemImg = null;
  }
}
