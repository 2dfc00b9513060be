/*
 * Connects ActivityShredderNew to its layout. The constructor finds every bound view by id under a
 * root view, stores each one in the activity's field, and attaches click listeners that forward
 * repair and more-goods taps to the activity's onClick. unbind reverses this by clearing those
 * fields and listeners, and it can run once per binding. The two listener views are kept in fields
 * so that unbind can detach them.
 */
package com.brimetix.paperbank.ui.shredder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.views.banner.Banner;

public class ActivityShredderNew_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private ActivityShredderNew target;

  private View repairView;

  private View moreGoodsView;

  @UiThread
  public ActivityShredderNew_ViewBinding(ActivityShredderNew target) {
    // Uses the window's decor view as the root, so each id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityShredderNew_ViewBinding(final ActivityShredderNew target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with a message naming the field when the id is absent or its view has
    // another type, so a layout mismatch shows up at bind time.
    target.mShredderState = Utils.findRequiredViewAsType(source, R.id.shredder_state, "field 'mShredderState'", TextView.class);
    target.mShredderDesc = Utils.findRequiredViewAsType(source, R.id.shredder_desc, "field 'mShredderDesc'", TextView.class);
    target.mShredderErrorImg = Utils.findRequiredViewAsType(source, R.id.shredder_error, "field 'mShredderErrorImg'", ImageView.class);
    target.mShredderWeightImg = Utils.findRequiredViewAsType(source, R.id.shredder_weight, "field 'mShredderWeightImg'", ImageView.class);
    // The repair view is looked up once and serves both the field and the click listener; the
    // description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.shredder_repair_tv, "field 'mShredderRepair' and method 'onClick'");
    target.mShredderRepair = Utils.castView(view, R.id.shredder_repair_tv, "field 'mShredderRepair'", TextView.class);
    repairView = view;
    // DebouncingOnClickListener drops repeated clicks delivered together, so a quick double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mShredderNum = Utils.findRequiredViewAsType(source, R.id.shredder_number, "field 'mShredderNum'", TextView.class);
    target.mShredderAdd = Utils.findRequiredViewAsType(source, R.id.shredder_add, "field 'mShredderAdd'", TextView.class);
    target.runScrollView = Utils.findRequiredViewAsType(source, R.id.run_scrollView, "field 'runScrollView'", NestedScrollView.class);
    target.otherRl = Utils.findRequiredViewAsType(source, R.id.other_rl, "field 'otherRl'", RelativeLayout.class);
    target.toudijinxinghzong = Utils.findRequiredViewAsType(source, R.id.toudijinxinghzong, "field 'toudijinxinghzong'", LinearLayout.class);
    target.zhuyitip = Utils.findRequiredViewAsType(source, R.id.zhuyitip, "field 'zhuyitip'", TextView.class);
    target.level_img = Utils.findRequiredViewAsType(source, R.id.level_img, "field 'level_img'", ImageView.class);
    target.currentProfitTv = Utils.findRequiredViewAsType(source, R.id.currentProfit_tv, "field 'currentProfitTv'", TextView.class);
    target.huiyuan = Utils.findRequiredViewAsType(source, R.id.huiyuan, "field 'huiyuan'", RelativeLayout.class);
    target.cabinimg = Utils.findRequiredViewAsType(source, R.id.cabinimg, "field 'cabinimg'", ImageView.class);
    target.cabinTitle = Utils.findRequiredViewAsType(source, R.id.cabin_title, "field 'cabinTitle'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Same pattern for the more-goods view; its taps go to the same onClick, which tells the two
    // views apart by id.
    view = Utils.findRequiredView(source, R.id.more_goods_tv, "field 'moreGoodsTv' and method 'onClick'");
    target.moreGoodsTv = Utils.castView(view, R.id.more_goods_tv, "field 'moreGoodsTv'", TextView.class);
    moreGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.delvierImg = Utils.findRequiredViewAsType(source, R.id.delvier_img, "field 'delvierImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityShredderNew target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released even while the activity object is still
    // referenced.
    target.mShredderState = null;
    target.mShredderDesc = null;
    target.mShredderErrorImg = null;
    target.mShredderWeightImg = null;
    target.mShredderRepair = null;
    target.mShredderNum = null;
    target.mShredderAdd = null;
    target.runScrollView = null;
    target.otherRl = null;
    target.toudijinxinghzong = null;
    target.zhuyitip = null;
    target.level_img = null;
    target.currentProfitTv = null;
    target.huiyuan = null;
    target.cabinimg = null;
    target.cabinTitle = null;
    target.addressTv = null;
    target.banner = null;
    target.recyclerView = null;
    target.moreGoodsTv = null;
    target.delvierImg = null;

    // Removing the listeners drops the views' references to the activity through these callbacks.
    repairView.setOnClickListener(null);
    repairView = null;
    moreGoodsView.setOnClickListener(null);
    moreGoodsView = null;
  }
}
