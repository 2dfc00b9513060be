/*
 * Binds nine profile and statistic views of a MyProtectionActivity into its fields and clears them
 * again on unbind. None of them get listeners, so unbind has only fields to null.
 */
package com.brimetix.paperbank.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.views.CircleImageView;

public class MyProtectionActivity_ViewBinding implements Unbinder {
  private MyProtectionActivity target;

  @UiThread
  public MyProtectionActivity_ViewBinding(MyProtectionActivity target) {
    // Searches the whole window through the decor view, so the activity's content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyProtectionActivity_ViewBinding(MyProtectionActivity target, View source) {
    this.target = target;

    // Each lookup throws if its ID is missing or the view has another type, so the layout must
    // contain all nine views with matching types.
    target.myHeadImg = Utils.findRequiredViewAsType(source, R.id.my_head_img, "field 'myHeadImg'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.dayTv = Utils.findRequiredViewAsType(source, R.id.day_tv, "field 'dayTv'", TextView.class);
    target.deliveryCountTv = Utils.findRequiredViewAsType(source, R.id.deliveryCount_tv, "field 'deliveryCountTv'", TextView.class);
    target.totalWeightTv = Utils.findRequiredViewAsType(source, R.id.totalWeight_tv, "field 'totalWeightTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.treeTv = Utils.findRequiredViewAsType(source, R.id.tree_tv, "field 'treeTv'", TextView.class);
    target.waterTv = Utils.findRequiredViewAsType(source, R.id.water_tv, "field 'waterTv'", TextView.class);
    target.paperTv = Utils.findRequiredViewAsType(source, R.id.paper_tv, "field 'paperTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProtectionActivity target = this.target;
    // A null target means unbind already ran, so a second call throws here instead of nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myHeadImg = null;
    target.nameTv = null;
    target.dayTv = null;
    target.deliveryCountTv = null;
    target.totalWeightTv = null;
    target.moneyTv = null;
    target.treeTv = null;
    target.waterTv = null;
    target.paperTv = null;
  }
}
