/*
 * Binds the shop detail screen's views into a ShopDetailActivity and routes clicks from eight of
 * them to the activity's single onClick method. The constructor looks up every view by id in a
 * source view tree, checks its type and stores it in a field of the target. For the clickable
 * views it also keeps its own reference so that unbind can later detach the listener. Construct it
 * on the UI thread once the layout is in place, because each lookup is required and fails if the
 * id is absent. Call unbind once; a second call throws.
 */
package com.brimetix.paperbank.ui.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.views.banner.Banner;

public class ShopDetailActivity_ViewBinding implements Unbinder {
  private ShopDetailActivity target;

  /**
   * Each of these eight fields keeps the raw View that received a click listener. The copy is
   * needed because unbind nulls the activity's typed fields before it removes listeners, and it
   * must still be able to reach each view.
   */
  private View shopDetailBtnView;

  private View backView;

  private View shareView;

  private View mallView;

  private View shopcarBtnView;

  private View changeGoodsView;

  private View cartView;

  private View confirmBtnView;

  @UiThread
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's content is
    // reachable. The content view must already be set, otherwise each required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailActivity_ViewBinding(final ShopDetailActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description only feeds the exception message, naming the field whose id is
    // missing or whose view has the wrong class. Each lookup before the first clickable view is a
    // plain lookup, cast and assign.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.shop_banner, "field 'mBanner'", Banner.class);
    target.mShopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'mShopName'", TextView.class);
    target.mShopPoints = Utils.findRequiredViewAsType(source, R.id.shop_points, "field 'mShopPoints'", TextView.class);
    target.mShopChannel = Utils.findRequiredViewAsType(source, R.id.shop_detail_channel, "field 'mShopChannel'", TextView.class);
    target.mShopDetailLin = Utils.findRequiredViewAsType(source, R.id.shop_detail_lin, "field 'mShopDetailLin'", LinearLayout.class);
    target.mAppbarLayout = Utils.findRequiredViewAsType(source, R.id.shop_detail_appbar, "field 'mAppbarLayout'", AppBarLayout.class);
    target.mTitleRel = Utils.findRequiredViewAsType(source, R.id.shop_detail_title, "field 'mTitleRel'", RelativeLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.shop_detail_title_tv, "field 'mTitleTv'", TextView.class);
    target.mShopDetailCtCount = Utils.findRequiredViewAsType(source, R.id.shop_detail_ct_count, "field 'mShopDetailCtCount'", TextView.class);
    target.mShopDetailImgRel = Utils.findRequiredViewAsType(source, R.id.shop_detail_img_rel, "field 'mShopDetailImgRel'", RelativeLayout.class);
    target.mShopDetailYyPt = Utils.findRequiredViewAsType(source, R.id.shop_detail_yy_pt, "field 'mShopDetailYyPt'", TextView.class);
    target.mShopDetailHcPt = Utils.findRequiredViewAsType(source, R.id.shop_detail_hc_pt, "field 'mShopDetailHcPt'", TextView.class);
    target.mShopDetailTj = Utils.findRequiredViewAsType(source, R.id.shop_detail_tj, "field 'mShopDetailTj'", TextView.class);
    target.mShopDetailRuler = Utils.findRequiredViewAsType(source, R.id.shop_detail_ruler, "field 'mShopDetailRuler'", TextView.class);
    // Clickable views take two steps, a lookup and then a cast. The untyped View stays available
    // for the listener and the saved field, and the error text names both the field and the
    // onClick method.
    view = Utils.findRequiredView(source, R.id.shop_detail_btn, "field 'mShopDetailBtn' and method 'onClick'");
    target.mShopDetailBtn = Utils.castView(view, R.id.shop_detail_btn, "field 'mShopDetailBtn'", Button.class);
    shopDetailBtnView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier click is
    // still awaiting its main-thread re-enable, so a rapid double tap calls doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight listeners forward to the same target.onClick with the clicked view. The
        // activity has to tell the sources apart by the view's id, for example R.id.back against
        // R.id.confirm_btn.
        target.onClick(v);
      }
    });
    // The back image, like the share image that follows, is bound the same way as the detail
    // button: typed field, saved raw view and debounced forwarder.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back, "field 'mBackImg'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_detail_share, "field 'mShareImg' and method 'onClick'");
    target.mShareImg = Utils.castView(view, R.id.shop_detail_share, "field 'mShareImg'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Lookups resume as plain typed bindings; only the ids paired with a saved *View field below
    // receive listeners.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.ptRel = Utils.findRequiredViewAsType(source, R.id.pt_rel, "field 'ptRel'", RelativeLayout.class);
    target.descriptionTv = Utils.findRequiredViewAsType(source, R.id.description_tv, "field 'descriptionTv'", TextView.class);
    target.useScopeTv = Utils.findRequiredViewAsType(source, R.id.use_scope_tv, "field 'useScopeTv'", TextView.class);
    target.processTv = Utils.findRequiredViewAsType(source, R.id.process_tv, "field 'processTv'", TextView.class);
    target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tipsTv'", TextView.class);
    // The mall text view is clickable even though it is a TextView. Its clicks reach onClick with
    // R.id.mall_tv.
    view = Utils.findRequiredView(source, R.id.mall_tv, "field 'mallTv' and method 'onClick'");
    target.mallTv = Utils.castView(view, R.id.mall_tv, "field 'mallTv'", TextView.class);
    mallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.shppcarTv = Utils.findRequiredViewAsType(source, R.id.shppcar_tv, "field 'shppcarTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shopcar_btn, "field 'shopcarBtn' and method 'onClick'");
    target.shopcarBtn = Utils.castView(view, R.id.shopcar_btn, "field 'shopcarBtn'", Button.class);
    shopcarBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleImg = Utils.findRequiredViewAsType(source, R.id.title_img, "field 'titleImg'", ImageView.class);
    // The change-goods text view is clickable; the recycler views bound right after it get no
    // listener here.
    view = Utils.findRequiredView(source, R.id.change_goods_tv, "field 'changeGoodsTv' and method 'onClick'");
    target.changeGoodsTv = Utils.castView(view, R.id.change_goods_tv, "field 'changeGoodsTv'", TextView.class);
    changeGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerChangeView = Utils.findRequiredViewAsType(source, R.id.recycler_change_view, "field 'recyclerChangeView'", RecyclerView.class);
    target.recyclerDetailView = Utils.findRequiredViewAsType(source, R.id.recycler_detail_view, "field 'recyclerDetailView'", RecyclerView.class);
    target.cartNumTv = Utils.findRequiredViewAsType(source, R.id.cart_num_tv, "field 'cartNumTv'", TextView.class);
    // The cart container is bound as a RelativeLayout and made clickable as a whole. A tap
    // anywhere inside it that no child consumes reaches onClick with R.id.cart_ll.
    view = Utils.findRequiredView(source, R.id.cart_ll, "field 'cartLl' and method 'onClick'");
    target.cartLl = Utils.castView(view, R.id.cart_ll, "field 'cartLl'", RelativeLayout.class);
    cartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.detailLl = Utils.findRequiredViewAsType(source, R.id.detail_ll, "field 'detailLl'", LinearLayout.class);
    target.integralTv = Utils.findRequiredViewAsType(source, R.id.integral_tv, "field 'integralTv'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    target.promotionPriceTv = Utils.findRequiredViewAsType(source, R.id.promotionPrice_tv, "field 'promotionPriceTv'", TextView.class);
    target.actionTypeTv = Utils.findRequiredViewAsType(source, R.id.action_type_tv, "field 'actionTypeTv'", TextView.class);
    target.hourTv = Utils.findRequiredViewAsType(source, R.id.hour_tv, "field 'hourTv'", TextView.class);
    target.minuteTv = Utils.findRequiredViewAsType(source, R.id.minute_tv, "field 'minuteTv'", TextView.class);
    target.secondTv = Utils.findRequiredViewAsType(source, R.id.second_tv, "field 'secondTv'", TextView.class);
    target.actionRl = Utils.findRequiredViewAsType(source, R.id.action_rl, "field 'actionRl'", RelativeLayout.class);
    // The confirm button is the last clickable view wired; the two layouts after it are only
    // stored.
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onClick'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.shoppingcarnoRl = Utils.findRequiredViewAsType(source, R.id.shoppingcarno_rl, "field 'shoppingcarnoRl'", LinearLayout.class);
    target.shoppingcarRl = Utils.findRequiredViewAsType(source, R.id.shoppingcar_rl, "field 'shoppingcarRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local and clears this.target before any other work. A second unbind
    // therefore throws at once instead of nulling fields twice.
    ShopDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field in the activity so it no longer refers to the views after unbind. Any
    // activity code that runs later must treat these fields as possibly null.
    target.mBanner = null;
    target.mShopName = null;
    target.mShopPoints = null;
    target.mShopChannel = null;
    target.mShopDetailLin = null;
    target.mAppbarLayout = null;
    target.mTitleRel = null;
    target.mTitleTv = null;
    target.mShopDetailCtCount = null;
    target.mShopDetailImgRel = null;
    target.mShopDetailYyPt = null;
    target.mShopDetailHcPt = null;
    target.mShopDetailTj = null;
    target.mShopDetailRuler = null;
    target.mShopDetailBtn = null;
    target.mBackImg = null;
    target.mShareImg = null;
    target.rootView = null;
    target.ptRel = null;
    target.descriptionTv = null;
    target.useScopeTv = null;
    target.processTv = null;
    target.tipsTv = null;
    target.mallTv = null;
    target.shppcarTv = null;
    target.shopcarBtn = null;
    target.titleImg = null;
    target.changeGoodsTv = null;
    target.recyclerChangeView = null;
    target.recyclerDetailView = null;
    target.cartNumTv = null;
    target.cartLl = null;
    target.detailLl = null;
    target.integralTv = null;
    target.countTv = null;
    target.promotionPriceTv = null;
    target.actionTypeTv = null;
    target.hourTv = null;
    target.minuteTv = null;
    target.secondTv = null;
    target.actionRl = null;
    target.confirmBtn = null;
    target.shoppingcarnoRl = null;
    target.shoppingcarRl = null;

    // Listeners are cleared through the saved raw views because the activity's fields are already
    // null. Each anonymous listener captures target, so removing it also drops the view's hold on
    // the activity.
    shopDetailBtnView.setOnClickListener(null);
    shopDetailBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    mallView.setOnClickListener(null);
    mallView = null;
    shopcarBtnView.setOnClickListener(null);
    shopcarBtnView = null;
    changeGoodsView.setOnClickListener(null);
    changeGoodsView = null;
    cartView.setOnClickListener(null);
    cartView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
