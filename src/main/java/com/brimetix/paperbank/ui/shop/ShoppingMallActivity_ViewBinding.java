/*
 * Connects the shop mall activity's view fields to views found by id under a root view, and routes
 * taps on five of those views to the activity's single onViewClicked method; unbind undoes both.
 * The constructor does every lookup at once, against either the window's decor view or a given
 * source view. Each required lookup throws an IllegalStateException naming the quoted field when
 * the id is absent or the view has the wrong type. The five tapped views are also kept in this
 * object's own fields, because unbind still needs them after the activity's fields are cleared.
 * unbind may run only once.
 */
package com.brimetix.paperbank.ui.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.views.banner.Banner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShoppingMallActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, which also marks that the bindings
   * are gone.
   */
  private ShoppingMallActivity target;

  /**
   * Untyped copies of the clickable views, held only so that unbind can call
   * setOnClickListener(null) on each one.
   */
  private View todaykillLlView;

  private View discountLlView;

  private View hotSaleLlView;

  private View newGoodsLlView;

  private View addcarImgView;

  @UiThread
  public ShoppingMallActivity_ViewBinding(ShoppingMallActivity target) {
    // The decor view is the window's root, so every id in the activity's content layout can be
    // found below it; the content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingMallActivity_ViewBinding(final ShoppingMallActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each of the five clickable views in turn.
    View view;
    target.headRecyclerView = Utils.findRequiredViewAsType(source, R.id.head_recycler_view, "field 'headRecyclerView'", RecyclerView.class);
    target.footerRecycleView = Utils.findRequiredViewAsType(source, R.id.footer_recycle_view, "field 'footerRecycleView'", RecyclerView.class);
    // The view is found untyped and cast in a separate step because the same object is both stored
    // on the activity and given a listener here; the quoted text only feeds the error message.
    view = Utils.findRequiredView(source, R.id.todaykill_ll, "field 'todaykillLl' and method 'onViewClicked'");
    target.todaykillLl = Utils.castView(view, R.id.todaykill_ll, "field 'todaykillLl'", LinearLayout.class);
    todaykillLlView = view;
    // ButterKnife's debouncing listener drops a second click that lands before the first click's
    // reset runs on the main thread, so a rapid double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method with the tapped view, so onViewClicked must tell
        // the sections apart from that view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    // Views without a listener need no separate reference, so the lookup and the cast happen in
    // one call.
    target.shopBanner = Utils.findRequiredViewAsType(source, R.id.shop_banner, "field 'shopBanner'", Banner.class);
    target.hourTv = Utils.findRequiredViewAsType(source, R.id.hour_tv, "field 'hourTv'", TextView.class);
    target.minuteTv = Utils.findRequiredViewAsType(source, R.id.minute_tv, "field 'minuteTv'", TextView.class);
    target.secondTv = Utils.findRequiredViewAsType(source, R.id.second_tv, "field 'secondTv'", TextView.class);
    target.seckilloneImg = Utils.findRequiredViewAsType(source, R.id.seckillone_img, "field 'seckilloneImg'", ImageView.class);
    target.seckilloneTwo = Utils.findRequiredViewAsType(source, R.id.seckillone_two, "field 'seckilloneTwo'", ImageView.class);
    target.discountOneImg = Utils.findRequiredViewAsType(source, R.id.discountOne_img, "field 'discountOneImg'", ImageView.class);
    target.discountTwoImg = Utils.findRequiredViewAsType(source, R.id.discountTwo_img, "field 'discountTwoImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.discount_ll, "field 'discountLl' and method 'onViewClicked'");
    target.discountLl = Utils.castView(view, R.id.discount_ll, "field 'discountLl'", LinearLayout.class);
    discountLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hotSaleOneImg = Utils.findRequiredViewAsType(source, R.id.hotSaleOne_img, "field 'hotSaleOneImg'", ImageView.class);
    target.hotSaleOneTv = Utils.findRequiredViewAsType(source, R.id.hotSaleOne_tv, "field 'hotSaleOneTv'", TextView.class);
    target.hotSaleTwoImg = Utils.findRequiredViewAsType(source, R.id.hotSaleTwo_img, "field 'hotSaleTwoImg'", ImageView.class);
    target.hotSaleTwoTv = Utils.findRequiredViewAsType(source, R.id.hotSaleTwo_tv, "field 'hotSaleTwoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hotSale_ll, "field 'hotSaleLl' and method 'onViewClicked'");
    target.hotSaleLl = Utils.castView(view, R.id.hotSale_ll, "field 'hotSaleLl'", LinearLayout.class);
    hotSaleLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.newGoodsOneImg = Utils.findRequiredViewAsType(source, R.id.newGoodsOne_img, "field 'newGoodsOneImg'", ImageView.class);
    target.newGoodsOneTv = Utils.findRequiredViewAsType(source, R.id.newGoodsOne_tv, "field 'newGoodsOneTv'", TextView.class);
    target.newGoodsTwoImg = Utils.findRequiredViewAsType(source, R.id.newGoodsTwo_img, "field 'newGoodsTwoImg'", ImageView.class);
    target.newGoodsTwoTv = Utils.findRequiredViewAsType(source, R.id.newGoodsTwo_tv, "field 'newGoodsTwoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.newGoods_ll, "field 'newGoodsLl' and method 'onViewClicked'");
    target.newGoodsLl = Utils.castView(view, R.id.newGoods_ll, "field 'newGoodsLl'", LinearLayout.class);
    newGoodsLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.seckillTitleTv = Utils.findRequiredViewAsType(source, R.id.seckill_title_tv, "field 'seckillTitleTv'", TextView.class);
    target.discountTitleTv = Utils.findRequiredViewAsType(source, R.id.discount_title_tv, "field 'discountTitleTv'", TextView.class);
    target.discountTitleImg = Utils.findRequiredViewAsType(source, R.id.discount_title_img, "field 'discountTitleImg'", ImageView.class);
    target.hotSaleTitleTv = Utils.findRequiredViewAsType(source, R.id.hotSale_title_tv, "field 'hotSaleTitleTv'", TextView.class);
    target.hotSaleSubtitleTv = Utils.findRequiredViewAsType(source, R.id.hotSale_subtitle_tv, "field 'hotSaleSubtitleTv'", TextView.class);
    target.newGoodsTitleTv = Utils.findRequiredViewAsType(source, R.id.newGoods_title_tv, "field 'newGoodsTitleTv'", TextView.class);
    target.newGoodsSubtitleTv = Utils.findRequiredViewAsType(source, R.id.newGoods_subtitle_tv, "field 'newGoodsSubtitleTv'", TextView.class);
    // The fifth clickable view is an ImageView rather than a LinearLayout, but it is wired the
    // same way.
    view = Utils.findRequiredView(source, R.id.addcar_img, "field 'addcarImg' and method 'onViewClicked'");
    target.addcarImg = Utils.castView(view, R.id.addcar_img, "field 'addcarImg'", ImageView.class);
    addcarImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.needToSkipLl = Utils.findRequiredViewAsType(source, R.id.needToSkip_ll, "field 'needToSkipLl'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingMallActivity target = this.target;
    // A second call to unbind finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field resets, so the guard above still holds if a later
    // line throws.
    this.target = null;

    // Nulling these fields releases the activity's references to its views.
    target.headRecyclerView = null;
    target.footerRecycleView = null;
    target.todaykillLl = null;
    target.shopBanner = null;
    target.hourTv = null;
    target.minuteTv = null;
    target.secondTv = null;
    target.seckilloneImg = null;
    target.seckilloneTwo = null;
    target.discountOneImg = null;
    target.discountTwoImg = null;
    target.discountLl = null;
    target.hotSaleOneImg = null;
    target.hotSaleOneTv = null;
    target.hotSaleTwoImg = null;
    target.hotSaleTwoTv = null;
    target.hotSaleLl = null;
    target.newGoodsOneImg = null;
    target.newGoodsOneTv = null;
    target.newGoodsTwoImg = null;
    target.newGoodsTwoTv = null;
    target.newGoodsLl = null;
    target.seckillTitleTv = null;
    target.discountTitleTv = null;
    target.discountTitleImg = null;
    target.hotSaleTitleTv = null;
    target.hotSaleSubtitleTv = null;
    target.newGoodsTitleTv = null;
    target.newGoodsSubtitleTv = null;
    target.addcarImg = null;
    target.needToSkipLl = null;
    target.refreshLayout = null;

    // Removing each listener also drops the activity reference that every anonymous listener
    // captured as target; the saved View fields are used because the activity's own fields were
    // nulled above.
    todaykillLlView.setOnClickListener(null);
    todaykillLlView = null;
    discountLlView.setOnClickListener(null);
    discountLlView = null;
    hotSaleLlView.setOnClickListener(null);
    hotSaleLlView = null;
    newGoodsLlView.setOnClickListener(null);
    newGoodsLlView = null;
    addcarImgView.setOnClickListener(null);
    addcarImgView = null;
  }
}
