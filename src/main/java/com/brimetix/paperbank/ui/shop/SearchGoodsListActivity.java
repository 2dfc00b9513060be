/*
 * Shows goods search results in a two-column grid with pull-to-refresh and load-more. The user can
 * sort by price or go back to the unsorted curated order. The keyword arrives in the "goodsName"
 * extra. Each refresh or load-more asks the presenter for a page, and the answer comes back
 * through showReply or showReplyFailed with request code 0 for refresh and 1 for load-more.
 * pageOffset, orderBy and priceAscending are shared by the click handler and both paging
 * callbacks. A sort change always restarts from offset 0 by triggering a refresh.
 */
package com.brimetix.paperbank.ui.shop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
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
import com.brimetix.paperbank.ui.shop.presenter.ShopOrderPresenter;
import com.brimetix.paperbank.views.GridSpacingItemDecoration;

public class SearchGoodsListActivity extends BaseMvpActivity<ItemActionListener, ShopOrderPresenter> implements BGARefreshLayout.BGARefreshLayoutDelegate, ItemActionListener {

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
    /**
     * Start offset of the latest requested page, stepping by 10 to match pageSize. For example, a
     * refresh asks for offset 0, and two load-mores then ask for 10 and 20.
     */
    private int pageOffset=0;
    private ExchangeActivityResponse goodsResponse;
    private ShopGiftAdapter goodsAdapter;
    private ExchangeActivityResponse.ActivityData.ActivityGoods selectedGoods;
    private String categoryId = "4";
    private String pageSize = "10";
    private String orderBy="";//排序参数 1 的时候升序  2的时候降序 为空 是精选 不排序
    /**
     * Tracks the price arrow's current direction. false also covers the curated state, so the
     * first price tap after it sorts ascending.
     */
    private boolean priceAscending;
    private String goodsName="";

    @Override
    public ItemActionListener getMvpView() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_goods_list);
        ButterKnife.bind(this);
        titleBar.setTitleText("纸搬客精选");
        // Null if the extra is absent; the value is passed to the presenter unchanged.
        goodsName= getIntent().getStringExtra("goodsName");
        initViews();
    }


    private void initViews() {
        mRefresh.setDelegate(this);
        mRefresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        mShopRecycle.setLayoutManager(gridLayoutManager);
        mShopRecycle.addItemDecoration(new GridSpacingItemDecoration(2,10,false));
        goodsAdapter = new ShopGiftAdapter(this);
        mShopRecycle.setAdapter(goodsAdapter);
        goodsAdapter.setItemClickListener(new AdapterBaseRecycler.ItemClickListener() {
            @Override
            public void onItemClick(int position, Object item) {
                // The adapter hands back an untyped item, which is cast to the goods class here;
                // only its id goes on to the detail screen.
                selectedGoods = (ExchangeActivityResponse.ActivityData.ActivityGoods) item;
                Intent intent = new Intent(SearchGoodsListActivity.this,ShopDetailActivity.class);
                intent.putExtra("goodsId", selectedGoods.getId());
                startActivity(intent);
            }
        });
        // Starting the refresh makes the delegate set above load the first page at offset 0.
        mRefresh.beginRefreshing();
    }

    @Override
    public void showReply(Object data, int requestCode) {
        // requestCode says which request finished: 0 replaces the list, 1 appends to it.
        switch (requestCode) {
            // 0: refresh result
            case 0:
                mRefresh.endRefreshing();
                goodsResponse = (ExchangeActivityResponse) data;
                goodsAdapter.setItems(goodsResponse.getData().getGoodsList());
                break;
            // 1: load-more result
            case 1:
                mRefresh.endLoadingMore();
                goodsResponse = (ExchangeActivityResponse) data;
                if (goodsResponse.getData().getGoodsList()!=null){
                    // A page of 10 or fewer items is appended to the existing list. The offset was
                    // already advanced when the request went out.
                    int goodsListSize = goodsResponse.getData().getGoodsList().size();
                    if (goodsListSize==10){
                        goodsAdapter.addItems(goodsResponse.getData().getGoodsList());
                    }else if (goodsListSize<10){
                        goodsAdapter.addItems(goodsResponse.getData().getGoodsList());
                    }
                }
                break;
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        //上拉加载 拉到底
            pageOffset+=10;
            getPresenter().loadMoreSearch(categoryId,Integer.toString(pageOffset),pageSize,goodsName,orderBy );
            // Returning true keeps the load-more indicator showing until showReply or
            // showReplyFailed ends it.
            return true;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        //下拉刷新
        pageOffset=0;
        getPresenter().refreshSearch(categoryId,Integer.toString(pageOffset),pageSize,goodsName,orderBy);
    }

    @Override
    public ShopOrderPresenter createPresenter() {
        return new ShopOrderPresenter(lifecycleTransformer());
    }


    @Override
    public void showReplyFailed(Object data, int requestCode) {
        // Stops the indicator for the given mode and leaves the list unchanged; a failed
        // load-more also takes back its offset step.
        switch (requestCode) {
            case 0:
                mRefresh.endRefreshing();
                break;
            case 1:
                mRefresh.endLoadingMore();
                // Undoes the step taken when loading more, so a retry asks for the same page. For
                // example, a request for 20 fails, the offset drops to 10, and the next load-more
                // asks for 20 again.
                pageOffset -= 10;
                break;
        }
    }

    @OnClick({R.id.jiage_rl, R.id.jingxuan_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jiage_rl:
                // Each tap flips the direction. From the curated or descending state it goes
                // ascending ("1"); from ascending it goes descending ("2").
                if (priceAscending == true) {
                    orderbyImg.setBackgroundResource(R.drawable.paixu_below);
                    priceAscending = false;//价格降序
                    orderBy = "2";
                } else {
                    orderbyImg.setBackgroundResource(R.drawable.paixu_top);
                    priceAscending = true;
                    orderBy = "1";
                }
                priceTv.setTextColor(Color.parseColor("#37C392"));
                jingxuanTv.setTextColor(Color.parseColor("#272727"));
                // The new order takes effect through a refresh, which resets the offset to 0 and
                // replaces the list.
                mRefresh.beginRefreshing();
                break;
            case R.id.jingxuan_tv:
                // Clears the sort so requests use the curated order, and sets the arrow back to
                // its neutral drawable.
                orderBy = "";
                priceAscending = false;
                mRefresh.beginRefreshing();
                jingxuanTv.setTextColor(Color.parseColor("#37C392"));
                priceTv.setTextColor(Color.parseColor("#272727"));
                orderbyImg.setBackgroundResource(R.drawable.paixu_heise);
                break;
        }
    }
}
