/*
 * Shows one goods category as a horizontal tab row of its subcategories above a two-column grid of
 * goods with pull-to-refresh and paging. The category comes as the serializable "data" extra; the
 * first subcategory starts selected, and its image heads the screen. categoryId and pageOffset are
 * shared by tab changes, refresh, load-more and the replies. A tab change or refresh restarts at
 * offset 0, load-more moves the offset on by 10, and a failed load-more moves it back. Replies
 * with requestCode 0 replace the grid, and those with 1 append to it.
 */
package com.brimetix.paperbank.ui.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.AdapterBaseRecycler;
import com.brimetix.paperbank.base.BaseMvpActivity;
import com.brimetix.paperbank.base.ItemActionListener;
import com.brimetix.paperbank.bean.HomeCategoryBean;
import com.brimetix.paperbank.bean.ExchangeActivityResponse;
import com.brimetix.paperbank.bean.ItemInfo;
import com.brimetix.paperbank.ui.shop.adapter.NineSpecialAdapter;
import com.brimetix.paperbank.ui.shop.adapter.ShopGiftAdapter;
import com.brimetix.paperbank.ui.shop.presenter.ShopSearchPresenter;
import com.brimetix.paperbank.utils.AppUtils;
import com.brimetix.paperbank.views.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class NineSpecialActivity extends BaseMvpActivity<ItemActionListener, ShopSearchPresenter> implements BGARefreshLayout.BGARefreshLayoutDelegate, ItemActionListener {
    @BindView(R.id.recycler_title_view)
    RecyclerView recyclerTitleView;
    @BindView(R.id.shop_recycle)
    RecyclerView shopRecycle;
    @BindView(R.id.shop_refresh)
    BGARefreshLayout mRefresh;
    @BindView(R.id.title_img)
    ImageView titleImg;
    private HomeCategoryBean.HomeCategoryData.GoodsCategory category;
    private List<ItemInfo> categories;
    private NineSpecialAdapter categoryAdapter;
    private ShopGiftAdapter giftAdapter;
    /**
     * Item offset sent as text with each request; it moves in steps of 10, matching pageSize.
     */
    private int pageOffset = 0;
    private String pageSize = "10";
    /**
     * Subcategory whose goods are shown; read by refresh and load-more.
     */
    private String categoryId;
    /**
     * Empty means no header image, so the bundled title drawable is used.
     */
    private String titleImgUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nine_special);
        ButterKnife.bind(this);

        String title = getIntent().getStringExtra("name");
        titleBar.setTitleText(title);
        initViews();
    }


    private void initViews() {
        // Without the category the screen closes at once.
        category = (HomeCategoryBean.HomeCategoryData.GoodsCategory) getIntent().getSerializableExtra("data");
        if (category == null) {
            finish();
            return;
        }
        categories = new ArrayList<>();
        categoryAdapter = new NineSpecialAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerTitleView.setLayoutManager(linearLayoutManager);

        recyclerTitleView.setAdapter(categoryAdapter);
        // quantity marks tab state: 1 for the selected tab, 2 for the rest. With an empty
        // subcategory list, categoryId stays null and the header falls back to the bundled image.
        for (int i = 0, len = category.getCatTreeList().size(); i < len; i++) {
            ItemInfo itemInfo = new ItemInfo();
            itemInfo.setName(category.getCatTreeList().get(i).getName());
            itemInfo.setCode(category.getCatTreeList().get(i).getId());
            if (i == 0) {
                itemInfo.setQuantity(1);
                categoryId = category.getCatTreeList().get(i).getId();
                titleImgUrl = category.getCatTreeList().get(i).getImgUrl();
            } else {
                itemInfo.setQuantity(2);
            }
            categories.add(itemInfo);
        }
        categoryAdapter.setItems(categories);

        // Picasso is skipped once the activity is destroyed.
        if (!AppUtils.isActivityDestroyed(this)) {
            if (!TextUtils.isEmpty(titleImgUrl)) {
                Picasso.with(this).load(titleImgUrl).fit().placeholder(R.drawable.banner_zhanwei).into(titleImg);
            } else {
                Picasso.with(this).load(R.drawable.youxuangreen_title).fit().into(titleImg);
            }
        }


        mRefresh.setDelegate(this);
        // The second argument enables load-more, which calls onBGARefreshLayoutBeginLoadingMore.
        mRefresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        shopRecycle.setLayoutManager(layoutManager);
        shopRecycle.addItemDecoration(
                new GridSpacingItemDecoration(2, 10, false));
        giftAdapter = new ShopGiftAdapter(this);
        shopRecycle.setAdapter(giftAdapter);
        giftAdapter.setItemClickListener(new AdapterBaseRecycler.ItemClickListener() {
            @Override
            public void onItemClick(int pos, Object data) {
                // Items are cast to ActivityGoods; only the id is passed to ShopDetailActivity.
                ExchangeActivityResponse.ActivityData.ActivityGoods gift = (ExchangeActivityResponse.ActivityData.ActivityGoods) data;
                Intent intent = new Intent(NineSpecialActivity.this, ShopDetailActivity.class);
                intent.putExtra("goodsId", gift.getId());
                startActivity(intent);
            }
        });
        // Starting the refresh calls onBGARefreshLayoutBeginRefreshing, which requests the first
        // page.
        mRefresh.beginRefreshing();
    }

    /**
     * Marks the tab at position as selected and scrolls the row so a neighbour is visible. It then
     * reloads from offset 0 without showing the refresh header, and the reply arrives as
     * requestCode 0.
     */
    public void selectCategory(int position, String selectedCategoryId) {
        pageOffset = 0;
        categoryId = selectedCategoryId;
        for (int i = 0, len = categories.size(); i < len; i++) {
            categories.get(i).setQuantity(i == position ? 1 : 2);
        }
        categoryAdapter.notifyDataSetChanged();
        // The row scrolls one past the tab in the back half and one before it in the front half.
        // With 6 tabs the split is 3, so position 4 scrolls to 5 and position 2 to 1.
        if (position > categories.size() / 2) {
            recyclerTitleView.scrollToPosition(position + 1);
        } else {
            recyclerTitleView.scrollToPosition(position - 1);
        }
        getPresenter().refreshGoods(selectedCategoryId, Integer.toString(pageOffset), pageSize);

    }

    @Override
    public void showReply(Object response, int requestCode) {
        // requestCode 0 is a first page: it replaces the grid and scrolls to the top. requestCode 1 is a
        // further page that is appended.
        switch (requestCode) {
            case 0://获取积分列表数据成功
                mRefresh.endRefreshing();
                ExchangeActivityResponse listResponse = (ExchangeActivityResponse) response;
                // Replaces the list, so items from an earlier tab or page are dropped.
                giftAdapter.setItems(listResponse.getData().getGoodsList());
                shopRecycle.scrollToPosition(0);
                break;
            case 1://获取积分列表分页数据成功
                mRefresh.endLoadingMore();
                ExchangeActivityResponse reponseLoad = (ExchangeActivityResponse) response;

                // A null list means no more pages and shows the all-loaded toast; a page of up to
                // 10 items is appended.
                if (reponseLoad.getData().getGoodsList() != null) {
                    int resultPageSize = reponseLoad.getData().getGoodsList().size();
                    if (resultPageSize == 10) {
                        giftAdapter.addItems(reponseLoad.getData().getGoodsList());
                    } else if (resultPageSize < 10) {
                        giftAdapter.addItems(reponseLoad.getData().getGoodsList());
                    }

                } else {
                    AppUtils.showToast(this, "已经全部加载完毕");
                }
                break;
        }
    }
    @Override
    public void showReplyFailed(Object data, int requestCode) {
        // Undoes the step made by load-more so the same page is asked for again. At offset 20 a
        // failure returns it to 10, and the next load-more requests 20.
        if (requestCode == 1) {
            pageOffset -= 10;
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Advances before the request, e.g. from 0 to 10 for the second page.
        pageOffset += 10;
        getPresenter().loadMoreGoods(categoryId, Integer.toString(pageOffset), pageSize);
        // true keeps the load-more footer showing until endLoadingMore runs in showReply.
        return true;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Resets paging so the reply replaces the grid.
        pageOffset = 0;
        getPresenter().refreshGoods(categoryId, Integer.toString(pageOffset), pageSize);

    }

    @Override
    public ShopSearchPresenter createPresenter() {
        return new ShopSearchPresenter(lifecycleTransformer());
    }

    @Override
    public ItemActionListener getMvpView() {
        return this;
    }
}
