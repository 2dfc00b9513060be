/*
 * Builds the points-mall home screen: a two-column goods grid whose header holds a search box, a
 * banner, a four-column category grid and promo images, all filled by a presenter. onCreate binds
 * the views, then calls setupViews to create the adapters and listeners, then starts six presenter
 * loads. Each result returns through showReply, where the request code decides how the reply is
 * cast and applied; failures return through showReplyFailed. The goods list pages in steps of ten
 * through the shared pageOffset, which pull-to-refresh resets and a failed next-page load rolls
 * back. Taps on header items, goods and banners open other screens with intent extras.
 */
package com.brimetix.paperbank.ui.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.squareup.picasso.Picasso;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.AdapterBaseRecycler;
import com.brimetix.paperbank.base.BaseActivity;
import com.brimetix.paperbank.base.BaseMvpActivity;
import com.brimetix.paperbank.bean.BannerResponse;
import com.brimetix.paperbank.bean.ExchangeActivityResponse;
import com.brimetix.paperbank.bean.HomeCategoryBean;
import com.brimetix.paperbank.bean.HomeStyleResponse;
import com.brimetix.paperbank.bean.PointResponse;
import com.brimetix.paperbank.bean.UserInfoResponse;
import com.brimetix.paperbank.ui.WebViewActivity;
import com.brimetix.paperbank.ui.shop.adapter.ShopCategoryAdapter;
import com.brimetix.paperbank.ui.shop.adapter.ShopGoodsAllAdapter;
import com.brimetix.paperbank.ui.shop.presenter.ShopReviewPresenter;
import com.brimetix.paperbank.ui.shop.view.ShopCartView;
import com.brimetix.paperbank.utils.AppUtils;
import com.brimetix.paperbank.utils.ClickThrottle;
import com.brimetix.paperbank.utils.ScreenWidthTransformation;
import com.brimetix.paperbank.views.CommonDialog;
import com.brimetix.paperbank.views.GridSpacingItemDecoration;
import com.brimetix.paperbank.views.banner.Banner;
import com.brimetix.paperbank.views.banner.listener.OnBannerClickListener;
import com.brimetix.paperbank.views.banner.loader.BannerImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own MVP view: getMvpView returns this, so the presenter from createPresenter reports
 * back through showReply and showReplyFailed.
 */
public class ShopActivity extends BaseMvpActivity<ShopCartView, ShopReviewPresenter> implements ShopCartView, View.OnClickListener {


    @BindView(R.id.shop_recycle)
    RecyclerView mShopRecycle;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private ShopGoodsAllAdapter goodsAdapter;
    private ExchangeActivityResponse.ActivityData.ActivityGoods selectedGoods;
    /**
     * Last points balance parsed in showReply code 3; it is loaded in onCreate and again in
     * onRestart.
     */
    private int point;
    private ExchangeActivityResponse goodsResponse;
    /**
     * Offset of the last goods page asked for, in steps of ten. It is 0 on the first load and on
     * refresh, grows by 10 per next page, and drops by 10 again if that page fails, so a retry
     * asks for the same offset.
     */
    private int pageOffset = 0;
    private CommonDialog loadingDialog;
    private UserInfoResponse shopInfo;
    /**
     * List type sent with every goods request from this screen; nothing here changes it.
     */
    private String listType = "4";
    private View headerView;
    private RecyclerView categoryRecycle;
    private ShopCategoryAdapter categoryAdapter;
    private TextView searchTv;
    private ImageView tejiaImg, bargainImg, topSellingImg, newProductsImg, sholeImg;
    private Banner banner;
    /**
     * After a code 1 reply this holds only the banner items that have a top picture, so position i
     * in the banner click matches the i-th shown image.
     */
    private List<BannerResponse.BannerItem> bannerItems;

    /**
     * Inflates the header with the swipe layout's parent for layout params but without attaching
     * it, because the goods adapter adds it as a header view. The header's child views are kept in
     * fields that setupViews and showReply use later.
     */
    private View createHeaderView() {
        View headerView = getLayoutInflater().inflate(R.layout.head_shopgoods_layout, (ViewGroup) mSwipeRefreshLayout.getParent(), false);
        categoryRecycle = headerView.findViewById(R.id.category_goods_recycle);
        tejiaImg = headerView.findViewById(R.id.tejia_img);
        searchTv = headerView.findViewById(R.id.search_tv);
        bargainImg = headerView.findViewById(R.id.bargainImgUrl_img);
        topSellingImg = headerView.findViewById(R.id.topSellingImgUrl_img);
        newProductsImg = headerView.findViewById(R.id.newProductsImgUrl_img);
        sholeImg = headerView.findViewById(R.id.shole_img);
        banner = headerView.findViewById(R.id.shop_banner);
        return headerView;
    }

    /**
     * Must run after view binding and before any presenter reply, since showReply writes into
     * goodsAdapter, the banner and the header images set up here.
     */
    private void setupViews() {
        headerView = createHeaderView();
        sholeImg.setBackgroundResource(R.drawable.shop_head_bg);
        goodsAdapter = new ShopGoodsAllAdapter(this);
        // The header is added before the adapter is set, so it sits above the goods as the first
        // row of the two-column grid.
        goodsAdapter.addHeaderView(headerView);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        mShopRecycle.setLayoutManager(gridLayoutManager);
        mShopRecycle.addItemDecoration(new GridSpacingItemDecoration(2, 0, false));
        mShopRecycle.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The tapped goods item is read from the adapter's data list, and its id is the
                // only goods detail passed on.
                selectedGoods = (ExchangeActivityResponse.ActivityData.ActivityGoods) baseQuickAdapter.getData().get(i);
                Intent intent = new Intent(ShopActivity.this, ShopDetailActivity.class);
                intent.putExtra("goodsId", selectedGoods.getId());
                intent.putExtra("type", "ShopDetail");
                startActivity(intent);
            }
        });

        // Four-column category grid inside the header, with 48 spacing between cells.
        final GridLayoutManager manager = new GridLayoutManager(this, 4);
        categoryRecycle.setLayoutManager(manager);
        categoryRecycle.addItemDecoration(new GridSpacingItemDecoration(4, 48, false));
        categoryAdapter = new ShopCategoryAdapter(this);
        categoryRecycle.setAdapter(categoryAdapter);
        categoryAdapter.setItemClickListener(new AdapterBaseRecycler.ItemClickListener() {
            @Override
            public void onItemClick(int position, Object object) {
                HomeCategoryBean.HomeCategoryData.GoodsCategory category = (HomeCategoryBean.HomeCategoryData.GoodsCategory) object;

                // The category type picks the target. Type 1 opens the category list with name and
                // id. Type 2 hands the whole category object to the nine-grid screen. Type 3 opens
                // a web page whose URL is the imgUrl of the first catTreeList entry. Any other
                // type does nothing.
                switch (category.getType()) {

                    case 1: //分类
                        Intent intent = new Intent(ShopActivity.this, ShopCategoryActivity.class);
                        intent.putExtra("name", category.getName());
                        intent.putExtra("id", category.getId());
                        startActivity(intent);
                        break;
                    case 2: //九宫格
                        Intent iNine = new Intent(ShopActivity.this, NineSpecialActivity.class);
                        iNine.putExtra("name", category.getName());
                        iNine.putExtra("data", category);
                        startActivity(iNine);
                        break;
                    case 3:  //网页
                        Intent intent1 = new Intent(ShopActivity.this, WebViewActivity.class);
                        HomeCategoryBean.HomeCategoryData.GoodsCategory categoryObj = (HomeCategoryBean.HomeCategoryData.GoodsCategory) category.getCatTreeList().get(0);
                        intent1.putExtra("url", categoryObj.getImgUrl());
                        startActivity(intent1);
                        break;
                }
            }
        });

        //刷新
        mSwipeRefreshLayout.setColorSchemeResources(R.color.bg_green_color);
        // Pull-to-refresh restarts paging at offset 0 and hides the grid. It also turns off
        // load-more while the first page is fetched, and the code 0 reply shows the grid again.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageOffset = 0;
                mShopRecycle.setVisibility(View.GONE);
                goodsAdapter.setEnableLoadMore(false);
                getPresenter().loadGoods(listType, Integer.toString(pageOffset));
            }
        });
        goodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The offset moves before the request: after the first page it asks for 10, then
                // 20, and showReplyFailed code 4 undoes the step.
                pageOffset += 10;
                getPresenter().loadMoreGoods(listType, Integer.toString(pageOffset));
            }
        }, mShopRecycle);
        // Asks for the next page once scrolling comes within three items of the end.
        goodsAdapter.setPreLoadNumber(3);

        // Shows the spinner for the first load started in onCreate; showReply or showReplyFailed
        // with code 0 hides it.
        mSwipeRefreshLayout.setRefreshing(true);
        banner.setDelayTime(5000);
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void onBannerClick(int i) {
                // Ignores taps that come before banner data arrives; i indexes the filtered list
                // built in showReply code 1.
                if (bannerItems != null && bannerItems.size() > 0) {
                    BannerResponse.BannerItem bannerItem = bannerItems.get(i);

                    Intent intent = new Intent(ShopActivity.this, WebViewActivity.class);
                    intent.putExtra("title", bannerItem.getTitle());
                    intent.putExtra("url", bannerItem.getUrl());
                    startActivity(intent);
                }
            }
        });
        // The search box and the four header images share onClick, which tells them apart by view
        // id.
        searchTv.setOnClickListener(this);
        tejiaImg.setOnClickListener(this);
        bargainImg.setOnClickListener(this);
        topSellingImg.setOnClickListener(this);
        newProductsImg.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Drops taps that ClickThrottle.isFastClick reports, so a quick double tap opens only one
        // screen.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        switch (view.getId()) {

            case R.id.search_tv:
                startActivity(new Intent(ShopActivity.this, SearchGoodsActivity.class));
                break;
            case R.id.tejia_img:
                // Sends a name but no id, so the category screen takes its empty-id path and also
                // hides its sort bar for this name.
                Intent intent = new Intent(ShopActivity.this, ShopCategoryActivity.class);
                intent.putExtra("name", "本周特价");
                startActivity(intent);
                break;
            case R.id.bargainImgUrl_img:
                startActivity(new Intent(this, BargainActivity.class));
                break;
            case R.id.topSellingImgUrl_img:
                // The top-selling and new-products images open the same screen, told apart only by
                // the activityType and title_name extras.
                Intent intentTop = new Intent(ShopActivity.this, ShopCategoryNewTopActivity.class);
                intentTop.putExtra("activityType", "5");
                intentTop.putExtra("title_name", "热销排行");
                startActivity(intentTop);
                break;
            case R.id.newProductsImgUrl_img:
                Intent intentNew = new Intent(ShopActivity.this, ShopCategoryNewTopActivity.class);
                intentNew.putExtra("activityType", "4");
                intentNew.putExtra("title_name", "每日新品");
                startActivity(intentNew);
                break;
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_layout);
        // Binding must come before setupViews, which reads mSwipeRefreshLayout and mShopRecycle.
        ButterKnife.bind(this);
        titleBar.rightText.setText("购物车");
        titleBar.rightText.setTextColor(Color.parseColor("#ffffff"));
        titleBar.rightText.setTextSize(15f);
        Drawable drawable = getResources().getDrawable(R.drawable.back_white);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        titleBar.backText.setCompoundDrawables(drawable, null, null, null);
        titleBar.titleText.setText("积分商城");
        titleBar.titleText.setTextColor(Color.parseColor("#ffffff"));
        statusBarHelper.setStatusBarColor(R.color.shop_green);
        titleBar.setBackgroundColor(Color.parseColor("#36c390"));
        setupViews();

        // Six separate loads whose replies can come back in any order; showReply handles each one
        // by its request code.
        getPresenter().loadBanners();
        getPresenter().loadUserInfo();
        getPresenter().loadGoodsCategories();
        getPresenter().loadGoods(listType, Integer.toString(pageOffset));  //列表
        getPresenter().loadTheme();
        getPresenter().loadUserPoints();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
    }

    @Override
    protected void onRestart() {
        // Only the points balance is reloaded when the screen comes back into view. Banners,
        // categories and goods keep the data from onCreate.
        super.onRestart();
        getPresenter().loadUserPoints();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onEvent(BaseActivity.instance, "5_0_1");
    }

    @OnClick({R.id.title_text_right})
    @Optional
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_text_right:
                if (!ClickThrottle.isFastClick()) {
                    startActivity(new Intent(this, ShoppingCartActivity.class));
                }
                break;
        }
    }

    @Override
    public void showReply(Object reply, int requestCode) {
        switch (requestCode) {
            case 0:
                goodsResponse = (ExchangeActivityResponse) reply;
                mSwipeRefreshLayout.setRefreshing(false);
                goodsAdapter.setEnableLoadMore(false);
                mShopRecycle.setVisibility(View.VISIBLE);
                // setNewData replaces the whole list, dropping pages loaded before the refresh.
                goodsAdapter.setNewData(goodsResponse.getData().getGoodsList());
                break;

            case 4:
                goodsResponse = (ExchangeActivityResponse) reply;

                // A null list leaves load-more as it is. An empty list ends paging, and a
                // non-empty list is appended so paging goes on.
                if (goodsResponse.getData().getGoodsList() != null) {
                    if (goodsResponse.getData().getGoodsList().size() > 0) {
                        goodsAdapter.addData(goodsResponse.getData().getGoodsList());
                        goodsAdapter.loadMoreComplete();

                    } else {
                        goodsAdapter.loadMoreEnd();
                    }

                }
                break;
            case 3:
                point = Integer.valueOf(((PointResponse) reply).getData().getPoint());
                break;
            case 2:  //用户详情
                shopInfo = ((UserInfoResponse) reply);
                break;

            case 1:  //轮播图
                bannerItems = ((BannerResponse) reply).getData();
                // The image loader is set on every banner reply, before any images are given.
                banner.setImageLoader(new ShopBannerImageLoader());  //设置图片加载器
                if (bannerItems != null && bannerItems.size() > 0) {
                    List<String> banImg = new ArrayList<>();
                    List<BannerResponse.BannerItem> shownItems = new ArrayList<>();
                    // Keeps, in order, only the items with a non-empty top picture. For example,
                    // items A, B with no picture, and C give images [A, C] and shownItems [A, C],
                    // so a tap on slide 1 opens C.
                    for (int i = 0; i < bannerItems.size(); i++) {
                        if (!TextUtils.isEmpty(bannerItems.get(i).getTopPic())) {
                            banImg.add(bannerItems.get(i).getTopPic());
                            shownItems.add(bannerItems.get(i));
                        }
                    }
                    bannerItems = shownItems;
                    // The banner starts only if at least one picture is left after filtering.
                    if (banImg.size() > 0) {
                        banner.setImages(banImg);
                        banner.start();
                    }
                }
                break;

            case 5:  //分类
                HomeCategoryBean bean = (HomeCategoryBean) reply;
                // Skips all Picasso loads into this header once the activity is destroyed.
                if (AppUtils.isActivityDestroyed(this)) break;
                if (!TextUtils.isEmpty(bean.getData().getActivityImgUrl())) {
                    // The special-offer image is sized by ScreenWidthTransformation, while the
                    // other three images are fitted to their views. An empty URL leaves that view
                    // unchanged.
                    Picasso.with(this).load(bean.getData().getActivityImgUrl()).transform(new ScreenWidthTransformation(tejiaImg, 1)).into(tejiaImg);
                }
                if (!TextUtils.isEmpty(bean.getData().getBargainImgUrl())) {
                    Picasso.with(this).load(bean.getData().getBargainImgUrl()).fit().into(bargainImg);
                }
                if (!TextUtils.isEmpty(bean.getData().getTopSellingImgUrl())) {
                    Picasso.with(this).load(bean.getData().getTopSellingImgUrl()).fit().into(topSellingImg);
                }
                if (!TextUtils.isEmpty(bean.getData().getNewProductsImgUrl())) {
                    Picasso.with(this).load(bean.getData().getNewProductsImgUrl()).fit().into(newProductsImg);
                }

                break;
            case 6:  //样式
                HomeStyleResponse styleResponse = (HomeStyleResponse) reply;
                if (styleResponse != null && styleResponse.getData() != null) {
                    if (!TextUtils.isEmpty(styleResponse.getData().getNavBGColor())) {
                        // navBGColor comes without a '#': "36c390" becomes "#36c390" and tints
                        // both the status bar and the title bar. Color.parseColor throws
                        // IllegalArgumentException on text it cannot parse.
                        statusBarHelper.setStatusBarTintColor(Color.parseColor("#" + styleResponse.getData().getNavBGColor()));
                        titleBar.setBackgroundColor(Color.parseColor("#" + styleResponse.getData().getNavBGColor()));
                        // The header background image loads only when a nav color was also given,
                        // and only while the activity is alive.
                        if (AppUtils.isActivityDestroyed(this)) break;
                        if (!TextUtils.isEmpty(styleResponse.getData().getWhole())) {
                            Picasso.with(this).load(styleResponse.getData().getWhole()).fit().into(sholeImg);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Turns each banner entry into a URL with String.valueOf and loads it with Picasso, fitted to
     * the slide's view. It does nothing once the activity is destroyed.
     */
    private class ShopBannerImageLoader extends BannerImageLoader {
        @Override
        public void displayImage(Context context, Object object, ImageView imageView) {
            if (AppUtils.isActivityDestroyed(ShopActivity.this)) return;
            String uri = String.valueOf(object);
            Picasso.with(context).load(uri).fit().into(imageView);
        }
    }

    @Override
    public ShopReviewPresenter createPresenter() {
        return new ShopReviewPresenter(lifecycleTransformer());
    }

    @Override
    public void showReplyFailed(Object reply, int requestCode) {
        switch (requestCode) {
            case 1:
            case 2:
            case 3:
                break;
            case 4:
                pageOffset -= 10;
                goodsAdapter.loadMoreEnd(false);
                break;
            case 0:
                mSwipeRefreshLayout.setRefreshing(false);
                goodsAdapter.setEnableLoadMore(false);
                break;
        }
    }

    @Override
    public ShopCartView getMvpView() {
        return this;
    }
}
