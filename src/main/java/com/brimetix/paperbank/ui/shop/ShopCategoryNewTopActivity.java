/*
 * Shows one activity type's goods in a pull-to-refresh list and lets the user switch between
 * default and price ordering. onCreate reads the title and activity type from the intent, hides
 * the sort header for two titles, then setupList wires the refresh layout, grid and adapter and
 * starts the first refresh. Each refresh or load-more sends activityType, the page offset and
 * orderBy to the presenter, which answers through showReply or showReplyFailed to stop the spinner
 * and fill or extend the adapter. pageOffset and orderBy are the state the calls share: a header
 * click changes orderBy and restarts a refresh, which resets the offset.
 */
package com.brimetix.paperbank.ui.shop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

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
 * Two-column goods grid with pull-to-refresh and paging of 10 items. The header switches between
 * default order and price order. In the presenter callbacks, requestCode 0 answers a refresh and 1
 * answers a load-more.
 */
public class ShopCategoryNewTopActivity extends BaseMvpActivity<ItemActionListener, ShopAddressPresenter> implements BGARefreshLayout.BGARefreshLayoutDelegate, ItemActionListener {
    @BindView(R.id.shop_recycle)
    RecyclerView mShopRecycle;
    @BindView(R.id.shop_refresh)
    BGARefreshLayout mRefresh;
    @BindView(R.id.jingxuan_tv)
    TextView jingxuanTv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.orderby_img)
    ImageView orderbyImg;
    @BindView(R.id.jiage_rl)
    RelativeLayout jiageRl;
    @BindView(R.id.ll_show)
    LinearLayout llShow;
    /**
     * Replaced by every successful reply, refresh or load-more, so it holds only the latest page.
     */
    private ExchangeActivityResponse goodsResponse;
    /**
     * Set on each item click just before the detail screen opens.
     */
    private ExchangeActivityResponse.ActivityData.ActivityGoods selectedGoods;
    /**
     * Flipped only by price-header clicks and reset to false by the default header, so the first
     * price click after that sorts ascending.
     */
    private boolean priceAscending;// true 升序 false 降序
    /**
     * Sent to the presenter as is: empty for default order, "1" after an ascending price click and
     * "2" after a descending one.
     */
    private String orderBy = "";
    /**
     * Offset of the last page requested; load-more adds 10 before asking and a failed load-more
     * subtracts it again, so after pages at 0 and 10 a failure returns it to 0 and the retry asks
     * for 10 again.
     */
    private int pageOffset = 0;
    private ShopGiftAdapter adapter;
    private String titleName = "";
    /**
     * Null when the intent carries no activityType extra; it is passed to the presenter unchanged.
     */
    private String activityType;

    @Override
    public ItemActionListener getMvpView() {
        // The activity itself receives the presenter's showReply and showReplyFailed callbacks.
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_category);
        // Must follow setContentView so the bound views exist; every view field used below is
        // filled here.
        ButterKnife.bind(this);
        titleName = getIntent().getStringExtra("title_name");
        activityType = getIntent().getStringExtra("activityType");

        titleBar.setTitleText(titleName);
        // The constant-first comparison means a missing title_name (null) falls to the else branch
        // and the sort header is shown.
        if ("热销排行".equals(titleName) || "果园商城".equals(titleName)) {
            llShow.setVisibility(View.GONE);
        } else {
            llShow.setVisibility(View.VISIBLE);
        }

        setupList();
    }

    private void setupList() {
        mRefresh.setDelegate(this);
        // The true argument enables the load-more footer, which is what triggers
        // onBGARefreshLayoutBeginLoadingMore.
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefresh.setRefreshViewHolder(refreshViewHolder);


        GridLayoutManager manager = new GridLayoutManager(this, 2);
        mShopRecycle.setLayoutManager(manager);
        // 设置item之间的间隔
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(2, 10, false);
        mShopRecycle.addItemDecoration(decoration);

        adapter = new ShopGiftAdapter(this);
        mShopRecycle.setAdapter(adapter);

        // The adapter's items are cast to ActivityGoods, and only the goods id is passed on to
        // ShopDetailActivity.
        adapter.setItemClickListener(new AdapterBaseRecycler.ItemClickListener() {
            @Override
            public void onItemClick(int position, Object items) {
                //记录选中的组件
                selectedGoods = (ExchangeActivityResponse.ActivityData.ActivityGoods) items;
                Intent intent = new Intent(ShopCategoryNewTopActivity.this, ShopDetailActivity.class);
                intent.putExtra("goodsId", selectedGoods.getId());
                startActivity(intent);
            }
        });

        // Starting a refresh calls onBGARefreshLayoutBeginRefreshing, which is how the first page
        // gets loaded.
        mRefresh.beginRefreshing();
    }

    @Override
    public void showReplyFailed(Object reply, int requestCode) {
        // Any request code other than 0 or 1 is ignored, leaving the spinner as it is.
        switch (requestCode) {
            case 0:
                mRefresh.endRefreshing();
                break;
            case 1:
                mRefresh.endLoadingMore();
                // Rolls the offset back so the next load-more asks for the same page again.
                pageOffset -= 10;
                break;
        }
    }

    @Override
    public void showReply(Object reply, int requestCode) {
        switch (requestCode) {
            case 0:
                mRefresh.endRefreshing();
                goodsResponse = (ExchangeActivityResponse) reply;
                // A refresh replaces the whole list with the first page instead of appending.
                adapter.setItems(goodsResponse.getData().getGoodsList());
                break;
            case 1:
                mRefresh.endLoadingMore();
                goodsResponse = (ExchangeActivityResponse) reply;
                // When the list is null a toast is shown and pageOffset stays advanced, so after a
                // null reply at 20 the next load-more asks for 30.
                if (goodsResponse.getData().getGoodsList() != null) {//返回的数据不为空
                    int size = goodsResponse.getData().getGoodsList().size();
                    // Pages of exactly 10 and of fewer than 10 are both appended; a page larger
                    // than 10 matches neither branch and adds nothing.
                    if (size == 10) {//如果返回 每页默认数量 则认为没有加载完毕
                        adapter.addItems(goodsResponse.getData().getGoodsList());
                    } else if (size < 10) {//数据已经加载完毕
                        adapter.addItems(goodsResponse.getData().getGoodsList());
                    }

                } else {//返回的数据为空
                    AppUtils.showToast(this, "已经全部加载完毕");
                }
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Every refresh, including one started by a sort click, asks for the first page with the
        // current orderBy.
        pageOffset = 0;
        getPresenter().refreshGoods(activityType, Integer.toString(pageOffset), orderBy);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        pageOffset += 10;
        getPresenter().loadMoreGoods(activityType, Integer.toString(pageOffset), orderBy);
        // Returning true keeps the load-more footer active until a reply calls endLoadingMore.
        return true;
    }

    @OnClick({R.id.jingxuan_tv, R.id.jiage_rl})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.jingxuan_tv) {
            // Resetting priceAscending here means the next price click starts again at ascending.
            orderBy = "";
            priceAscending = false;
            mRefresh.beginRefreshing();
            jingxuanTv.setTextColor(Color.parseColor("#37C392"));
            priceTv.setTextColor(Color.parseColor("#272727"));
            orderbyImg.setBackgroundResource(R.drawable.paixu_heise);
        } else if (id == R.id.jiage_rl) {
            // Toggles on each click: from the default header the first click gives ascending "1",
            // the second descending "2", the third "1" again.
            if (priceAscending) {
                //当前升序，点击降序
                orderbyImg.setBackgroundResource(R.drawable.paixu_below);
                priceAscending = false;
                orderBy = "2";
            } else {
                //升序
                orderbyImg.setBackgroundResource(R.drawable.paixu_top);
                priceAscending = true;
                orderBy = "1";
            }
            priceTv.setTextColor(Color.parseColor("#37C392"));
            jingxuanTv.setTextColor(Color.parseColor("#272727"));
            mRefresh.beginRefreshing();
        }
    }

    @Override
    public ShopAddressPresenter createPresenter() {
        return new ShopAddressPresenter(lifecycleTransformer());
    }
}
