/*
 * Shows the personal-center screen: profile header, membership level, a banner carousel, and many
 * entries that each open another screen. onCreate binds views, registers with EventBus, styles the
 * title bar and calls the presenter's loadNews with "3", while onStart calls the presenter's
 * initialize every time the screen starts. Presenter results come back through showReply:
 * requestCode 0 fills the profile via bindUserInfo and 3 builds the banner via setupBanner. Any
 * DisplayText event posted on EventBus finishes the activity, and the subscription lasts from
 * onCreate to onDestroy.
 */
package com.brimetix.paperbank.ui.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.address.DisplayText;
import com.brimetix.paperbank.base.BaseMvpActivity;
import com.brimetix.paperbank.base.ItemActionListener;
import com.brimetix.paperbank.bean.BannerResponse;
import com.brimetix.paperbank.bean.UserInfoResponse;
import com.brimetix.paperbank.ui.WebViewActivity;
import com.brimetix.paperbank.ui.main.ReservationRecordActivity;
import com.brimetix.paperbank.ui.my.presenter.ListPresenter;
import com.brimetix.paperbank.utils.AppUtils;
import com.brimetix.paperbank.utils.ClickThrottle;
import com.brimetix.paperbank.utils.UserPrefs;
import com.brimetix.paperbank.views.CircleImageView;
import com.brimetix.paperbank.views.banner.Banner;
import com.brimetix.paperbank.views.banner.listener.OnBannerClickListener;
import com.brimetix.paperbank.views.banner.loader.BannerImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Results from ListPresenter arrive through showReply. There the requestCode argument says what
 * kind of data was delivered.
 */
public class MyNewActivity extends BaseMvpActivity<ItemActionListener, ListPresenter> implements ItemActionListener {
  /**
   * These fields are filled by ButterKnife.bind in onCreate, so they stay null before that call
   * and must not be private.
   */
  @BindView(R.id.my_message_rel)
  RelativeLayout mMessageRel;
  @BindView(R.id.my_head_img)
  CircleImageView mHeadImg;
  @BindView(R.id.my_nick_name)
  TextView mNickName;
  /**
   * Clicking this image opens MyInfoActivity; see onClick.
   */
  @BindView(R.id.my_info_img)
  ImageView mInfoLin;
  @BindView(R.id.badgeNum_tv)
  TextView badgeNumTv;
  @BindView(R.id.currentProfit_tv)
  TextView currentProfitTv;
  @BindView(R.id.member_tv)
  TextView memberTv;
  @BindView(R.id.enter_member_tv)
  TextView enterMemberTv;
  @BindView(R.id.my_wallet_rel)
  RelativeLayout mWalletRel;
  @BindView(R.id.banner_bn)
  Banner banner;
  @BindView(R.id.banner_rl)
  RelativeLayout bannerRl;
  @BindView(R.id.my_shppcar_tv)
  TextView myShppcarTv;
  @BindView(R.id.my_shredder_tv)
  TextView mShredderTv;
  @BindView(R.id.my_tixian_tv)
  TextView mTixianTv;
  @BindView(R.id.my_exchange_tv)
  TextView mExchangeTv;
  @BindView(R.id.all_goods_tv)
  TextView allGoodsTv;
  @BindView(R.id.wait_pay_tv)
  TextView waitPayTv;
  @BindView(R.id.wait_goods_tv)
  TextView waitGoodsTv;
  @BindView(R.id.wait_takegoods_tv)
  TextView waitTakegoodsTv;
  @BindView(R.id.mywz_rl)
  RelativeLayout mywzRl;
  @BindView(R.id.my_coupons_rel)
  RelativeLayout myCouponsRel;
  @BindView(R.id.my_address_rel)
  RelativeLayout myAddressRel;
  @BindView(R.id.my_lifepaycost_rel)
  RelativeLayout myLifepaycostRel;
  @BindView(R.id.my_safe_rel)
  RelativeLayout mSafeRel;
  @BindView(R.id.my_about_rel)
  RelativeLayout mAboutRel;
  @BindView(R.id.my_setting_rel)
  RelativeLayout mSettingRel;
  @BindView(R.id.my_member_rel)
  RelativeLayout myMemberRel;
  /**
   * Loaded from the getSpecialUser URL in bindUserInfo; left unchanged when that value is empty.
   */
  @BindView(R.id.head_typeimg)
  ImageView headTypeimg;
  @BindView(R.id.my_protection_ll)
  LinearLayout myProtectionLl;

  /**
   * Holds the last requestCode 0 reply; null until the first one arrives.
   */
  private UserInfoResponse userInfo;
  /**
   * Kept so a banner click can map its position back to an item's URL; imgs is built from this
   * list in the same order, so the indexes match.
   */
  private List<BannerResponse.BannerItem> bannerList;

  /**
   * Requires userInfo and its data to be non-null; it is set from showReply requestCode 0. The
   * nickname wins over the user name. If both are empty, the previous text stays.
   */
  private void bindUserInfo() {
    // For example, an empty nickname and user name "abc" show "abc"; a non-empty nickname is shown
    // whatever the user name is.
    if (!TextUtils.isEmpty(userInfo.getData().getNickName())) {
      mNickName.setText(userInfo.getData().getNickName());
    } else if (!TextUtils.isEmpty(userInfo.getData().getUserName())) {
      mNickName.setText(userInfo.getData().getUserName());

    }
    // Only the image loads are skipped once the activity is destroyed; the text and level updates
    // below still run.
    if (!AppUtils.isActivityDestroyed(this)) {
      if (!TextUtils.isEmpty(userInfo.getData().getHeadImageUrl())) {
        // The same drawable serves as placeholder and error image, so a failed load still shows
        // the default head.
        Picasso.with(MyNewActivity.this).load(userInfo.getData().getHeadImageUrl()).placeholder(R.drawable.head).error(R.drawable.head).into(mHeadImg);
      }
      if(!TextUtils.isEmpty(userInfo.getData().getSpecialUser())){
        Picasso.with(MyNewActivity.this).load(userInfo.getData().getSpecialUser()).into(headTypeimg);
      }
    }
    memberTv.setText(userInfo.getData().getLevelName());
    // Numbers are joined to a fixed suffix by string concatenation; a badge count of 5 becomes "5"
    // followed by that suffix.
    badgeNumTv.setText(userInfo.getData().getBadgeNum() + "个徽章");
    currentProfitTv.setText(userInfo.getData().getCurrentProfit() + "%碎纸收益");

    Drawable drawable;
    // String.valueOf lets the level match the string cases; a level of 2 becomes "2", which picks
    // the level_xys icon and xy_member background. Any other value leaves the previous icon and
    // background in place.
    switch (String.valueOf(userInfo.getData().getEnjoyLevel())) {
      case "0":
        drawable = getResources().getDrawable(R.drawable.level_pts);
        // setCompoundDrawables draws nothing unless the drawable already has bounds, so each case
        // sets them to the drawable's minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        memberTv.setCompoundDrawables(null, null, drawable, null);
        myMemberRel.setBackgroundResource(R.drawable.pt_member);
        break;
      case "1":
        drawable = getResources().getDrawable(R.drawable.level_zzs);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        memberTv.setCompoundDrawables(null, null, drawable, null);
        myMemberRel.setBackgroundResource(R.drawable.zz_member);
        break;
      case "2":
        drawable = getResources().getDrawable(R.drawable.level_xys);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        memberTv.setCompoundDrawables(null, null, drawable, null);
        myMemberRel.setBackgroundResource(R.drawable.xy_member);
        break;
      case "3":
        drawable = getResources().getDrawable(R.drawable.level_dms);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        memberTv.setCompoundDrawables(null, null, drawable, null);
        myMemberRel.setBackgroundResource(R.drawable.dm_member);
        break;
      case "4":
        drawable = getResources().getDrawable(R.drawable.level_sls);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        memberTv.setCompoundDrawables(null, null, drawable, null);
        myMemberRel.setBackgroundResource(R.drawable.sl_member);
        break;
    }

    // Writes the user id to preferences every time a profile reply is bound.
    UserPrefs.setUserId(this, userInfo.getData().getId());
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.my_new_layout);
    ButterKnife.bind(this);
    // Paired with the unregister in onDestroy; skipping that call would leave EventBus holding
    // this activity.
    EventBus.getDefault().register(this);
    titleBar.setTitleText("个人中心");
    statusBarHelper.setStatusBarColor(R.color.shop_green);
    titleBar.setBackgroundColor(Color.parseColor("#36c390"));
    titleBar.titleText.setTextColor(Color.parseColor("#ffffff"));
    Drawable drawable = getResources().getDrawable(R.drawable.back_white);
    // Same bounds rule as in bindUserInfo: the back icon needs bounds before it is set as a
    // compound drawable.
    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    titleBar.backText.setCompoundDrawables(drawable, null, null, null);

    // Runs once per creation, unlike initialize, which runs on every start.
    getPresenter().loadNews("3");
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(DisplayText event) {
    // Any DisplayText event closes the screen, whatever it carries.
    finish();//收到发送过来的事件就finish掉自己
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Runs on each start, including a return from a screen this one opened.
    getPresenter().initialize();
  }

  /**
   * Failures are ignored, so the screen keeps whatever it last showed.
   */
  @Override
  public void showReplyFailed(Object data, int requestCode) {

  }

  /**
   * requestCode is a result tag, not a list index. 0 carries a UserInfoResponse and 3 a
   * BannerResponse; other values are ignored. A mismatched type fails at the cast.
   */
  @Override
  public void showReply(Object data, int requestCode) {
    switch (requestCode) {
      case 0:
        userInfo = (UserInfoResponse) data;
        bindUserInfo();
        break;

      case 3:
        BannerResponse bannerResp = (BannerResponse) data;
        // A null BannerResponse leaves the banner as it was, while a null or empty list hides
        // bannerRl. With two items, imgs gets two URLs and the banner is shown.
        if (bannerResp != null) {
          bannerList = bannerResp.getData();
          List<String> imgs = new ArrayList<String>();
          if (bannerList != null && bannerList.size() > 0) {
            for (BannerResponse.BannerItem item : bannerList) {
              // The banner shows each item's shrink picture, while clicks open the item's url.
              imgs.add(item.getShrinkPic());
            }
            bannerRl.setVisibility(View.VISIBLE);
            setupBanner(imgs);
          } else {
            bannerRl.setVisibility(View.GONE);
          }
        }
        break;

    }

  }

  private void setupBanner(List<String> imgs) {
    banner.setImageLoader(new BannerLoader());
    banner.setDelayTime(3000);
    banner.setImages(imgs);
    banner.setOnBannerClickListener(new OnBannerClickListener() {
      @Override
      public void onBannerClick(int position) {
        // Rapid repeat clicks, as judged by ClickThrottle, are dropped before any screen opens.
        if (ClickThrottle.isFastClick())
          return;
        if (bannerList != null) {
          Intent i = new Intent(MyNewActivity.this, WebViewActivity.class);
          // The position is used directly as an index into bannerList, relying on imgs having been
          // built in the same order.
          i.putExtra("url", bannerList.get(position).getUrl());
          startActivity(i);
        }
      }
    });
    banner.start();
  }

  @Override
  public ItemActionListener getMvpView() {
    return this;
  }


  @Override
  public ListPresenter createPresenter() {
    return new ListPresenter(lifecycleTransformer());
  }

  /**
   * Inner rather than static so it can check whether the enclosing activity is destroyed before
   * loading.
   */
  public class BannerLoader extends BannerImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
      if (!AppUtils.isActivityDestroyed(MyNewActivity.this)) {
        // The path objects are the URL strings from imgs; fit() scales each image to its
        // ImageView's size.
        String url = String.valueOf(path);
        Picasso.with(context).load(url).fit().placeholder(R.drawable.banner_zhanwei).into(imageView);
      }
    }
  }

  /**
   * Each listed id maps to exactly one target screen.
   */
  @OnClick({R.id.my_message_rel, R.id.my_info_img, R.id.my_wallet_rel, R.id.my_coupons_rel, R.id.my_setting_rel, R.id.all_goods_tv, R.id.wait_pay_tv, R.id.wait_goods_tv, R.id.wait_takegoods_tv, R.id.my_shppcar_tv, R.id.enter_member_tv, R.id.mywz_rl, R.id.my_address_rel, R.id.my_lifepaycost_rel, R.id.my_exchange_tv, R.id.my_about_rel, R.id.my_tixian_tv, R.id.my_shredder_tv, R.id.my_safe_rel, R.id.my_protection_ll})
  public void onClick(View view) {
    Intent i = null;
    switch (view.getId()) {
      case R.id.mywz_rl:
        i = new Intent(this, MyBadgeActivity.class);
        break;
      case R.id.my_about_rel:
        i = new Intent(this, AboutUsActivity.class);
        break;
      case R.id.my_message_rel:
        i = new Intent(this, MessageCenterActivity.class);
        break;
      case R.id.my_info_img:
        i = new Intent(this, MyInfoActivity.class);
        break;
      case R.id.my_safe_rel:
        i = new Intent(this, SafeCenterActivity.class);
        break;
      case R.id.my_wallet_rel:
        i = new Intent(this, TixianNewActivity.class);
        break;
      case R.id.my_coupons_rel:
        i = new Intent(this, MyCouponsActivity.class);
        break;
      case R.id.my_address_rel:
        i = new Intent(this, MyAddressActivity.class);
        // The address screen receives "which" as the string "0" and "where" as the int 0.
        i.putExtra("which", "0");
        i.putExtra("where", 0);
        break;
      case R.id.my_lifepaycost_rel:
        i = new Intent(this, LifePayCostActivity.class);
        break;
      case R.id.my_setting_rel:
        i = new Intent(this, SetUpActivity.class);
        break;
      case R.id.all_goods_tv:
        i = new Intent(this, NewExchangeRecoderActivity.class);
        // The four order entries open the same screen and differ only in "pos", from 0 for
        // all_goods_tv to 3 for wait_takegoods_tv.
        i.putExtra("pos", 0);
        break;
      case R.id.wait_pay_tv:
        i = new Intent(this, NewExchangeRecoderActivity.class);
        i.putExtra("pos", 1);
        break;
      case R.id.wait_goods_tv:
        i = new Intent(this, NewExchangeRecoderActivity.class);
        i.putExtra("pos", 2);
        break;
      case R.id.wait_takegoods_tv:
        i = new Intent(this, NewExchangeRecoderActivity.class);
        i.putExtra("pos", 3);
        break;
      case R.id.my_shppcar_tv:
        i = new Intent(this, PointDetailActivity.class);
        break;
      case R.id.my_shredder_tv://碎纸记录
        i = new Intent(this, ShredderRecordActivity.class);
        break;
      case R.id.my_tixian_tv:
        i = new Intent(this, TixianRecoderActivity.class);
        break;
      case R.id.my_exchange_tv:
        i = new Intent(this, ReservationRecordActivity.class);
        break;
      case R.id.enter_member_tv:
        i = new Intent(this, MembersActivity.class);
        break;

      case R.id.my_protection_ll:
        i = new Intent(this, MyProtectionActivity.class);
        break;
    }
    // Reached after every case, so each click in the list above opens its screen at once.
    startActivity(i);
  }
}
