/*
 * Runs the shop home screen: onCreate styles the inherited title bar, and initViews builds a
 * four-column category grid, a two-column goods grid and a banner before asking the presenter for
 * home data. Every presenter answer comes back through showReply or showReplyFailed, keyed by
 * request code. Code 1 fills the banner, categories, flash-sale countdown and promo tiles, and
 * then requests the first goods page. Code 2 replaces the goods list, code 3 appends to it and
 * code 4 confirms an add-to-cart. Pull-to-refresh resets pageOffset and reloads home data, while
 * load-more moves pageOffset forward by 10 and a failed load-more moves it back. homeData is kept
 * between calls so banner taps can be mapped back to their news entries.
 */
package com.brimetix.paperbank.ui.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.AdapterBaseRecycler;
import com.brimetix.paperbank.base.BaseMvpActivity;
import com.brimetix.paperbank.bean.ExchangeActivityResponse;
import com.brimetix.paperbank.bean.HomeResponse;
import com.brimetix.paperbank.bean.HomeCategoryBean;
import com.brimetix.paperbank.ui.WebViewActivity;
import com.brimetix.paperbank.ui.my.LifePayCostActivity;
import com.brimetix.paperbank.ui.shop.adapter.ShopCategoryAdapter;
import com.brimetix.paperbank.ui.shop.adapter.ShoppingHomeAdapter;
import com.brimetix.paperbank.ui.shop.presenter.ShopCouponPresenter;
import com.brimetix.paperbank.ui.shop.view.ShopPayView;
import com.brimetix.paperbank.utils.AppUtils;
import com.brimetix.paperbank.utils.ClickThrottle;
import com.brimetix.paperbank.views.GridSpacingItemDecoration;
import com.brimetix.paperbank.views.banner.Banner;
import com.brimetix.paperbank.views.banner.listener.OnBannerClickListener;
import com.brimetix.paperbank.views.banner.loader.ImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShoppingMallActivity extends BaseMvpActivity<ShopPayView, ShopCouponPresenter> implements ShopPayView, OnRefreshLoadMoreListener {

    //头部轮播图
    @BindView(R.id.shop_banner)
    Banner shopBanner;

    //首页头部显示
    @BindView(R.id.addcar_img)
    ImageView addcarImg;
    @BindView(R.id.head_recycler_view)
    RecyclerView headRecyclerView;
    private ShopCategoryAdapter shopCategoryAdapter;

    @BindView(R.id.discount_ll)
    LinearLayout discountLl;
    @BindView(R.id.hotSale_ll)
    LinearLayout hotSaleLl;
    @BindView(R.id.newGoods_ll)
    LinearLayout newGoodsLl;
    @BindView(R.id.todaykill_ll)
    LinearLayout todaykillLl;
    @BindView(R.id.needToSkip_ll)
    LinearLayout needToSkipLl;

    @BindView(R.id.discount_title_tv)
    TextView discountTitleTv;
    @BindView(R.id.discount_title_img)
    ImageView discountTitleImg;
    @BindView(R.id.discountOne_img)
    ImageView discountOneImg;
    @BindView(R.id.discountTwo_img)
    ImageView discountTwoImg;

    @BindView(R.id.hotSale_title_tv)
    TextView hotSaleTitleTv;
    @BindView(R.id.hotSale_subtitle_tv)
    TextView hotSaleSubtitleTv;
    @BindView(R.id.hotSaleOne_img)
    ImageView hotSaleOneImg;
    @BindView(R.id.hotSaleTwo_img)
    ImageView hotSaleTwoImg;
    @BindView(R.id.hotSaleOne_tv)
    TextView hotSaleOneTv;
    @BindView(R.id.hotSaleTwo_tv)
    TextView hotSaleTwoTv;

    @BindView(R.id.newGoods_title_tv)
    TextView newGoodsTitleTv;
    @BindView(R.id.newGoods_subtitle_tv)
    TextView newGoodsSubtitleTv;
    @BindView(R.id.newGoodsOne_img)
    ImageView newGoodsOneImg;
    @BindView(R.id.newGoodsTwo_img)
    ImageView newGoodsTwoImg;
    @BindView(R.id.newGoodsOne_tv)
    TextView newGoodsOneTv;
    @BindView(R.id.newGoodsTwo_tv)
    TextView newGoodsTwoTv;


    //秒杀模块
    @BindView(R.id.seckill_title_tv)
    TextView seckillTitleTv;
    @BindView(R.id.seckillone_img)
    ImageView seckilloneImg;
    @BindView(R.id.seckillone_two)
    ImageView seckilloneTwo;
    @BindView(R.id.hour_tv)
    TextView hourTv;
    @BindView(R.id.minute_tv)
    TextView minuteTv;
    @BindView(R.id.second_tv)
    TextView secondTv;

    //其他列表
    @BindView(R.id.footer_recycle_view)
    RecyclerView footerRecycleView;
    private ShoppingHomeAdapter shopHomeAdapter;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * At most one timer is kept; each code 1 reply cancels the previous one before starting a new
     * one, and onDestroy cancels the last one.
     */
    private CountDownTimer countDownTimer;
    /**
     * Countdown value shared between showReply and the timer callbacks; each tick lowers it by
     * 1000 ms and formats it for the hour, minute and second views.
     */
    private long remainingMillis;
    /**
     * Start offset of the goods page being requested, moved in steps of 10. onRefresh sets it to
     * 0, onLoadMore adds 10, and a failed load-more subtracts 10 so a retry asks for the same page
     * again.
     */
    private int pageOffset = 0;
    /**
     * Last home response, held so openBannerTarget can read the news entry behind a tapped banner
     * page; it stays null until the first code 1 reply.
     */
    private HomeResponse homeData;
    /**
     * Passed unchanged as the category argument of both the first-page and the load-more goods
     * requests.
     */
    private String categoryType = "4";

    /**
     * Must run after ButterKnife.bind, because it uses the bound views. The adapters are attached
     * before the home request goes out, so a reply always finds them ready.
     */
    private void initViews() {
        shopCategoryAdapter = new ShopCategoryAdapter(this);
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        headRecyclerView.setLayoutManager(manager);
        // Four columns with 45 px spacing between items, and no outer edge spacing, as set by the
        // final false argument.
        headRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, 45, false));
        headRecyclerView.setAdapter(shopCategoryAdapter);
        headRecyclerView.setNestedScrollingEnabled(false);
        headRecyclerView.setHasFixedSize(true);
        shopCategoryAdapter.setItemClickListener(new AdapterBaseRecycler.ItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                // The adapter hands each item over as Object; the cast assumes the items come from
                // getGoodsCat in the code 1 reply. Types other than 1, 3 and 4 fall through the
                // switch and do nothing.
                HomeCategoryBean.HomeCategoryData.GoodsCategory category = (HomeCategoryBean.HomeCategoryData.GoodsCategory) data;
                switch (category.getType()) {
                    case 1:
                        String stringId = category.getId();

                        Intent intent = new Intent(ShoppingMallActivity.this, ShoppingTypeActivity.class);
                        intent.putExtra("catId", stringId);
                        startActivity(intent);
                        break;
                    // Type 3 opens a web page whose address is the imgUrl of the first catTreeList
                    // entry; if that list is null or empty the tap is ignored.
                    case 3:
                        if (category != null && category.getCatTreeList() != null && category.getCatTreeList().size() > 0) {
                            Intent intent3 = new Intent(ShoppingMallActivity.this, WebViewActivity.class);
                            intent3.putExtra("url", category.getCatTreeList().get(0).getImgUrl());
                            startActivity(intent3);
                        }
                        break;
                    case 4:
                        Intent intent4 = new Intent(ShoppingMallActivity.this, LifePayCostActivity.class);
                        startActivity(intent4);
                        break;
                }

            }
        });
        //初始化底部数据
        shopHomeAdapter = new ShoppingHomeAdapter(this);
        GridLayoutManager managerFooter = new GridLayoutManager(this, 2);
        managerFooter.setSmoothScrollbarEnabled(true);
        managerFooter.setAutoMeasureEnabled(true);
        footerRecycleView.setLayoutManager(managerFooter);
        footerRecycleView.addItemDecoration(new GridSpacingItemDecoration(2, 10, false));
        footerRecycleView.setAdapter(shopHomeAdapter);
        footerRecycleView.setNestedScrollingEnabled(false);
        footerRecycleView.setHasFixedSize(true);
        // Goods items are cast to ActivityGoods, the element type of getGoodsList in replies 2 and
        // 3, and their id is sent to the detail page.
        shopHomeAdapter.setItemClickListener(new AdapterBaseRecycler.ItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                ExchangeActivityResponse.ActivityData.ActivityGoods activityGoods = (ExchangeActivityResponse.ActivityData.ActivityGoods) data;
                Intent intent = new Intent(ShoppingMallActivity.this, ShopDetailActivity.class);
                intent.putExtra("goodsId", activityGoods.getId());
                startActivity(intent);
            }
        });

        // Image loads are paused during a drag or fling and resumed once the list settles at
        // SCROLL_STATE_IDLE, so they don't compete with scrolling.
        footerRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //当不滑动时
                    Picasso.with(ShoppingMallActivity.this).resumeTag(ShoppingMallActivity.this);
                } else {
                    //当滑动时
                    Picasso.with(ShoppingMallActivity.this).pauseTag(ShoppingMallActivity.this);
                }
            }
        });

        //轮播图
        shopBanner.setDelayTime(5000);
        // The banner switches pages every 5000 ms, and its pictures are fetched by the inner
        // BannerImageLoader.
        shopBanner.setImageLoader(new BannerImageLoader());
        shopBanner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void onBannerClick(int position) {
                openBannerTarget(position);
            }

        });


        // The adapters and listeners are set up before the first home-data request. The response
        // fills them through showReply.
        getPresenter().loadMallHome();
        // Implements OnRefreshLoadMoreListener: onLoadMore and onRefresh handle load-more by
        // advancing the offset and refresh by resetting the offset and reloading home data.
        refreshLayout.setOnRefreshLoadMoreListener(ShoppingMallActivity.this);
    }

    /**
     * Turns a banner page index into a news entry and opens the screen chosen by that entry's
     * string type. If no home data has arrived yet, the index has no match or the type is empty,
     * the tap is ignored.
     */
    private void openBannerTarget(int position){
        if (homeData != null) {
            if (homeData.getData() != null && homeData.getData().getAppNews() != null) {
                // The banner position counts only entries with a top picture; map it to the news list.
                int index = -1;
                // Example: news entries [A without topPic, B with one, C with one] and banner
                // position 1. B counts as shown 0 and C as shown 1, so index becomes 2 and the
                // loop stops. A position of 2 would find no match and return.
                for (int i = 0, shown = 0; i < homeData.getData().getAppNews().size() && index < 0; i++) {
                    if (!TextUtils.isEmpty(homeData.getData().getAppNews().get(i).getTopPic()) && shown++ == position)
                        index = i;
                }
                if (index < 0)
                    return;
                position = index;
                // From here on, position holds the news list index, not the banner index.
                String type = homeData.getData().getAppNews().get(position).getType();
                if (TextUtils.isEmpty(type))
                    return;
                Intent intent = new Intent();
                switch (type) {
                    case "1":
                        intent.setClass(ShoppingMallActivity.this, ShoppingTodaySecondskillActivity.class);
                        startActivity(intent);
                        break;
                    case "2":
                        intent.setClass(ShoppingMallActivity.this, ShoppingTwoSellActivity.class);
                        startActivity(intent);
                        break;
                    case "3"://跳转到商品详情
                        intent.setClass(ShoppingMallActivity.this, ShopDetailActivity.class);
                        // For type 3 the entry's url field carries the goods id handed to the
                        // detail page.
                        intent.putExtra("goodsId", homeData.getData().getAppNews().get(position).getUrl());
                        startActivity(intent);
                        break;
                    case "4"://加载外链
                        intent.setClass(ShoppingMallActivity.this, WebViewActivity.class);
                        intent.putExtra("url", homeData.getData().getAppNews().get(position).getUrl());
                        intent.putExtra("title", homeData.getData().getAppNews().get(position).getTitle());
                        startActivity(intent);
                        break;
                    case "5"://跳转到商品分类页面
                        intent.setClass(ShoppingMallActivity.this, ShoppingTypeActivity.class);
                        // For type 5 the url field carries the category id, sent under the same
                        // "catId" key the category grid uses.
                        intent.putExtra("catId", homeData.getData().getAppNews().get(position).getUrl());
                        startActivity(intent);
                        break;

                    // Unknown type strings do nothing.
                    default:
                        break;
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_mall);
        ButterKnife.bind(this);
        //设置返回键图片以及大小
        Drawable backImg = getResources().getDrawable(R.drawable.back_white);
        // setCompoundDrawables draws a drawable at its own bounds, so the bounds are set to the
        // minimum size first; without them the back icon would not show.
        backImg.setBounds(0, 0, backImg.getMinimumWidth(), backImg.getMinimumHeight());
        titleBar.backText.setCompoundDrawables(backImg, null, null, null);

        titleBar.centerIcon.setBackgroundResource(R.mipmap.shop_zhibankeyouxuan);
        titleBar.rightIcon.setBackgroundResource(R.mipmap.sousuo);
        //设置标题和搜索的显示
        titleBar.centerIcon.setVisibility(View.VISIBLE);
        titleBar.rightIcon.setVisibility(View.VISIBLE);

        //修改状态栏颜色
        statusBarHelper.setStatusBarColor(R.color.shop_orange);
        titleBar.setBackgroundColor(Color.parseColor("#FC9E0D"));//设置头部颜色

        //搜索跳转
        titleBar.rightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If ClickThrottle reports a fast click the tap is dropped, so quick repeated taps
                // don't stack several search screens.
                if (ClickThrottle.isFastClick())
                    return;

                Intent intent1 = new Intent(ShoppingMallActivity.this, SearchGoodsActivity.class);
                startActivity(intent1);

            }
        });

        //页面初始化
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels image requests tied to this activity, and the countdown is stopped so its ticks
        // don't keep updating views of a destroyed screen.
        Picasso.with(this).cancelTag(this);//取消该页面的图片请求
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    /**
     * Each promo block opens its list screen. The hot-sale and new-goods entries share
     * ShopCategoryNewTopActivity and differ only in the activityType and title extras ("5" and
     * "8"). The cart icon passes the same extras as the new-goods entry.
     */
    @OnClick({R.id.todaykill_ll, R.id.discount_ll, R.id.hotSale_ll, R.id.newGoods_ll, R.id.addcar_img})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.discount_ll://每日限时卖
                startActivity(new Intent(this, ShoppingTwoSellActivity.class));
                break;
            case R.id.todaykill_ll://每日秒杀
                startActivity(new Intent(this, ShoppingTodaySecondskillActivity.class));
                break;
            case R.id.hotSale_ll://热销排行
                Intent intent6 = new Intent(this, ShopCategoryNewTopActivity.class);
                intent6.putExtra("activityType", "5");
                intent6.putExtra("title_name", "热销排行");
                startActivity(intent6);
                break;

            case R.id.addcar_img://进入购物车
                Intent intent = new Intent(this, ShoppingCartActivity.class);
                intent.putExtra("activityType", "8");
                intent.putExtra("title_name", "每日新品");
                startActivity(intent);
                break;
            case R.id.newGoods_ll://每日新品
                Intent intent1 = new Intent(this, ShopCategoryNewTopActivity.class);
                intent1.putExtra("activityType", "8");
                intent1.putExtra("title_name", "每日新品");
                startActivity(intent1);
                break;
        }
    }

    @Override
    public ShopCouponPresenter createPresenter() {
        // The presenter gets the lifecycle transformer from the base activity, tying its requests
        // to this activity's lifecycle.
        return new ShopCouponPresenter(lifecycleTransformer());
    }


    /**
     * Request codes 2 and 3 here call the same refreshLayout methods that showReply calls for those
     * codes, but without touching the list.
     */
    @Override
    public void showReplyFailed(Object data, int requestCode) {
        int actionId = Integer.valueOf(requestCode);

        switch (actionId) {
            case 2://商品列表加载
                refreshLayout.finishRefresh();
                break;

            case 3://加载更多
                refreshLayout.finishLoadMore();
                // Reverses the +10 that onLoadMore added before the request, so pageOffset again
                // points at the last page that loaded.
                pageOffset -= 10;
                break;

        }
    }

    @Override
    public void showReply(Object data, int requestCode) {
        // Dispatches on request code: 1 is home data, 2 the first goods page, 3 a further page and
        // 4 a finished add-to-cart. Other codes are ignored.
        int actionId = Integer.valueOf(requestCode);

        switch (actionId) {
            case 1://页面初始化加载数据

                // The first goods page is requested before the home data is read, so the goods
                // list still loads when the home reply is null or empty. After onRefresh,
                // pageOffset is 0 here.
                getPresenter().loadGoods(categoryType, String.valueOf(pageOffset));//然后进行新品加载
                homeData = (HomeResponse) data;
                if (homeData != null && homeData.getData() != null) {
                    //分类获取
                    if (homeData.getData().getGoodsCat() != null)
                        shopCategoryAdapter.setItems(homeData.getData().getGoodsCat());

                    //轮播图获取相关图片
                    if (homeData.getData().getAppNews() != null && homeData.getData().getAppNews().size() > 0) {
                        // Only entries with a non-empty topPic become banner pages, so banner
                        // indexes can differ from news indexes; openBannerTarget repeats the same
                        // filter to map them back.
                        List<String> imgUrls = new ArrayList<>();
                        for (int i = 0; i < homeData.getData().getAppNews().size(); i++) {
                            if (!TextUtils.isEmpty(homeData.getData().getAppNews().get(i).getTopPic())) {
                                imgUrls.add(homeData.getData().getAppNews().get(i).getTopPic());
                            }
                        }
                        // When no entry has a picture, the banner isn't reset or restarted and
                        // keeps whatever it showed before.
                        if (imgUrls.size() > 0) {
                            shopBanner.setImages(imgUrls);
                            shopBanner.start();
                        }
                    }

                    //秒杀模块加载
                    if (homeData.getData().getSeckill() != null && homeData.getData().getSeckill().getImgs() != null) {
                        // With fewer than two image URLs the two flash-sale pictures are left as
                        // they are, but the title and countdown below are still set.
                        if (homeData.getData().getSeckill().getImgs().size() >= 2) {
                            String img1 = homeData.getData().getSeckill().getImgs().get(0);
                            String img2 = homeData.getData().getSeckill().getImgs().get(1);
                            //设置两张图片
                            if (!TextUtils.isEmpty(img1))
                                Picasso.with(ShoppingMallActivity.this).load(img1).placeholder(R.mipmap.ic_launcher).fit().into(seckilloneImg);
                            if (!TextUtils.isEmpty(img2))
                                Picasso.with(ShoppingMallActivity.this).load(img2).placeholder(R.mipmap.ic_launcher).fit().into(seckilloneTwo);
                        }
                        //设置标题
                        seckillTitleTv.setText(homeData.getData().getSeckill().getTitle().getTitle());
                        //设置倒计时
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        // The end time is used directly as the duration in milliseconds for
                        // CountDownTimer, with ticks every 1000 ms.
                        remainingMillis = homeData.getData().getSeckill().getEndTime();
                        countDownTimer = new CountDownTimer(remainingMillis, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // The first tick comes right after start, so the display begins
                                // one second below the start value. Example: 3,725,000 ms becomes
                                // 3,724,000, which shows as 01 02 04.
                                remainingMillis -= 1000;
                                Map<String, String> formatCountdown = formatCountdown(remainingMillis);
                                hourTv.setText(formatCountdown.get("hour"));
                                minuteTv.setText(formatCountdown.get("minute"));
                                secondTv.setText(formatCountdown.get("second"));
                            }

                            // Nothing happens at the end; the views keep the last value from
                            // onTick.
                            @Override
                            public void onFinish() {

                            }
                        }.start();

                    }

                    //限时折扣模块
                    if (homeData.getData().getDiscount() != null && homeData.getData().getDiscount().getImgs() != null &&
                            homeData.getData().getDiscount().getImgs().size() >= 2) {
                        // The discount tile is filled only when there are at least two images;
                        // otherwise its views keep their layout defaults.
                        String img1 = homeData.getData().getDiscount().getImgs().get(0);
                        String img2 = homeData.getData().getDiscount().getImgs().get(1);
                        // The title's subTitle field is loaded as an image URL into the title
                        // picture, not shown as text.
                        String imgtitle = homeData.getData().getDiscount().getTitle().getSubTitle();//标题显示图片

                        discountTitleTv.setText(homeData.getData().getDiscount().getTitle().getTitle());
                        //设置标题显示图片
                        if (!TextUtils.isEmpty(imgtitle))
                            Picasso.with(ShoppingMallActivity.this).load(imgtitle).placeholder(R.mipmap.ic_launcher).fit().into(discountTitleImg);
                        //设置前两张图
                        if (!TextUtils.isEmpty(img1))
                            Picasso.with(ShoppingMallActivity.this).load(img1).placeholder(R.mipmap.ic_launcher).fit().into(discountOneImg);
                        if (!TextUtils.isEmpty(img2))
                            Picasso.with(ShoppingMallActivity.this).load(img2).placeholder(R.mipmap.ic_launcher).fit().into(discountTwoImg);
                    }


                    //热销排行
                    if (homeData.getData().getHotSale() != null && homeData.getData().getHotSale().getImgs() != null) {
                        if (homeData.getData().getHotSale().getImgs().size() >= 2) {
                            String img1 = homeData.getData().getHotSale().getImgs().get(0).getImg();
                            String img2 = homeData.getData().getHotSale().getImgs().get(1).getImg();
                            // Each hot-sale entry has a picture plus an int point value, which is
                            // shown as plain text under that picture.
                            int point1 = homeData.getData().getHotSale().getImgs().get(0).getPoint();
                            int point2 = homeData.getData().getHotSale().getImgs().get(1).getPoint();

                            hotSaleTitleTv.setText(homeData.getData().getHotSale().getTitle().getTitle());
                            hotSaleSubtitleTv.setText(homeData.getData().getHotSale().getTitle().getSubTitle());

                            //设置前两张图
                            if (!TextUtils.isEmpty(img1))
                                Picasso.with(ShoppingMallActivity.this).load(img1).placeholder(R.mipmap.ic_launcher).fit().into(hotSaleOneImg);
                            if (!TextUtils.isEmpty(img2))
                                Picasso.with(ShoppingMallActivity.this).load(img2).placeholder(R.mipmap.ic_launcher).fit().into(hotSaleTwoImg);

                            hotSaleOneTv.setText(String.valueOf(point1));
                            hotSaleTwoTv.setText(String.valueOf(point2));
                        } else {
                            // INVISIBLE hides the hot-sale block but keeps its space in the
                            // layout, so the blocks around it don't move.
                            hotSaleLl.setVisibility(View.INVISIBLE);
                        }

                    }

                    //新品排行
                    if (homeData.getData().getNewGoods() != null && homeData.getData().getNewGoods().getImgs() != null &&
                            homeData.getData().getNewGoods().getImgs().size() >= 2) {
                        // Same layout as the hot-sale block, but with fewer than two images
                        // nothing is hidden; the views simply keep their earlier content.
                        String img1 = homeData.getData().getNewGoods().getImgs().get(0).getImg();
                        String img2 = homeData.getData().getNewGoods().getImgs().get(1).getImg();
                        int point1 = homeData.getData().getNewGoods().getImgs().get(0).getPoint();
                        int point2 = homeData.getData().getNewGoods().getImgs().get(1).getPoint();

                        newGoodsTitleTv.setText(homeData.getData().getNewGoods().getTitle().getTitle());
                        newGoodsSubtitleTv.setText(homeData.getData().getNewGoods().getTitle().getSubTitle());

                        //设置前两张图
                        if (!TextUtils.isEmpty(img1))
                            Picasso.with(ShoppingMallActivity.this).load(img1).placeholder(R.mipmap.ic_launcher).fit().into(newGoodsOneImg);
                        if (!TextUtils.isEmpty(img2))
                            Picasso.with(ShoppingMallActivity.this).load(img2).placeholder(R.mipmap.ic_launcher).fit().into(newGoodsTwoImg);

                        newGoodsOneTv.setText(String.valueOf(point1));
                        newGoodsTwoTv.setText(String.valueOf(point2));

                    }


                }
                break;

            case 2://商品列表加载
                // Ends the refresh spinner before parsing, so it stops even when the reply is
                // null. A non-empty list replaces the adapter items.
                refreshLayout.finishRefresh();
                // An empty first page turns load-more off and leaves the current items in the
                // adapter.
                ExchangeActivityResponse exchangeActivityResponse = (ExchangeActivityResponse) data;
                if (exchangeActivityResponse != null && exchangeActivityResponse.getData() != null
                        && exchangeActivityResponse.getData().getGoodsList() != null) {
                    //发送请求成功后相关内容加载
                    if (exchangeActivityResponse.getData().getGoodsList().size() > 0)
                        shopHomeAdapter.setItems(exchangeActivityResponse.getData().getGoodsList());
                    else
                        refreshLayout.setEnableLoadMore(false);
                }

                break;

            case 3://加载更多
                // The load-more spinner is ended first. A non-empty page is appended, and an empty
                // or missing page marks that there is no more data without moving pageOffset back.
                refreshLayout.finishLoadMore();
                ExchangeActivityResponse exchangeResponses = (ExchangeActivityResponse) data;
                if (exchangeResponses != null && exchangeResponses.getData() != null
                        && exchangeResponses.getData().getGoodsList() != null) {
                    //发送请求成功后相关内容加载
                    if (exchangeResponses.getData().getGoodsList().size() > 0)
                        shopHomeAdapter.addItems(exchangeResponses.getData().getGoodsList());
                    else
                        refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                break;
            case 4://加入购物车
                // The confirmation for a call to addToCart, which sends its request through the
                // presenter.
                AppUtils.showToast(ShoppingMallActivity.this, "商品已成功添加到购物车");
                break;
            default:
                break;

        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The offset is moved forward before the request is sent. Example: after two successful
        // load-mores the next request asks for offset 30; if it fails, showReplyFailed brings the
        // offset back to 20.
        pageOffset += 10;
        getPresenter().loadMoreGoods(categoryType, String.valueOf(pageOffset));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The offset is reset before home data is reloaded. requestCode 1 then requests the first goods
        // page with offset 0.
        pageOffset = 0;
        getPresenter().loadMallHome();
    }

    @Override
    public ShopPayView getMvpView() {
        // The activity itself is the view the presenter reports to, because it implements
        // ShopPayView.
        return this;
    }


    //轮播图显示实现
    private class BannerImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Once the activity is destroyed, banner pages stop loading pictures. String.valueOf
            // turns each path object, including null, into a string before Picasso loads it.
            if (AppUtils.isActivityDestroyed(ShoppingMallActivity.this))
                return;
            String str = String.valueOf(path);
            Picasso.with(context).load(str).fit().into(imageView);

        }
    }

    /**
     * 格式化倒计时时间
     *
     * @param millis 倒计时毫秒数
     * @return map值
     */
    private Map<String, String> formatCountdown(long millis) {
        // Splits a millisecond count into two-digit hour, minute and second strings under the keys
        // "hour", "minute" and "second". The hour value is the total number of whole hours, whole
        // days included, so it can go past 24.
        Map<String, String> map = new HashMap<>();
        long hour = millis / (1000 * 60 * 60);
        // Whole days, and then whole hours, are taken out of millis so that only the part below
        // one hour is left for minutes and seconds. Example: 90,061,000 ms gives hour 25; removing
        // one day leaves 3,661,000 and removing one hour leaves 61,000, so the result is 25, 01
        // and 01.
        long days = millis / (1000 * 60 * 60 * 24);
        millis = millis - days * (1000 * 60 * 60 * 24);
        millis = millis - (millis / (1000 * 60 * 60) * (1000 * 60 * 60));
        long minutes = millis / (1000 * 60);
        long seconds = (millis - minutes * (1000 * 60)) / 1000;

        String finalHour;
        // Values under 10 get a leading zero; larger values, such as a three-digit hour, are used
        // as they are.
        if (hour < 10) {
            finalHour = "0" + hour;
        } else {
            finalHour = "" + hour;
        }
        String finalMinutes;
        if (minutes < 10) {
            finalMinutes = "0" + minutes;
        } else {
            finalMinutes = "" + minutes;
        }
        String finalSeconds;
        if (seconds < 10) {
            finalSeconds = "0" + seconds;
        } else {
            finalSeconds = "" + seconds;
        }
        map.put("hour", finalHour);
        map.put("minute", finalMinutes);
        map.put("second", finalSeconds);
        return map;
    }
    public void addToCart(String goodsId) {
        // The add-to-cart result is reported through requestCode 4 of showReply, which shows the
        // confirmation toast.
        getPresenter().addToCart(goodsId, "1");
    }
}
