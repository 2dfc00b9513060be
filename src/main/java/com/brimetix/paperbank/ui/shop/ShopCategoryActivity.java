/*
 * Shows one category's goods, or the general goods list when no category id is given, in a
 * two-column grid with pull-to-refresh, load-more and a price sort toggle. onCreate reads the id,
 * name and goodsType extras, picks listType, and setupViews starts a refresh. The BGARefreshLayout
 * delegate methods ask the presenter for a page, using the category calls or the plain goods calls
 * depending on whether categoryId is empty. Results return through showReply with code 0 for a
 * refresh and 1 for a next page. pageOffset and orderBy are shared by every request, so a sort
 * change takes effect on the refresh that follows it.
 */
package com.brimetix.paperbank.ui.shop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.AdapterBaseRecycler;
import com.brimetix.paperbank.base.BaseMvpActivity;
import com.brimetix.paperbank.base.ItemActionListener;
import com.brimetix.paperbank.bean.ExchangeActivityResponse;
import com.brimetix.paperbank.ui.shop.adapter.ShopGiftAdapter;
import com.brimetix.paperbank.ui.shop.presenter.ShopAddressPresenter;
import com.brimetix.paperbank.utils.AppUtils;
import com.brimetix.paperbank.views.GridSpacingItemDecoration;

/**
 * 全部商品分类
 */

public class ShopCategoryActivity extends BaseMvpActivity<ItemActionListener, ShopAddressPresenter> implements BGARefreshLayout.BGARefreshLayoutDelegate, ItemActionListener {

    @BindView(R.id.shop_recycle)
    RecyclerView mShopRecycle;
    @BindView(R.id.shop_refresh)
    BGARefreshLayout mRefresh;
    private ShopGiftAdapter giftAdapter;
    private ExchangeActivityResponse.ActivityData.ActivityGoods selectedGoods;
    private ExchangeActivityResponse goodsResponse;
    private String goodsType;
    /**
     * "" is the default order. A price tap toggles between "1" (priceAscending true) and "2".
     */
    private String orderBy = "";
    /**
     * Offset of the last page asked for, in steps of ten; refresh resets it to 0 and a failed next
     * page steps it back.
     */
    private int pageOffset = 0;

    /**
     * "4" by default; onCreate sets it to "0" when no category id was passed.
     */
    private String listType = "4";
    private String categoryId = "";
    private String categoryName = "";
    @BindView(R.id.jingxuan_tv)
    TextView jingxuanTv;
    @BindView(R.id.ll_show)
    LinearLayout llShow;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.orderby_img)
    ImageView orderbyImg;
    @BindView(R.id.jiage_rl)
    RelativeLayout jiageRl;
    /**
     * Page size, sent only with the category requests.
     */
    private String pageSize = "10";
    /**
     * Tracks which price order the next price tap switches away from.
     */
    private boolean priceAscending;

    /**
     * beginRefreshing at the end calls onBGARefreshLayoutBeginRefreshing, so the first page loads
     * the same way a pull does.
     */
    private void setupViews() {
        //刷新
        mRefresh.setDelegate(this);
        mRefresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        mShopRecycle.setLayoutManager(layoutManager);
        mShopRecycle.addItemDecoration(new GridSpacingItemDecoration(2, 10, false));
        giftAdapter = new ShopGiftAdapter(this);
        mShopRecycle.setAdapter(giftAdapter);
        giftAdapter.setItemClickListener(new AdapterBaseRecycler.ItemClickListener() {
            @Override
            public void onItemClick(int position, Object object) {
                selectedGoods = (ExchangeActivityResponse.ActivityData.ActivityGoods) object;
                Intent intent = new Intent(ShopCategoryActivity.this, ShopDetailActivity.class);
                intent.putExtra("goodsId", selectedGoods.getId());
                startActivity(intent);
            }
        });

        mRefresh.beginRefreshing();
    }

    @Override
    public void showReply(Object reply, int requestCode) {
        switch (requestCode) {
            case 1:
                // The loading footer is closed before the reply is read, whatever the list holds.
                mRefresh.endLoadingMore();
                goodsResponse = (ExchangeActivityResponse) reply;
                // A page of ten or fewer items is appended. A null list brings a toast saying
                // everything is loaded, and pageOffset stays advanced.
                if (goodsResponse.getData().getGoodsList() != null) {
                    int size = goodsResponse.getData().getGoodsList().size();
                    if (size == 10) {
                        giftAdapter.addItems(goodsResponse.getData().getGoodsList());
                    } else if (size < 10) {
                        giftAdapter.addItems(goodsResponse.getData().getGoodsList());
                    }

                } else {
                    AppUtils.showToast(ShopCategoryActivity.this, "已经全部加载完毕");
                }
                break;
            case 0:
                mRefresh.endRefreshing();
                goodsResponse = (ExchangeActivityResponse) reply;
                // setItems replaces the list with the first page in the current order.
                giftAdapter.setItems(goodsResponse.getData().getGoodsList());

                break;
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // The offset moves before the request, e.g. 0 → 10 → 20. Returning true tells the layout
        // that a load is under way until endLoadingMore is called.
        pageOffset += 10;
        if (TextUtils.isEmpty(categoryId)) {
            getPresenter().loadMoreGoods(listType, Integer.toString(pageOffset), orderBy);
        } else {
            getPresenter().loadMoreCategoryGoods(listType, Integer.toString(pageOffset), pageSize, categoryId, orderBy);
        }
        return true;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Restarts at offset 0 with the current orderBy, so a sort tap reloads from the first page
        // in the new order.
        pageOffset = 0;
        if (TextUtils.isEmpty(categoryId)) {
            getPresenter().refreshGoods(listType, Integer.toString(pageOffset), orderBy);
        } else {
            getPresenter().refreshCategoryGoods(listType, Integer.toString(pageOffset), pageSize, categoryId, orderBy);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_category);
        ButterKnife.bind(this);
        // getStringExtra returns null when an extra is missing, as with ShopActivity's tejia tap;
        // TextUtils.isEmpty treats null like an empty id.
        categoryId = getIntent().getStringExtra("id");
        categoryName = getIntent().getStringExtra("name");
        goodsType = getIntent().getStringExtra("goodsType");

        titleBar.setTitleText(categoryName);

        // With no id, listType becomes "0" and every request goes to the non-category presenter
        // calls.
        if (TextUtils.isEmpty(categoryId)) {
            listType = "0";
        }

        // Hides the sort bar for the name ShopActivity sends from its tejia image, and shows it
        // for every other name.
        if ("本周特价".equals(categoryName)) {
            llShow.setVisibility(View.GONE);
        } else {
            llShow.setVisibility(View.VISIBLE);
        }

        setupViews();
    }

    @OnClick({R.id.jiage_rl, R.id.jingxuan_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jiage_rl:
                //价格排序
                if (priceAscending) {
                    orderbyImg.setBackgroundResource(R.drawable.paixu_below);
                    priceAscending = false;
                    orderBy = "2";
                } else {
                    orderbyImg.setBackgroundResource(R.drawable.paixu_top);
                    priceAscending = true;
                    orderBy = "1";
                }
                priceTv.setTextColor(Color.parseColor("#37C392"));
                jingxuanTv.setTextColor(Color.parseColor("#272727"));
                mRefresh.beginRefreshing();
                break;
            case R.id.jingxuan_tv:
                // Back to the default order, with priceAscending cleared, so the next price tap
                // starts again at "1".
                orderBy = "";
                priceAscending = false;
                mRefresh.beginRefreshing();
                jingxuanTv.setTextColor(Color.parseColor("#37C392"));
                priceTv.setTextColor(Color.parseColor("#272727"));
                orderbyImg.setBackgroundResource(R.drawable.paixu_heise);
                break;
        }
    }

    @Override
    public ShopAddressPresenter createPresenter() {
        return new ShopAddressPresenter(lifecycleTransformer());
    }

    @Override
    public void showReplyFailed(Object reply, int requestCode) {
        switch (requestCode) {
            case 0:
                mRefresh.endRefreshing();
                break;
            case 1:
                mRefresh.endLoadingMore();
                pageOffset -= 10;
                break;
        }
    }

    @Override
    public ItemActionListener getMvpView() {
        return this;
    }
}
