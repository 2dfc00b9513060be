/*
 * Connects MainActivity's view fields to the widgets in its layout and sends taps on 17 of those
 * widgets to the activity's single click(View) method, using ButterKnife's Unbinder contract. The
 * constructor looks up each widget by resource id, checks its type, stores it in the matching
 * field on the activity and, for clickable ones, attaches a debouncing listener and keeps its own
 * reference to the view. unbind() undoes this exactly once: it empties every activity field, then
 * detaches each listener through the references it kept, so no view keeps pointing back to the
 * activity.
 */
package com.brimetix.paperbank.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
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

import com.amap.api.maps.MapView;
import com.brimetix.paperbank.R;
import com.brimetix.paperbank.views.CircleImageView;

/**
 * One instance serves one activity for one binding lifetime: build it once the layout is in place,
 * and call unbind() once when the views are no longer needed.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind() sets it to null and uses that null to reject a second
   * call.
   */
  private MainActivity target;

  /**
   * This field and the 16 like it below hold the raw clickable views separately from the
   * activity's fields, because unbind() clears those fields first and still needs these references
   * to remove the click listeners afterwards.
   */
  private View mainCalendarView;

  private View mainPersonView;

  private View mainShopView;

  private View mainScanView;

  private View guideImgOneView;

  private View guideImgTwoView;

  private View guideImgThreeView;

  private View mainRankView;

  private View mainMessageView;

  private View doubletimeView;

  private View suizhijiluView;

  private View wodedengjiView;

  private View benzhoupaihangView;

  private View akeyView;

  private View recycleCloseView;

  private View recycleRecordView;

  private View cabinDetailView;

  /**
   * Searches the whole window by using its decor view as the root, so the activity's content view
   * must already be set; any required id not yet inflated makes the lookup throw.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each widget follows the same order: find it under source, cast it to the declared type, assign
   * it to the activity field, then for clickable ones save the view and attach a listener. If any
   * lookup or cast throws, construction stops and only the fields assigned before that point are
   * set on the activity.
   */
  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Reused scratch reference for every clickable widget; its value is copied into the matching
    // saved field before it is overwritten.
    View view;
    // The description string only feeds the exception message that is thrown when no view with
    // this id exists under source.
    view = Utils.findRequiredView(source, R.id.main_calendar, "field 'mCalendarImg' and method 'click'");
    // castView throws if the found view is not an ImageView, naming the field in the message, so a
    // layout type change fails here rather than at first use.
    target.mCalendarImg = Utils.castView(view, R.id.main_calendar, "field 'mCalendarImg'", ImageView.class);
    mainCalendarView = view;
    // All 17 listeners forward to the same target.click(v), so the activity must tell taps apart
    // by v, for example by its id. A tap on the main_person view reaches click with v being that
    // same view. The debouncing base class filters repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures target, which is why unbind() must detach it to stop the
        // view referring to the activity.
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_person, "field 'mPersonImg' and method 'click'");
    target.mPersonImg = Utils.castView(view, R.id.main_person, "field 'mPersonImg'", ImageView.class);
    mainPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_shop, "field 'mShopImg' and method 'click'");
    target.mShopImg = Utils.castView(view, R.id.main_shop, "field 'mShopImg'", ImageView.class);
    mainShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_scan, "field 'mScanImg' and method 'click'");
    target.mScanImg = Utils.castView(view, R.id.main_scan, "field 'mScanImg'", ImageView.class);
    mainScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // Widgets with no click handler are bound with findRequiredViewAsType, which finds and casts
    // in one call, and get no saved field because there is no listener to remove later.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.guide_img_one, "field 'mGuideImgOne' and method 'click'");
    target.mGuideImgOne = Utils.castView(view, R.id.guide_img_one, "field 'mGuideImgOne'", ImageView.class);
    guideImgOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.guide_img_two, "field 'mGuideImgTwo' and method 'click'");
    target.mGuideImgTwo = Utils.castView(view, R.id.guide_img_two, "field 'mGuideImgTwo'", ImageView.class);
    guideImgTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.guide_img_three, "field 'mGuideImgThree' and method 'click'");
    target.mGuideImgThree = Utils.castView(view, R.id.guide_img_three, "field 'mGuideImgThree'", ImageView.class);
    guideImgThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // mCustomLocation and mMainRel are set on the activity only; taps on them are not routed
    // through click by this binding.
    target.mCustomLocation = Utils.findRequiredViewAsType(source, R.id.main_custom_location, "field 'mCustomLocation'", ImageView.class);
    target.mMainRel = Utils.findRequiredViewAsType(source, R.id.main_rel, "field 'mMainRel'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.main_rank, "field 'mRankImg' and method 'click'");
    target.mRankImg = Utils.castView(view, R.id.main_rank, "field 'mRankImg'", ImageView.class);
    mainRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_message, "field 'mMessImg' and method 'click'");
    target.mMessImg = Utils.castView(view, R.id.main_message, "field 'mMessImg'", ImageView.class);
    mainMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // Bound as a TextView, whatever its field name suggests; changing the layout widget to another
    // type makes this cast throw.
    target.endtimeRv = Utils.findRequiredViewAsType(source, R.id.endtime_rv, "field 'endtimeRv'", TextView.class);
    // A RelativeLayout container is made clickable here, so taps anywhere inside it that children
    // do not consume reach click.
    view = Utils.findRequiredView(source, R.id.doubletime_rl, "field 'doubletimeRl' and method 'click'");
    target.doubletimeRl = Utils.castView(view, R.id.doubletime_rl, "field 'doubletimeRl'", RelativeLayout.class);
    doubletimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.actImg = Utils.findRequiredViewAsType(source, R.id.act_img, "field 'actImg'", ImageView.class);
    target.scrollViewSv = Utils.findRequiredViewAsType(source, R.id.scrollView_sv, "field 'scrollViewSv'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.suizhijilu_rl, "field 'suizhijiluRl' and method 'click'");
    target.suizhijiluRl = Utils.castView(view, R.id.suizhijilu_rl, "field 'suizhijiluRl'", RelativeLayout.class);
    suizhijiluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.earningsTv = Utils.findRequiredViewAsType(source, R.id.earnings_tv, "field 'earningsTv'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    // The activity field name keeps its underscores, and the description string must match it for
    // the exception message to name the right field.
    target.ranking_weight_tv = Utils.findRequiredViewAsType(source, R.id.ranking_weight_tv, "field 'ranking_weight_tv'", TextView.class);
    target.pointTv = Utils.findRequiredViewAsType(source, R.id.point_tv, "field 'pointTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wodedengji_rl, "field 'wodedengjiRl' and method 'click'");
    target.wodedengjiRl = Utils.castView(view, R.id.wodedengji_rl, "field 'wodedengjiRl'", RelativeLayout.class);
    wodedengjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.levelNameTv = Utils.findRequiredViewAsType(source, R.id.levelName_tv, "field 'levelNameTv'", TextView.class);
    target.currentProfitTv = Utils.findRequiredViewAsType(source, R.id.currentProfit_tv, "field 'currentProfitTv'", TextView.class);
    target.validDateTv = Utils.findRequiredViewAsType(source, R.id.validDate_tv, "field 'validDateTv'", TextView.class);
    target.additionalProfitTv = Utils.findRequiredViewAsType(source, R.id.additionalProfit_tv, "field 'additionalProfitTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.benzhoupaihang_rl, "field 'benzhoupaihangRl' and method 'click'");
    target.benzhoupaihangRl = Utils.castView(view, R.id.benzhoupaihang_rl, "field 'benzhoupaihangRl'", RelativeLayout.class);
    benzhoupaihangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.rankingTv = Utils.findRequiredViewAsType(source, R.id.ranking_tv, "field 'rankingTv'", TextView.class);
    // Both head image views must be CircleImageView instances in the layout, otherwise the cast
    // throws during binding.
    target.headImageUrlImg = Utils.findRequiredViewAsType(source, R.id.headImageUrl_img, "field 'headImageUrlImg'", CircleImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.userName_tv, "field 'userNameTv'", TextView.class);
    target.disparityTv = Utils.findRequiredViewAsType(source, R.id.disparity_tv, "field 'disparityTv'", TextView.class);
    // Only the RecyclerView itself is bound; its adapter and layout manager are left for the
    // activity to set up.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mainBottom = Utils.findRequiredViewAsType(source, R.id.main_bottom, "field 'mainBottom'", RelativeLayout.class);
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    target.cabinAddressTv = Utils.findRequiredViewAsType(source, R.id.cabin_address_tv, "field 'cabinAddressTv'", TextView.class);
    target.daohangImg = Utils.findRequiredViewAsType(source, R.id.daohang_img, "field 'daohangImg'", ImageView.class);
    target.cabintDistanceTv = Utils.findRequiredViewAsType(source, R.id.cabint_distance_tv, "field 'cabintDistanceTv'", TextView.class);
    target.cabin_addreee_rl = Utils.findRequiredViewAsType(source, R.id.cabin_addreee_rl, "field 'cabin_addreee_rl'", LinearLayout.class);
    target.headImageUrlnoImg = Utils.findRequiredViewAsType(source, R.id.headImageUrlno_img, "field 'headImageUrlnoImg'", CircleImageView.class);
    target.rankingnoRl = Utils.findRequiredViewAsType(source, R.id.rankingno_rl, "field 'rankingnoRl'", RelativeLayout.class);
    target.rankingRl = Utils.findRequiredViewAsType(source, R.id.ranking_rl, "field 'rankingRl'", LinearLayout.class);
    target.cabinImg = Utils.findRequiredViewAsType(source, R.id.cabin_img, "field 'cabinImg'", ImageView.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    target.ctrlImg = Utils.findRequiredViewAsType(source, R.id.ctrl_img, "field 'ctrlImg'", ImageView.class);
    // This clickable container is cast to LinearLayout, unlike the RelativeLayout containers bound
    // above.
    view = Utils.findRequiredView(source, R.id.akey_rl, "field 'akeyRl' and method 'click'");
    target.akeyRl = Utils.castView(view, R.id.akey_rl, "field 'akeyRl'", LinearLayout.class);
    akeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.recycle_close_tv, "field 'recycleCloseTv' and method 'click'");
    target.recycleCloseTv = Utils.castView(view, R.id.recycle_close_tv, "field 'recycleCloseTv'", TextView.class);
    recycleCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.recycleTimeTv = Utils.findRequiredViewAsType(source, R.id.recycle_time_tv, "field 'recycleTimeTv'", TextView.class);
    target.recycleWeightTv = Utils.findRequiredViewAsType(source, R.id.recycle_weight_tv, "field 'recycleWeightTv'", TextView.class);
    target.recyclePointTv = Utils.findRequiredViewAsType(source, R.id.recycle_point_tv, "field 'recyclePointTv'", TextView.class);
    // Looked up by the id recycle_ll but stored in the field recycleRl, so a rename in the layout
    // must change the id here, not the field name.
    target.recycleRl = Utils.findRequiredViewAsType(source, R.id.recycle_ll, "field 'recycleRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.recycle_record_tv, "field 'recycleRecordTv' and method 'click'");
    target.recycleRecordTv = Utils.castView(view, R.id.recycle_record_tv, "field 'recycleRecordTv'", TextView.class);
    recycleRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.recyclePointll = Utils.findRequiredViewAsType(source, R.id.recycle_point_ll, "field 'recyclePointll'", LinearLayout.class);
    target.cabinAddressdetailTv = Utils.findRequiredViewAsType(source, R.id.cabin_addressdetail_tv, "field 'cabinAddressdetailTv'", TextView.class);
    target.deviceRecycler = Utils.findRequiredViewAsType(source, R.id.device_recycler, "field 'deviceRecycler'", RecyclerView.class);
    // cabin_detail_tv is the last of the 17 clickable widgets and pairs with cabinDetailView in
    // unbind().
    view = Utils.findRequiredView(source, R.id.cabin_detail_tv, "field 'cabinDetailTv' and method 'click'");
    target.cabinDetailTv = Utils.castView(view, R.id.cabin_detail_tv, "field 'cabinDetailTv'", TextView.class);
    cabinDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The last required lookup; reaching the end of the constructor means every field listed in
    // unbind() has a value.
    target.coordinatorLayoutCl = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout_cl, "field 'coordinatorLayoutCl'", CoordinatorLayout.class);
  }

  /**
   * Must run once, on the UI thread side that owns the views; overriding methods are required to
   * call through because of CallSuper.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first because the instance field is cleared next, while the activity's
    // fields still need clearing through this reference.
    MainActivity target = this.target;
    // A second call, or a call after a previous unbind, ends here with an exception instead of
    // touching already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing it before the rest of the work means the instance counts as unbound from this point
    // on.
    this.target = null;

    // Every field the constructor assigned is set to null, including the non-clickable ones, so
    // the activity no longer refers to any bound widget.
    target.mCalendarImg = null;
    target.mPersonImg = null;
    target.mShopImg = null;
    target.mScanImg = null;
    target.mMapView = null;
    target.mGuideImgOne = null;
    target.mGuideImgTwo = null;
    target.mGuideImgThree = null;
    target.mCustomLocation = null;
    target.mMainRel = null;
    target.mRankImg = null;
    target.mMessImg = null;
    target.endtimeRv = null;
    target.doubletimeRl = null;
    target.actImg = null;
    target.scrollViewSv = null;
    target.suizhijiluRl = null;
    target.earningsTv = null;
    target.countTv = null;
    target.ranking_weight_tv = null;
    target.pointTv = null;
    target.wodedengjiRl = null;
    target.levelNameTv = null;
    target.currentProfitTv = null;
    target.validDateTv = null;
    target.additionalProfitTv = null;
    target.benzhoupaihangRl = null;
    target.rankingTv = null;
    target.headImageUrlImg = null;
    target.userNameTv = null;
    target.disparityTv = null;
    target.recyclerView = null;
    target.mainBottom = null;
    target.titleRl = null;
    target.cabinAddressTv = null;
    target.daohangImg = null;
    target.cabintDistanceTv = null;
    target.cabin_addreee_rl = null;
    target.headImageUrlnoImg = null;
    target.rankingnoRl = null;
    target.rankingRl = null;
    target.cabinImg = null;
    target.tip = null;
    target.ctrlImg = null;
    target.akeyRl = null;
    target.recycleCloseTv = null;
    target.recycleTimeTv = null;
    target.recycleWeightTv = null;
    target.recyclePointTv = null;
    target.recycleRl = null;
    target.recycleRecordTv = null;
    target.recyclePointll = null;
    target.cabinAddressdetailTv = null;
    target.deviceRecycler = null;
    target.cabinDetailTv = null;
    target.coordinatorLayoutCl = null;

    // Listeners are removed through the saved View references, since the activity fields that
    // pointed at the same views are already null; removing them drops each listener's captured
    // reference to the activity.
    mainCalendarView.setOnClickListener(null);
    // Each saved reference is dropped right after its listener is removed, leaving this object
    // holding no views once unbind() returns.
    mainCalendarView = null;
    mainPersonView.setOnClickListener(null);
    mainPersonView = null;
    mainShopView.setOnClickListener(null);
    mainShopView = null;
    mainScanView.setOnClickListener(null);
    mainScanView = null;
    guideImgOneView.setOnClickListener(null);
    guideImgOneView = null;
    guideImgTwoView.setOnClickListener(null);
    guideImgTwoView = null;
    guideImgThreeView.setOnClickListener(null);
    guideImgThreeView = null;
    mainRankView.setOnClickListener(null);
    mainRankView = null;
    mainMessageView.setOnClickListener(null);
    mainMessageView = null;
    doubletimeView.setOnClickListener(null);
    doubletimeView = null;
    suizhijiluView.setOnClickListener(null);
    suizhijiluView = null;
    wodedengjiView.setOnClickListener(null);
    wodedengjiView = null;
    benzhoupaihangView.setOnClickListener(null);
    benzhoupaihangView = null;
    akeyView.setOnClickListener(null);
    akeyView = null;
    recycleCloseView.setOnClickListener(null);
    recycleCloseView = null;
    recycleRecordView.setOnClickListener(null);
    recycleRecordView = null;
    // cabinDetailView is the last of the 17 pairs; a new clickable binding needs a matching field,
    // a save in the constructor and a clear here.
    cabinDetailView.setOnClickListener(null);
    cabinDetailView = null;
  }
}
