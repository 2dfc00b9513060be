/*
 * Shows one goods item from the points shop. On creation it asks the presenter for the user's
 * points and the item detail. Every reply comes back through showReply, keyed by a request code,
 * which stores the data and calls bindGoodsDetail to fill the views. Items with activity type 0 or
 * 7 get a promotion layout with a struck-through integral, the promotion price and a per-second
 * countdown, while other types get the add-to-cart layout. A gift list of six per batch pages
 * through giftOffset and wraps back to the start when a later batch comes back empty. The exchange
 * buttons hand the loaded detail and points to ConfigOrderActivity and close this screen, and
 * onRestart reloads points and detail.
 */
package com.brimetix.paperbank.ui.shop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import com.brimetix.paperbank.PaperBankApplication;
import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.AdapterBaseRecycler;
import com.brimetix.paperbank.base.BaseMvpActivity;
import com.brimetix.paperbank.bean.AddToCartResponse;
import com.brimetix.paperbank.bean.ExchangeActivityResponse;
import com.brimetix.paperbank.bean.GoodsDetailResponse;
import com.brimetix.paperbank.bean.PointResponse;
import com.brimetix.paperbank.ui.shop.adapter.DetailImageAdapter;
import com.brimetix.paperbank.ui.shop.adapter.ShopGiftAdapter;
import com.brimetix.paperbank.ui.shop.presenter.ShopPayPresenter;
import com.brimetix.paperbank.ui.shop.view.ShopOrderView;
import com.brimetix.paperbank.utils.AppInstallUtil;
import com.brimetix.paperbank.utils.AppUtils;
import com.brimetix.paperbank.utils.ClickThrottle;
import com.brimetix.paperbank.utils.UserPrefs;
import com.brimetix.paperbank.views.CommonDialog;
import com.brimetix.paperbank.views.GridSpacingItemDecoration;
import com.brimetix.paperbank.views.SpacesItemDecoration;
import com.brimetix.paperbank.views.banner.Banner;
import com.brimetix.paperbank.views.banner.loader.BannerImageLoader;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionGen;

/**
 * The activity is its own MVP view: getMvpView returns this, so the presenter's replies land in
 * showReply and showReplyFailed below.
 */
public class ShopDetailActivity extends BaseMvpActivity<ShopOrderView, ShopPayPresenter> implements ShopOrderView {

    @BindView(R.id.back)
    ImageView mBackImg;
    @BindView(R.id.shop_detail_share)
    ImageView mShareImg;
    @BindView(R.id.shop_name)
    TextView mShopName;
    @BindView(R.id.shop_points)
    TextView mShopPoints;
    @BindView(R.id.shop_detail_channel)
    TextView mShopChannel;
    @BindView(R.id.shop_detail_ct_count)
    TextView mShopDetailCtCount;
    @BindView(R.id.shop_detail_hc_pt)
    TextView mShopDetailHcPt;
    @BindView(R.id.shop_detail_yy_pt)
    TextView mShopDetailYyPt;
    @BindView(R.id.shop_detail_ruler)
    TextView mShopDetailRuler;
    @BindView(R.id.shop_detail_tj)
    TextView mShopDetailTj;
    @BindView(R.id.shop_detail_btn)
    Button mShopDetailBtn;
    @BindView(R.id.shop_banner)
    Banner mBanner;
    @BindView(R.id.shop_detail_appbar)
    AppBarLayout mAppbarLayout;
    @BindView(R.id.shop_detail_title)
    RelativeLayout mTitleRel;
    @BindView(R.id.shop_detail_title_tv)
    TextView mTitleTv;
    @BindView(R.id.shop_detail_img_rel)
    RelativeLayout mShopDetailImgRel;
    @BindView(R.id.shop_detail_lin)
    LinearLayout mShopDetailLin;
    @BindView(R.id.title_img)
    ImageView titleImg;
    @BindView(R.id.process_tv)
    TextView processTv;
    @BindView(R.id.description_tv)
    TextView descriptionTv;
    @BindView(R.id.tips_tv)
    TextView tipsTv;
    @BindView(R.id.shopcar_btn)
    Button shopcarBtn;
    @BindView(R.id.action_rl)
    RelativeLayout actionRl;
    @BindView(R.id.shppcar_tv)
    TextView shppcarTv;
    @BindView(R.id.change_goods_tv)
    TextView changeGoodsTv;
    @BindView(R.id.shoppingcar_rl)
    RelativeLayout shoppingcarRl;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;
    @BindView(R.id.shoppingcarno_rl)
    LinearLayout shoppingcarnoRl;
    @BindView(R.id.cart_ll)
    RelativeLayout cartLl;
    @BindView(R.id.recycler_change_view)
    RecyclerView recyclerChangeView;
    @BindView(R.id.detail_ll)
    LinearLayout detailLl;
    @BindView(R.id.recycler_detail_view)
    RecyclerView recyclerDetailView;
    @BindView(R.id.promotionPrice_tv)
    TextView promotionPriceTv;
    @BindView(R.id.integral_tv)
    TextView integralTv;

    @BindView(R.id.count_tv)
    TextView countTv;
    @BindView(R.id.action_type_tv)
    TextView actionTypeTv;
    @BindView(R.id.hour_tv)
    TextView hourTv;
    @BindView(R.id.minute_tv)
    TextView minuteTv;
    @BindView(R.id.second_tv)
    TextView secondTv;

    @BindView(R.id.cart_num_tv)
    TextView cartNumTv;
    @BindView(R.id.pt_rel)
    RelativeLayout ptRel;

    @BindView(R.id.use_scope_tv)
    TextView useScopeTv;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.mall_tv)
    TextView mallTv;

    private ShopGiftAdapter giftAdapter;
    private DetailImageAdapter detailImageAdapter;
    private PopupWindow dialogPopup;
    private View shareView;
    private PopupWindow sharePopup;
    /**
     * Overwritten in onCreate from the "type" extra, which may leave it null; openConfigOrder
     * compares it with the constant on the left, so null simply sends no type.
     */
    private String sourceType = "";
    /**
     * deviceId is read from UserPrefs through the application context when the activity object is
     * constructed, before onCreate runs; categoryId "0" goes with every gift-list request.
     */
    private String categoryId = "0", deviceId = UserPrefs.getDeviceId(PaperBankApplication.getAppContext()), salesTitle, goodsId;
    private CommonDialog loadingDialog;
    /**
     * openConfigOrder resets this to 1 before sending it, so the order screen starts at quantity
     * one.
     */
    private int count = 1;
    /**
     * This page size and the fixed step of 6 added to giftOffset in showReply must stay equal, or
     * batches would overlap or skip gifts.
     */
    private String giftPageSize = "6";
    /**
     * Null until the first requestCode 0 reply; bindGoodsDetail and the add-to-cart click both
     * check it before use.
     */
    private GoodsDetailResponse.GoodsDetailData goodsDetailData;
    /**
     * Offset of the next gift batch to request; it moves up by 6 per non-empty batch and drops
     * back to 0 when a later batch is empty or null.
     */
    private int giftOffset = 0;
    /**
     * Milliseconds left in the promotion, set in bindGoodsDetail as end time minus the current
     * clock and lowered by 1000 on each tick instead of being taken from millisUntilFinished.
     */
    private long remainingTime;
    /**
     * At most one timer runs, because bindGoodsDetail cancels the previous one before creating
     * another and onDestroy cancels the last.
     */
    private CountDownTimer countDownTimer;

    /**
     * User's points parsed from the requestCode 1 reply and sent to ConfigOrderActivity as
     * countPoints; it stays 0 if that reply has not arrived.
     */
    private int points;

    /**
     * 启动购物车动画
     */
    private void startCartAnimation() {
        // 计算位置
        int[] initPos = new int[2];
        cartLl.getLocationInWindow(initPos);
        // 动画效果
        Animation scaleDirectionAnim = AnimationUtils.loadAnimation(this, R.anim.shop_car_scale);
        // Called after a successful add-to-cart reply (requestCode 2) to pulse the cart icon with
        // the shop_car_scale animation.
        cartLl.startAnimation(scaleDirectionAnim);
    }

    private void initViews() {
        int height = AppInstallUtil.getStatusBarHeight(this);
        // The new params copy the current size of the title bar, and the top margin equal to the
        // status bar height keeps the bar from being drawn under the status bar.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(mTitleRel.getLayoutParams());
        layoutParams.setMargins(0, height, 0, 0);
        mTitleRel.setLayoutParams(layoutParams);
        // Three-column grid for the gift list; the spacing decoration gets the same span count of
        // 3 so its gaps line up with the columns.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 3);
        recyclerChangeView.setLayoutManager(linearLayoutManager);
        giftAdapter = new ShopGiftAdapter(this);
        recyclerChangeView.addItemDecoration(new GridSpacingItemDecoration(3, 10, false));
        recyclerChangeView.setAdapter(giftAdapter);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerChangeView.setLayoutManager(linearLayoutManager);
        recyclerChangeView.setHasFixedSize(true);
        // Nested scrolling is off so this list does not scroll on its own inside the outer
        // scrolling layout but moves with the page.
        recyclerChangeView.setNestedScrollingEnabled(false);
        giftAdapter.setItemClickListener(new AdapterBaseRecycler.ItemClickListener() {
            @Override
            public void onItemClick(int position, Object o) {
                // The cast assumes the gift adapter holds ActivityGoods items; each tap opens
                // another ShopDetailActivity for that gift's id on top of this one.
                ExchangeActivityResponse.ActivityData.ActivityGoods activityGoods = (ExchangeActivityResponse.ActivityData.ActivityGoods) o;
                Intent intent = new Intent(ShopDetailActivity.this, ShopDetailActivity.class);
                intent.putExtra("goodsId", activityGoods.getId());
                ShopDetailActivity.this.startActivity(intent);
            }
        });
        // The first gift-list request uses offset 0. Its result arrives as requestCode 3 in showReply.
        getPresenter().loadGiftGoods(categoryId, String.valueOf(giftOffset), giftPageSize);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        detailImageAdapter = new DetailImageAdapter(this);
        recyclerDetailView.addItemDecoration(new SpacesItemDecoration(1));
        recyclerDetailView.setLayoutManager(linearLayoutManager1);
        recyclerDetailView.setAdapter(detailImageAdapter);
        linearLayoutManager1.setSmoothScrollbarEnabled(true);
        linearLayoutManager1.setAutoMeasureEnabled(true);
        recyclerDetailView.setLayoutManager(linearLayoutManager1);
        recyclerDetailView.setHasFixedSize(true);
        recyclerDetailView.setNestedScrollingEnabled(false);

        initAppBarListener();
    }

    private void showSharePopup() {
        // The share view is inflated once and reused on later calls; all three of its buttons only
        // dismiss the popup.
        if (shareView == null) {
            shareView = LayoutInflater.from(this).inflate(R.layout.finish_share_layout, null);
            TextView share_wechat = (TextView) shareView.findViewById(R.id.share_wechat);
            TextView share_wechat_cicle = (TextView) shareView.findViewById(R.id.share_wechat_cicle);
            RelativeLayout close_rl = (RelativeLayout) shareView.findViewById(R.id.close_rl);
            close_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sharePopup.dismiss();
                }
            });
            share_wechat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sharePopup.dismiss();
                }
            });

            share_wechat_cicle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sharePopup.dismiss();
                }
            });
        }

        // Full-screen focusable popup with a translucent dark background; being focusable and
        // outside-touchable lets a back press or an outside touch close it.
        if (sharePopup == null) {
            sharePopup = new PopupWindow();
            sharePopup.setContentView(shareView);
            sharePopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            sharePopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            sharePopup.setFocusable(true);
            sharePopup.setOutsideTouchable(true);
            sharePopup.setTouchable(true);
            sharePopup.setAnimationStyle(R.style.AnimBottom);
            sharePopup.setBackgroundDrawable(new ColorDrawable(0xb3000000));
        }
        // Each call shows the same popup at the bottom of rootView with the AnimBottom style.
        sharePopup.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Toasts report success, failure and cancel of a share, while onStart does nothing.
            AppUtils.showToast(ShopDetailActivity.this, "恭喜你，分享成功");
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            AppUtils.showToast(ShopDetailActivity.this, "分享失败");
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            AppUtils.showToast(ShopDetailActivity.this, "取消了");
        }
    };

    @SuppressLint({"StringFormatMatches", "SetTextI18n"})
    private void bindGoodsDetail() {
        // Does nothing until the detail has arrived, so the call from a points reply that comes
        // first is harmless.
        if (goodsDetailData != null && goodsDetailData.getDetail() != null) {
            GoodsDetailResponse.GoodsDetailData.GoodsDetail detail = goodsDetailData.getDetail();
            mShopName.setText(detail.getGoodsName());
            // Types other than 0 and 7 take the plain layout with the cart bar; types 0 and 7 take
            // the promotion layout with a crossed-out integral, stock note and countdown.
            if (goodsDetailData.getDetail().getActivityType() != 0 && goodsDetailData.getDetail().getActivityType() != 7) {
                actionRl.setVisibility(View.GONE);
                shoppingcarRl.setVisibility(View.VISIBLE);
                mShopPoints.setText(detail.getIntegral() + "积分");
            } else {
                // setFlags replaces every flag on the paint, so only strike-through and
                // anti-aliasing stay set.
                integralTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                integralTv.setText("" + goodsDetailData.getDetail().getIntegral());
                promotionPriceTv.setText(goodsDetailData.getDetail().getPromotionPrice());
                // The note appears when getCount is 3 or less, but the number it shows comes from
                // getSurplusCount.
                if (goodsDetailData.getDetail().getCount() <= 3) {
                    countTv.setText("仅剩" + goodsDetailData.getDetail().getSurplusCount() + "件");
                    countTv.setVisibility(View.VISIBLE);
                } else {
                    countTv.setVisibility(View.GONE);
                }
                actionTypeTv.setText("抢购结束还剩:");

                // This method runs on the detail reply, on the points reply and again after
                // onRestart, so the old timer is cancelled first to stop two timers writing the
                // same three views.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // Example: an end time 90,060,000 ms after now sets remainingTime to that value,
                // and the first tick lowers it to 90,059,000 and shows 25:00:59.
                remainingTime = detail.getEndTime() - System.currentTimeMillis();
                countDownTimer = new CountDownTimer(remainingTime, 1000) {
                    //参数前一个是要倒计时的时长，后面一个是每次跳动的时间间隔
                    public void onTick(long millisUntilFinished) {
                        // Because one second is subtracted per tick, the shown time stays right
                        // only while ticks arrive once a second.
                        remainingTime -= 1000;
                        Map<String, String> map = formatCountdown(remainingTime);
                        hourTv.setText(map.get("hour"));
                        minuteTv.setText(map.get("minute"));
                        secondTv.setText(map.get("second"));
                    }

                    @Override
                    public void onFinish() {

                    }
                };
                countDownTimer.start();
                mShopPoints.setText(detail.getPromotionPrice() + "积分");
                actionRl.setVisibility(View.VISIBLE);
                shoppingcarnoRl.setVisibility(View.VISIBLE);
            }
            mShopChannel.setText(detail.getSupplier());
            // The loader is set on every bind; only non-empty image URLs are kept, and if none
            // remain the banner stays visible but is never started.
            mBanner.setImageLoader(new ShopBannerImageLoader());
            if (detail.getDetailImg() != null && detail.getDetailImg().size() > 0) {
                ArrayList<String> detailImgs = new ArrayList<>();
                for (int i = 0; i < detail.getDetailImg().size(); i++) {
                    if (!TextUtils.isEmpty(detail.getDetailImg().get(i))) {
                        detailImgs.add(detail.getDetailImg().get(i));
                    }
                }
                if (detailImgs.size() > 0) {
                    mBanner.setImages(detailImgs);
                    mBanner.start();
                }
            } else {
                // A null or empty image list hides the whole banner.
                mBanner.setVisibility(View.GONE);
            }

            descriptionTv.setText(detail.getDescription());
            useScopeTv.setText(goodsDetailData.getDetail().getUseScope());
            processTv.setText(detail.getProcess());
            tipsTv.setText(goodsDetailData.getDetail().getTips());

            // Picasso is asked to load only while the activity is alive, since a reply can arrive
            // after it closes; an empty mark image leaves titleImg as it was.
            if (!AppUtils.isActivityDestroyed(this)) {
                if (!TextUtils.isEmpty(detail.getMarkImg())) {
                    Picasso.with(this)
                            .load(detail.getMarkImg())
                            .fit()
                            .placeholder(R.drawable.morenjiazai)
                            .into(titleImg);
                }
            }
            // Detail images fill the vertical list; without any, the whole detail section is
            // hidden.
            if (detail.getGoodsDetailImgList() != null && detail.getGoodsDetailImgList().size() > 0) {
                detailImageAdapter.setItems(detail.getGoodsDetailImgList());
            } else {
                detailLl.setVisibility(View.GONE);
            }
            // The cart badge shows the total when it is positive, and otherwise it is hidden and
            // cleared so no stale number remains.
            if (detail.getTotalCount() > 0) {
                cartNumTv.setVisibility(View.VISIBLE);
                cartNumTv.setText("" + detail.getTotalCount());
            } else {
                cartNumTv.setVisibility(View.GONE);
                cartNumTv.setText("");
            }
        }

    }

    @SuppressLint("StringFormatMatches")
    private void initAppBarListener() {
        mAppbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // verticalOffset is 0 when the bar is expanded and grows negative as it collapses,
                // so alpha rises from 0 toward 1; height 600 and offset -300 give alpha 0.5 and a
                // background alpha of 127.
                float alpha = (float) -verticalOffset / mAppbarLayout.getHeight();
                // mutate() gives this view its own drawable state, so the alpha change does not
                // reach other views sharing the same background drawable.
                mTitleRel.getBackground().mutate().setAlpha((int) (255 * alpha));
                mTitleTv.setAlpha(alpha);
            }
        });
    }

    private void openConfigOrder() {
        // The quantity is reset to 1, and the loaded detail, the user's points and the goods id go
        // to the order screen.
        count = 1;
        Intent intent = new Intent(this, ConfigOrderActivity.class);
        intent.putExtra("countPoints", points);
        intent.putExtra("DataBean", goodsDetailData);
        intent.putExtra("appgoodsId", goodsId);
        intent.putExtra("count", count);
        // The source type is forwarded only for these three values; any other value, including
        // null, sends no type extra.
        if ("ShopDetail".equals(sourceType)) {
            intent.putExtra("type", "ShopDetail");
        } else if ("ShoppingTwoSellActivity".equals(sourceType)) {
            intent.putExtra("type", "ShoppingTwoSellActivity");
        } else if ("ShoppingTodaySecondskillActivity".equals(sourceType)) {
            intent.putExtra("type", "ShoppingTodaySecondskillActivity");
        }
        startActivity(intent);
        // Because this screen finishes after starting the order, going back from the order screen
        // skips it.
        finish();
    }

    @OnClick({R.id.shopcar_btn, R.id.cart_ll, R.id.shop_detail_share, R.id.mall_tv, R.id.change_goods_tv, R.id.confirm_btn, R.id.shop_detail_btn, R.id.back,})
    public void onClick(View view) {
        // When ClickThrottle.isFastClick() reports true the click is dropped before any case runs.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.shop_detail_btn://立即兑换
                // Both exchange buttons lead to the same order flow.
                openConfigOrder();
                break;
            case R.id.confirm_btn://立即兑换
                openConfigOrder();
                break;
            case R.id.change_goods_tv:
                // Requests the batch at the current giftOffset; the reply arrives as requestCode
                // 3, which advances or wraps the offset.
                getPresenter().loadGiftGoods(categoryId, String.valueOf(giftOffset), giftPageSize);
                break;
            case R.id.shop_detail_share:
                showSharePopup();
                break;
            case R.id.shopcar_btn://加入购物车
                if (goodsDetailData != null) {
                    // The detail's id is needed here, hence the null check; the reply comes back
                    // as requestCode 2 carrying the new cart total.
                    getPresenter().addToCart(goodsDetailData.getDetail().getId(), "");
                }
                break;
            case R.id.cart_ll://进入购物车
                Intent intent = new Intent(this, ShoppingCartActivity.class);
                startActivity(intent);
                break;
            case R.id.mall_tv:
                Intent intent1 = new Intent(this, ShoppingMallActivity.class);
                startActivity(intent1);
                break;
        }
    }

    /**
     * Banner image loader that turns each path into a string and loads it with Picasso, using the
     * detail_zhanwei placeholder.
     */
    public class ShopBannerImageLoader extends BannerImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            String path1 = String.valueOf(path);
            // The cast assumes the banner passes an Activity as context; both that activity and
            // this one must still be alive before Picasso loads.
            if (!AppUtils.isActivityDestroyed((Activity) context)) {
                if (!AppUtils.isActivityDestroyed(ShopDetailActivity.this)) {
                    Picasso.with(context)
                            .load(path1)
                            .fit()
                            .placeholder(R.drawable.detail_zhanwei)
                            .into(imageView);
                }
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivty_shop_detail_layout);
        // ButterKnife.bind must follow setContentView so the bound fields are filled before any
        // view is touched below.
        ButterKnife.bind(this);
        statusBarHelper.init();
        // The title bar starts fully transparent to match the expanded app bar, where the offset
        // listener also computes alpha 0.
        mTitleRel.getBackground().mutate().setAlpha(0);
        mTitleTv.setAlpha(0f);
        getPresenter().loadUserPoints();
        goodsId = getIntent().getStringExtra("goodsId");
        // Without a goodsId extra no detail is requested and the screen keeps its empty views.
        if (goodsId != null) {
            getPresenter().loadGoodsDetail(deviceId, goodsId);
        }
        // The type extra is only needed later, in openConfigOrder.
        sourceType = getIntent().getStringExtra("type");
        salesTitle = getIntent().getStringExtra("salesTitle");

        shoppingcarRl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //消费所有触摸事件，防止点击穿透
                return true;
            }
        });
        // initViews creates giftAdapter and detailImageAdapter, which showReply and
        // bindGoodsDetail fill from the replies.
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The loading dialog is dismissed and its reference cleared only when it was showing.
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        }
        if (dialogPopup != null && dialogPopup.isShowing()) {
            dialogPopup.dismiss();
        }
        // Cancelling stops onTick from writing to the countdown views after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the permission result to PermissionGen together with this activity.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen, for example from the cart, reloads points and detail so the
        // cart badge and countdown match the server again.
        getPresenter().loadUserPoints();
        if (goodsId != null) {
            getPresenter().loadGoodsDetail(deviceId, goodsId);
        }
    }

    @Override
    public ShopPayPresenter createPresenter() {
        return new ShopPayPresenter(lifecycleTransformer());
    }

    /**
     * Hours are total hours, not wrapped at a day, while minutes and seconds come from the
     * remainder; 90,061,000 ms gives "25", "01" and "01", and values under 10 get a leading zero.
     */
    private Map<String, String> formatCountdown(long millis) {
        Map<String, String> result = new HashMap<>();
        long oneDay = 24 * 60 * 60 * 1000;
        // Whole days are stripped first; the minutes and seconds below do not depend on this,
        // because each day is a whole number of hours.
        long differenceHours = millis - millis / oneDay * oneDay;
        long oneHour = 60 * 60 * 1000;
        long differenceMinutes = differenceHours - differenceHours / oneHour * oneHour;
        long oneMinute = 60 * 1000;
        long minute = differenceMinutes / oneMinute;
        long differenceSeconds = differenceMinutes - minute * oneMinute;
        long second = differenceSeconds / 1000;
        // Hours come from the full millis, so a countdown longer than a day shows more than 24
        // hours.
        long hour = millis / (1000 * 60 * 60);
        String hourString = hour < 10 ? "0" + hour : hour + "";
        String minuteString = minute < 10 ? "0" + minute : minute + "";
        String secondString = second < 10 ? "0" + second : second + "";
        result.put("hour", hourString);
        result.put("minute", minuteString);
        result.put("second", secondString);
        return result;
    }

    @Override
    public void showReply(Object obj, int requestCode) {
        // Request codes are 0 for goods detail, 1 for user points, 2 for the add-to-cart result
        // and 3 for a gift batch; each case casts obj to that reply type.
        switch (requestCode) {
            case 0:
                GoodsDetailResponse goodsDetailResponse = (GoodsDetailResponse) obj;
                goodsDetailData = goodsDetailResponse.getData();
                bindGoodsDetail();
                break;
            case 1:
                PointResponse pointResponse = (PointResponse) obj;
                // Integer.valueOf throws NumberFormatException when the point string is not a
                // whole number.
                points = Integer.valueOf(pointResponse.getData().getPoint());
                bindGoodsDetail();
                break;
            case 2:
                AddToCartResponse addToCartResponse = (AddToCartResponse) obj;
                int totalCount = addToCartResponse.getData().getTotalCount();
                // A total of 0 or less leaves the badge as it was and shows no toast or animation.
                if (totalCount > 0) {
                    cartNumTv.setVisibility(View.VISIBLE);
                    cartNumTv.setText("" + totalCount);
                    startCartAnimation();
                    AppUtils.showToast(this, "成功加入购物车");
                }
                break;
            case 3:
                ExchangeActivityResponse exchangeActivityResponse = (ExchangeActivityResponse) obj;
                if (exchangeActivityResponse.getData() != null) {
                    if (exchangeActivityResponse.getData().getGoodsList() != null) {
                        // A non-empty batch replaces the shown gifts and moves the offset on by
                        // one page of 6; an empty first batch at offset 0 sends no further
                        // request, so an empty list never causes repeated requests.
                        if (exchangeActivityResponse.getData().getGoodsList().size() > 0) {
                            giftAdapter.setItems(exchangeActivityResponse.getData().getGoodsList());
                            giftOffset += 6;
                        } else if (giftOffset > 0) {
                            // An empty batch after the last one wraps back to the first batch.
                            giftOffset = 0;
                            getPresenter().loadGiftGoods(categoryId, String.valueOf(giftOffset), giftPageSize);
                        }
                    } else if (giftOffset > 0) {
                        // If the gift list is null past the first batch, the offset goes back to 0
                        // and the first batch is requested again.
                        giftOffset = 0;
                        getPresenter().loadGiftGoods(categoryId, String.valueOf(giftOffset), giftPageSize);
                    }
                }
                break;
        }

    }

    /**
     * Failed requests leave the current views unchanged.
     */
    @Override
    public void showReplyFailed(Object obj, int requestCode) {
    }

    @Override
    public ShopOrderView getMvpView() {
        return this;
    }
}
