/*
 * Shows a category tab strip above a paged goods list for activity type "4". Categories load
 * first. Their reply checks the tab whose id matches the intent's catId and only then requests
 * goods. Every goods request uses one shared params map, which tab taps, sort taps and paging all
 * change. pageNo moves in steps of 10, and when a load-more reply (code 3) has no goods list the
 * screen moves on to the next tab by itself. Tapping a goods row opens ShopDetailActivity, and the
 * search bar opens SearchGoodsActivity.
 */
package com.brimetix.paperbank.ui.shop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.AdapterBaseRecycler;
import com.brimetix.paperbank.base.BaseMvpActivity;
import com.brimetix.paperbank.bean.CategoryResponse2;
import com.brimetix.paperbank.bean.ExchangeActivityResponse;
import com.brimetix.paperbank.ui.shop.adapter.ShoppingCategoryAdapter;
import com.brimetix.paperbank.ui.shop.adapter.ShoppingTypeAdapter;
import com.brimetix.paperbank.ui.shop.presenter.ShopHomePresenter;
import com.brimetix.paperbank.ui.shop.view.ShopReviewView;
import com.brimetix.paperbank.utils.AppUtils;
import com.brimetix.paperbank.views.SpacesItemDecorationgeneral;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShoppingTypeActivity extends BaseMvpActivity<ShopReviewView, ShopHomePresenter> implements ShopReviewView, OnRefreshLoadMoreListener {

    @BindView(R.id.recycler_type_view)
    RecyclerView recyclerTypeView;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.search_rl)
    RelativeLayout searchRl;
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.goods_title_tv)
    TextView goodsTitleTv;
    @BindView(R.id.orderby_price_tv)
    TextView orderbyPriceTv;
    @BindView(R.id.orderby_img)
    ImageView orderbyImg;
    @BindView(R.id.pricell)
    LinearLayout pricell;
    @BindView(R.id.orderby_sales_tv)
    TextView orderbySalesTv;
    private ShoppingCategoryAdapter categoryAdapter;
    private ShoppingTypeAdapter typeAdapter;
    /**
     * Sent as pageNo but stepped by 10, the page size, rather than by 1: 0, 10, 20 and so on. It
     * resets to 0 on every tab change and sort tap and steps back by 10 when a code 3 request
     * fails.
     */
    private int pageNo = 0;
    /**
     * Null until the categories reply arrives. The tab click listener and the title update check
     * it before use.
     */
    private List<CategoryResponse2.CategoryData.Category> categoryList;
    /**
     * Category id from the launching intent. It picks the initially checked tab and the first
     * catId parameter.
     */
    private String catId;
    /**
     * One map is reused for every goods request, so keys persist between calls. A sort chosen
     * earlier stays in force after switching tabs, and pageNo is rewritten before each send.
     */
    private Map<String,Object> params=new HashMap<>();
    /**
     * Each flag is the state of the next tap on its button. When true, the tap sends the first
     * value ("1" for price, "2" for sales) and flips the flag to false.
     */
    private boolean priceAscending=true;
    private boolean salesAscending=true;

    private void initView() {
        catId = getIntent().getStringExtra("catId");
        params.put("activityType","4");
        params.put("pageNo",String.valueOf(pageNo));
        params.put("pageSize","10");
        params.put("catId",catId);
        final LinearLayoutManager typeLayoutManager = new LinearLayoutManager(this);
        typeLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        categoryAdapter = new ShoppingCategoryAdapter(this);
        recyclerTypeView.setLayoutManager(typeLayoutManager);
        recyclerTypeView.setAdapter(categoryAdapter);
        recyclerTypeView.addItemDecoration(new SpacesItemDecorationgeneral(17));
        categoryAdapter.setItemClickListener(new AdapterBaseRecycler.ItemClickListener() {
            @Override
            public void onItemClick(int position, Object object) {
                // Only the tapped tab stays checked. The full redraw is needed because the
                // previously checked tab may be anywhere in the list.
                if (categoryList != null) {
                    for (int i = 0; i < categoryList.size(); i++) {
                        if (position == i) {
                            categoryList.get(i).setChecked(true);
                        } else {
                            categoryList.get(i).setChecked(false);
                        }
                    }
                    categoryAdapter.notifyDataSetChanged();
                }
                // Nudges the strip so the tapped tab does not sit at an edge. A tap on the first
                // or second visible tab scrolls left by (position, or 1 for position 0) * 34 + 17
                // px, so position 3 gives -119. A tap on the last or second-to-last tab scrolls
                // right by position * 34, so position 8 gives 272.
                int first = typeLayoutManager.findFirstVisibleItemPosition();
                int last = typeLayoutManager.findLastVisibleItemPosition();
                if (position == first || position == (first + 1)) {
                    recyclerTypeView.smoothScrollBy(-((position == 0 ? 1 : position) * 34 + 17), 0);
                } else if (position == last || position == last - 1) {
                    recyclerTypeView.smoothScrollBy(position * (34), 0);
                }
                // The tapped category replaces catId and the offset restarts at 0. Any sort key
                // already in params is kept.
                CategoryResponse2.CategoryData.Category category = (CategoryResponse2.CategoryData.Category) object;
                params.put("catId",category.getId());
                pageNo=0;
                params.put("pageNo",String.valueOf(pageNo));
                getPresenter().loadGoods(params);
                // The title is not changed here. It is read from categoryList at this index when a
                // non-empty code 2 goods reply arrives.
                selectedIndex=position;
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        typeAdapter = new ShoppingTypeAdapter(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(typeAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Pull-to-refresh is off, so only load-more reaches this listener, and onRefresh stays
        // empty.
        refreshLayout.setEnableRefresh(false);
        typeAdapter.setItemClickListener(new AdapterBaseRecycler.ItemClickListener() {
            @Override
            public void onItemClick(int position, Object object) {
                // Opens the tapped row's detail screen by goods id.
                ExchangeActivityResponse.ActivityData.ActivityGoods activityGoods = (ExchangeActivityResponse.ActivityData.ActivityGoods) object;
                Intent intent = new Intent(ShoppingTypeActivity.this, ShopDetailActivity.class);
                intent.putExtra("goodsId", activityGoods.getId());
                intent.putExtra("type", "ShopDetail");
                startActivity(intent);

            }
        });

        // Goods are not requested here. The categories reply requests them once the catId tab has
        // been checked.
        getPresenter().loadCategories();//获取分类
    }

    @OnClick({R.id.back_img, R.id.orderby_price_tv, R.id.orderby_sales_tv, R.id.search_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            // Price sorting resets the sales toggle and the offset. It alternates sort between "1"
            // with the paixu_top icon and "2" with paixu_below, and removes salesVolumeSort so
            // only one ordering key is sent.
            case R.id.orderby_price_tv:
                orderbyPriceTv.setTextColor(Color.parseColor("#2EB057"));
                orderbySalesTv.setTextColor(Color.parseColor("#454545"));
                salesAscending=true;
                pageNo=0;
                params.put("pageNo",String.valueOf(pageNo));
                if (priceAscending){
                    priceAscending=false;
                    params.put("sort","1");
                    orderbyImg.setBackgroundResource(R.drawable.paixu_top);
                }else{
                    priceAscending=true;
                    params.put("sort","2");
                    orderbyImg.setBackgroundResource(R.drawable.paixu_below);
                }
                params.remove("salesVolumeSort");
                getPresenter().loadGoods(params);
                break;
            // Sales sorting mirrors price sorting. The first tap sends salesVolumeSort "2" with
            // highlighted text, and the next sends "1" with grey text. The price icon goes
            // neutral, and the price sort key and toggle are reset.
            case R.id.orderby_sales_tv:
                orderbyPriceTv.setTextColor(Color.parseColor("#454545"));
                orderbyImg.setBackgroundResource(R.drawable.paixu_heise);
                pageNo=0;
                params.put("pageNo",String.valueOf(pageNo));

                if (salesAscending){
                    salesAscending=false;
                    orderbySalesTv.setTextColor(Color.parseColor("#2EB057"));
                    params.put("salesVolumeSort","2");
                }else{
                    salesAscending=true;
                    orderbySalesTv.setTextColor(Color.parseColor("#454545"));
                    params.put("salesVolumeSort","1");
                }
                priceAscending=true;
                params.remove("sort");
                getPresenter().loadGoods(params);
                break;
            case R.id.search_rl:
                startActivity(new Intent(this, SearchGoodsActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_type);
        ButterKnife.bind(this);
        // The layout has its own back image and title text, so the base title bar is hidden.
        titleBar.hide();
        statusBarHelper.setStatusBarColor(R.color.white);
        initView();
    }

    @Override
    public void showReplyFailed(Object data, int requestCode) {
        // Only a failed code 3 request is handled. The footer stops and pageNo steps back by 10,
        // so the next load-more asks for the same offset again. Example: a request at 20 fails,
        // pageNo becomes 10, and the next load-more sends 20 again.
        switch (requestCode) {
            case 3:
                refreshLayout.finishLoadMore();
                pageNo -= 10;
                break;
        }
    }

    /**
     * Index of the checked tab. A tab tap, the categories reply and the automatic advance set it,
     * and the title update reads it. It starts at 0, which stays in use if no category matches
     * catId.
     */
    private int selectedIndex;

    @Override
    public void showReply(Object data, int requestCode) {
        switch (requestCode) {
            case 1:
                CategoryResponse2 response = (CategoryResponse2) data;
                if (response!=null&&response.getData()!=null&&response.getData().getGoodsCat()!=null){
                    if (response.getData().getGoodsCat().size() > 0) {
                        // Each category whose id equals catId is checked, scrolled to and shown in
                        // the title. If several match, the last one sets selectedIndex.
                        categoryList = response.getData().getGoodsCat();
                        for (int i=0;i<categoryList.size();i++){
                            if (catId.equals(categoryList.get(i).getId())){
                                categoryList.get(i).setChecked(true);
                                recyclerTypeView.scrollToPosition(i);
                                selectedIndex=i;
                                goodsTitleTv.setText(categoryList.get(i).getName());
                            }
                        }
                        categoryAdapter.setItems(categoryList);
                    }
                    // Goods are requested whenever the category list is non-null, even if it is
                    // empty, so the intent's catId is still used.
                    getPresenter().loadGoods(params);
                }
                break;
            case 2:
                ExchangeActivityResponse response2 = (ExchangeActivityResponse) data;
                if (response2 !=null&& response2.getData() !=null){
                    if (response2.getData().getGoodsList()!=null){
                        // An empty page leaves the current goods on screen. The title reads
                        // categoryList, so it is set only once categories (case 1) have arrived.
                        if (response2.getData().getGoodsList().size()>0){
                            typeAdapter.setItems(response2.getData().getGoodsList());
                            recyclerView.scrollToPosition(0);
                            if (categoryList != null) {
                                goodsTitleTv.setText(categoryList.get(selectedIndex).getName());
                            }
                        }
                    }
                }
                break;
            case 3:
                // The footer is stopped first, so it ends whatever the reply holds.
                refreshLayout.finishLoadMore();
                ExchangeActivityResponse response3 = (ExchangeActivityResponse) data;
                // The else branch below runs only when the reply, its data or its list is null. An
                // empty list appends nothing and does not advance to the next tab.
                if (response3 !=null&& response3.getData() !=null&&response3.getData().getGoodsList()!=null){
                    if (response3.getData().getGoodsList().size() > 0) {
                        typeAdapter.addItems(response3.getData().getGoodsList());
                    }
                }else{
                    // no more goods in this category: move on to the next one
                    int size = categoryList == null ? 0 : categoryList.size();
                    // Moves to the next tab, checks it and loads its first page, as a user tap
                    // would.
                    selectedIndex=selectedIndex+1;
                    // Example with 5 categories: leaving index 2 loads index 3. Leaving index 4
                    // makes selectedIndex 5, which is not below 5, so the end-of-goods toast shows
                    // instead.
                    if (selectedIndex<size){
                        recyclerTypeView.scrollToPosition(selectedIndex);
                        for (int i = 0; i < size; i++) {
                            categoryList.get(i).setChecked(i == selectedIndex);
                        }
                        categoryAdapter.notifyDataSetChanged();
                        params.put("catId",categoryList.get(selectedIndex).getId());
                        pageNo=0;
                        params.put("pageNo",String.valueOf(pageNo));
                        getPresenter().loadGoods(params);
                    }else{
                        AppUtils.showToast(this,"没有更多商品了");
                    }
                }
                break;
        }
    }

    @Override
    public ShopHomePresenter createPresenter() {
        return new ShopHomePresenter(lifecycleTransformer());
    }

    @Override
    public ShopReviewView getMvpView() {
        return this;
    }

    /**
     * pageNo advances by one page size before sending, so after the first page at 0 the requests
     * go out at 10, 20, 30 and so on. The code 3 handlers either append the reply or roll pageNo
     * back.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

        pageNo += 10;
        params.put("pageNo",String.valueOf(pageNo));
        getPresenter().loadMoreGoods(params);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }
}
