/*
 * Wires the views of a MyNewActivity window to that activity's fields and routes their clicks to
 * it, then undoes both on unbind. The two-argument constructor looks up each layout ID under a
 * root view and assigns the typed result to a package-visible field on the target. For twenty of
 * those views it also keeps the view in a field here and installs a debouncing click listener that
 * forwards to target.onClick. Every listener calls that same onClick, so the activity must tell
 * the sources apart by the clicked view. unbind() may run only once: it nulls the twenty-nine
 * target fields, then detaches and drops the twenty stored click views.
 */
package com.brimetix.paperbank.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.views.CircleImageView;
import com.brimetix.paperbank.views.banner.Banner;

public class MyNewActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. It is set by the constructor and nulled by unbind, and
   * that null is what marks the bindings as cleared.
   */
  private MyNewActivity target;

  /**
   * Each of these holds one view that got a click listener, so unbind can remove the listener
   * without a second lookup. Views bound without a listener have no field here.
   */
  private View infoImgView;
  private View walletRelView;
  private View messageRelView;
  private View safeRelView;
  private View aboutRelView;
  private View settingRelView;
  private View tixianTvView;
  private View shredderTvView;
  private View exchangeTvView;
  private View couponsRelView;
  private View lifepaycostRelView;
  private View shppcarTvView;
  private View protectionLlView;
  private View mywzRlView;
  private View enterMemberTvView;
  private View waitPayTvView;
  private View waitGoodsTvView;
  private View waitTakegoodsTvView;
  private View allGoodsTvView;
  private View myAddressRelView;

  /**
   * Uses the window's decor view as the search root, so every ID is looked up across the whole
   * window. The activity's content must already be set, or the required lookups find nothing and
   * throw.
   */
  @UiThread
  public MyNewActivity_ViewBinding(MyNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds everything under source in one pass. The first missing ID or wrongly typed view makes
   * Butter Knife throw, with the quoted description in the message. Fields bound before that point
   * stay assigned, and the later ones are left untouched.
   */
  @UiThread
  public MyNewActivity_ViewBinding(final MyNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when my_info_img is absent. The description names both the field and
    // onClick, so the exception message points at both bindings that depend on this ID.
    view = Utils.findRequiredView(source, R.id.my_info_img, "field 'mInfoLin' and method 'onClick'");
    // castView checks the found view against ImageView and throws if it is another type, so the
    // field's declared type and the layout must agree.
    target.mInfoLin = Utils.castView(view, R.id.my_info_img, "field 'mInfoLin'", ImageView.class);
    // Kept for unbind, which needs this same view to remove its listener.
    infoImgView = view;
    // DebouncingOnClickListener drops clicks that arrive before its re-enable callback, posted to
    // the view, has run. That flag is shared by all such listeners, so a second quick tap on any
    // of these views is ignored, not just a tap on this one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures target, so this view keeps the activity reachable until unbind
        // clears the listener.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_wallet_rel, "field 'mWalletRel' and method 'onClick'");
    target.mWalletRel = Utils.castView(view, R.id.my_wallet_rel, "field 'mWalletRel'", RelativeLayout.class);
    walletRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_message_rel, "field 'mMessageRel' and method 'onClick'");
    target.mMessageRel = Utils.castView(view, R.id.my_message_rel, "field 'mMessageRel'", RelativeLayout.class);
    messageRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_safe_rel, "field 'mSafeRel' and method 'onClick'");
    target.mSafeRel = Utils.castView(view, R.id.my_safe_rel, "field 'mSafeRel'", RelativeLayout.class);
    safeRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_about_rel, "field 'mAboutRel' and method 'onClick'");
    target.mAboutRel = Utils.castView(view, R.id.my_about_rel, "field 'mAboutRel'", RelativeLayout.class);
    aboutRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_setting_rel, "field 'mSettingRel' and method 'onClick'");
    target.mSettingRel = Utils.castView(view, R.id.my_setting_rel, "field 'mSettingRel'", RelativeLayout.class);
    settingRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call. Views bound this way
    // get no listener and no field here, so unbind only has to null the target field.
    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.my_head_img, "field 'mHeadImg'", CircleImageView.class);
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.my_nick_name, "field 'mNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_tixian_tv, "field 'mTixianTv' and method 'onClick'");
    target.mTixianTv = Utils.castView(view, R.id.my_tixian_tv, "field 'mTixianTv'", TextView.class);
    tixianTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_shredder_tv, "field 'mShredderTv' and method 'onClick'");
    target.mShredderTv = Utils.castView(view, R.id.my_shredder_tv, "field 'mShredderTv'", TextView.class);
    shredderTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_exchange_tv, "field 'mExchangeTv' and method 'onClick'");
    target.mExchangeTv = Utils.castView(view, R.id.my_exchange_tv, "field 'mExchangeTv'", TextView.class);
    exchangeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.memberTv = Utils.findRequiredViewAsType(source, R.id.member_tv, "field 'memberTv'", TextView.class);
    target.myMemberRel = Utils.findRequiredViewAsType(source, R.id.my_member_rel, "field 'myMemberRel'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.my_coupons_rel, "field 'myCouponsRel' and method 'onClick'");
    target.myCouponsRel = Utils.castView(view, R.id.my_coupons_rel, "field 'myCouponsRel'", RelativeLayout.class);
    couponsRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_lifepaycost_rel, "field 'myLifepaycostRel' and method 'onClick'");
    target.myLifepaycostRel = Utils.castView(view, R.id.my_lifepaycost_rel, "field 'myLifepaycostRel'", RelativeLayout.class);
    lifepaycostRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_shppcar_tv, "field 'myShppcarTv' and method 'onClick'");
    target.myShppcarTv = Utils.castView(view, R.id.my_shppcar_tv, "field 'myShppcarTv'", TextView.class);
    shppcarTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_protection_ll, "field 'myProtectionLl' and method 'onClick'");
    target.myProtectionLl = Utils.castView(view, R.id.my_protection_ll, "field 'myProtectionLl'", LinearLayout.class);
    protectionLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Banner is a project view class; the cast only checks that the found view is a Banner.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_bn, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.mywz_rl, "field 'mywzRl' and method 'onClick'");
    target.mywzRl = Utils.castView(view, R.id.mywz_rl, "field 'mywzRl'", RelativeLayout.class);
    mywzRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.badgeNumTv = Utils.findRequiredViewAsType(source, R.id.badgeNum_tv, "field 'badgeNumTv'", TextView.class);
    target.currentProfitTv = Utils.findRequiredViewAsType(source, R.id.currentProfit_tv, "field 'currentProfitTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.enter_member_tv, "field 'enterMemberTv' and method 'onClick'");
    target.enterMemberTv = Utils.castView(view, R.id.enter_member_tv, "field 'enterMemberTv'", TextView.class);
    enterMemberTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wait_pay_tv, "field 'waitPayTv' and method 'onClick'");
    target.waitPayTv = Utils.castView(view, R.id.wait_pay_tv, "field 'waitPayTv'", TextView.class);
    waitPayTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wait_goods_tv, "field 'waitGoodsTv' and method 'onClick'");
    target.waitGoodsTv = Utils.castView(view, R.id.wait_goods_tv, "field 'waitGoodsTv'", TextView.class);
    waitGoodsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wait_takegoods_tv, "field 'waitTakegoodsTv' and method 'onClick'");
    target.waitTakegoodsTv = Utils.castView(view, R.id.wait_takegoods_tv, "field 'waitTakegoodsTv'", TextView.class);
    waitTakegoodsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_goods_tv, "field 'allGoodsTv' and method 'onClick'");
    target.allGoodsTv = Utils.castView(view, R.id.all_goods_tv, "field 'allGoodsTv'", TextView.class);
    allGoodsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_address_rel, "field 'myAddressRel' and method 'onClick'");
    target.myAddressRel = Utils.castView(view, R.id.my_address_rel, "field 'myAddressRel'", RelativeLayout.class);
    myAddressRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These last two lookups are display-only. If either ID is missing, every click listener above
    // is already installed when the exception is thrown.
    target.bannerRl = Utils.findRequiredViewAsType(source, R.id.banner_rl, "field 'bannerRl'", RelativeLayout.class);
    target.headTypeimg = Utils.findRequiredViewAsType(source, R.id.head_typeimg, "field 'headTypeimg'", ImageView.class);
  }

  /**
   * Clears target before anything else, so a second call fails at the guard instead of running the
   * null-out steps again.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyNewActivity target = this.target;
    // A null target means unbind already ran. Throwing here keeps the setOnClickListener(null)
    // calls below from running on view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor set on the activity, twenty-nine in all, so the
    // activity no longer holds its views after unbind.
    target.mInfoLin = null;
    target.mWalletRel = null;
    target.mMessageRel = null;
    target.mSafeRel = null;
    target.mAboutRel = null;
    target.mSettingRel = null;
    target.mHeadImg = null;
    target.mNickName = null;
    target.mTixianTv = null;
    target.mShredderTv = null;
    target.mExchangeTv = null;
    target.memberTv = null;
    target.myMemberRel = null;
    target.myCouponsRel = null;
    target.myLifepaycostRel = null;
    target.myShppcarTv = null;
    target.myProtectionLl = null;
    target.banner = null;
    target.mywzRl = null;
    target.badgeNumTv = null;
    target.currentProfitTv = null;
    target.enterMemberTv = null;
    target.waitPayTv = null;
    target.waitGoodsTv = null;
    target.waitTakegoodsTv = null;
    target.allGoodsTv = null;
    target.myAddressRel = null;
    target.bannerRl = null;
    target.headTypeimg = null;

    // Detaching each listener breaks the chain from view to listener to activity. This block and
    // the field clearing above work only from references held here, so they do not depend on each
    // other.
    infoImgView.setOnClickListener(null);
    infoImgView = null;
    walletRelView.setOnClickListener(null);
    walletRelView = null;
    messageRelView.setOnClickListener(null);
    messageRelView = null;
    safeRelView.setOnClickListener(null);
    safeRelView = null;
    aboutRelView.setOnClickListener(null);
    aboutRelView = null;
    settingRelView.setOnClickListener(null);
    settingRelView = null;
    tixianTvView.setOnClickListener(null);
    tixianTvView = null;
    shredderTvView.setOnClickListener(null);
    shredderTvView = null;
    exchangeTvView.setOnClickListener(null);
    exchangeTvView = null;
    couponsRelView.setOnClickListener(null);
    couponsRelView = null;
    lifepaycostRelView.setOnClickListener(null);
    lifepaycostRelView = null;
    shppcarTvView.setOnClickListener(null);
    shppcarTvView = null;
    protectionLlView.setOnClickListener(null);
    protectionLlView = null;
    mywzRlView.setOnClickListener(null);
    mywzRlView = null;
    enterMemberTvView.setOnClickListener(null);
    enterMemberTvView = null;
    waitPayTvView.setOnClickListener(null);
    waitPayTvView = null;
    waitGoodsTvView.setOnClickListener(null);
    waitGoodsTvView = null;
    waitTakegoodsTvView.setOnClickListener(null);
    waitTakegoodsTvView = null;
    allGoodsTvView.setOnClickListener(null);
    allGoodsTvView = null;
    myAddressRelView.setOnClickListener(null);
    myAddressRelView = null;
  }
}
