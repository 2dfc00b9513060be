/*
 * Fills the activity's nine bound view fields by looking each id up in a view tree, and clears
 * them again in unbind. Each lookup uses Utils.findRequiredViewAsType, which throws if the id is
 * absent or the view has a different type, so a layout missing any of these ids fails inside
 * ButterKnife.bind.
 */
package com.brimetix.paperbank.ui.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;

public class ShoppingTwoSellActivity_ViewBinding implements Unbinder {
  private ShoppingTwoSellActivity target;

  @UiThread
  public ShoppingTwoSellActivity_ViewBinding(ShoppingTwoSellActivity target) {
    // The one-argument form searches the whole window by using the decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingTwoSellActivity_ViewBinding(ShoppingTwoSellActivity target, View source) {
    this.target = target;

    target.hourTv = Utils.findRequiredViewAsType(source, R.id.hour_tv, "field 'hourTv'", TextView.class);
    target.minuteTv = Utils.findRequiredViewAsType(source, R.id.minute_tv, "field 'minuteTv'", TextView.class);
    target.secondTv = Utils.findRequiredViewAsType(source, R.id.second_tv, "field 'secondTv'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.weightTv = Utils.findRequiredViewAsType(source, R.id.weight_tv, "field 'weightTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.buyLl = Utils.findRequiredViewAsType(source, R.id.buy_ll, "field 'buyLl'", LinearLayout.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
    target.nestedSv = Utils.findRequiredViewAsType(source, R.id.nested_sv, "field 'nestedSv'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingTwoSellActivity target = this.target;
    // target is cleared before the fields, so a second unbind hits this check and throws instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any code that runs later and touches them
    // sees null views.
    target.hourTv = null;
    target.minuteTv = null;
    target.secondTv = null;
    target.progressBar = null;
    target.weightTv = null;
    target.recyclerView = null;
    target.buyLl = null;
    target.headImg = null;
    target.nestedSv = null;
  }
}
