/*
 * Tests three goods-list screens of the shop against the server's store: ShoppingTypeActivity with
 * category tabs and price or sales ordering, ShopCategoryNewTopActivity's hot-sale list paged by
 * ten, and ShopCategoryActivity for flash-sale specials or a single category. Each step taps a
 * control, runs idle so the reply lands, then reads the first row's name through rowText or clicks
 * a row with tapRow.
 */
package com.brimetix.paperbank.ui.shop;

import android.content.Intent;

import com.brimetix.paperbank.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class CategoryScreensTest extends ShopTestBase {

    /** The mall's category grid opens ShoppingTypeActivity with the category's id. */
    @Test
    public void categoryTabsListTheirGoodsInPriceAndSalesOrderAndPage() {
        ShoppingTypeActivity type = open(ShoppingTypeActivity.class,
                new Intent(context, ShoppingTypeActivity.class).putExtra("catId", "c1"));

        // Two category tabs are shown, and category c1 holds seven goods.
        assertEquals(2, type.recyclerTypeView.getAdapter().getItemCount());
        assertEquals("日用百货", type.goodsTitleTv.getText().toString());
        assertEquals(7, type.recyclerView.getAdapter().getItemCount());
        assertEquals("竹浆抽纸", rowText(type.recyclerView, 0, R.id.goodsName_tv));

        // The first price tap sorts one way, with the wet wipes first. A second tap reverses the
        // order, putting the vacuum cup first. Sales order then puts the roll paper first.
        type.orderbyPriceTv.performClick();
        idle();
        assertEquals("湿巾", rowText(type.recyclerView, 0, R.id.goodsName_tv));
        type.orderbyPriceTv.performClick();
        idle();
        assertEquals("保温杯", rowText(type.recyclerView, 0, R.id.goodsName_tv));
        type.orderbySalesTv.performClick();
        idle();
        assertEquals("竹浆卷纸", rowText(type.recyclerView, 0, R.id.goodsName_tv));

        // Switching to the second tab loads that category's five goods.
        tapRow(type.recyclerTypeView, 1);
        assertEquals(5, type.recyclerView.getAdapter().getItemCount());
        assertEquals("再生笔记本", rowText(type.recyclerView, 0, R.id.goodsName_tv));
        // (the title follows the tab from the next reply: replies come synchronously here)
        type.orderbyPriceTv.performClick();
        idle();
        assertEquals("文具办公", type.goodsTitleTv.getText().toString());
        assertEquals("中性笔", rowText(type.recyclerView, 0, R.id.goodsName_tv));

        // In a five-item category, loading more adds nothing and the count stays 5.
        type.onLoadMore(type.refreshLayout);
        idle();
        assertEquals(5, type.recyclerView.getAdapter().getItemCount());

        // After price ordering the first row opens ShopDetailActivity with goodsId g5.
        tapRow(type.recyclerView, 0);
        Intent detail = shadowOf(type).getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("g5", detail.getStringExtra("goodsId"));
    }

    /** The mall's hot-sale entry: goods by sales, ten a page, then the rest; price order. */
    @Test
    public void hotSaleListPagesByTenAndSortsByPrice() {
        ShopCategoryNewTopActivity top = open(ShopCategoryNewTopActivity.class, new Intent(context, ShopCategoryNewTopActivity.class)
                .putExtra("activityType", "5").putExtra("title_name", "热销排行"));

        // The title bar shows the title_name extra.
        assertEquals("热销排行", top.titleBar.titleText.getText().toString());
        assertEquals(10, top.mShopRecycle.getAdapter().getItemCount());
        assertEquals("再生笔记本", rowText(top.mShopRecycle, 0, R.id.gift_item_name));
        top.mRefresh.beginLoadingMore();
        idle();
        // The second page adds the remaining two goods, giving 12.
        assertEquals(12, top.mShopRecycle.getAdapter().getItemCount());

        // Changing to price order restarts from the first page of ten.
        top.jiageRl.performClick();
        idle();
        assertEquals(10, top.mShopRecycle.getAdapter().getItemCount());
        assertEquals("中性笔", rowText(top.mShopRecycle, 0, R.id.gift_item_name));
        top.jiageRl.performClick();
        idle();
        assertEquals("保温杯", rowText(top.mShopRecycle, 0, R.id.gift_item_name));
    }

    /**
     * The main screen's banner of type 7 opens ShopCategoryActivity without a category: the
     * specials; the mall's category entry opens it with the category's id: that category's goods.
     */
    @Test
    public void specialsFromTheMainBannerListTheFlashSaleGoodsAndACategoryItsGoods() {
        // An empty name with no id gives the specials list. Its two goods fit on one page, so
        // loading more leaves the count at two.
        ShopCategoryActivity specials = open(ShopCategoryActivity.class,
                new Intent(context, ShopCategoryActivity.class).putExtra("name", ""));

        assertEquals(2, specials.mShopRecycle.getAdapter().getItemCount());
        assertEquals("秒杀抽纸", rowText(specials.mShopRecycle, 0, R.id.gift_item_name));
        specials.mRefresh.beginLoadingMore();
        idle();
        assertEquals(2, specials.mShopRecycle.getAdapter().getItemCount());

        ShopCategoryActivity category = open(ShopCategoryActivity.class,
                new Intent(context, ShopCategoryActivity.class).putExtra("name", "文具办公").putExtra("id", "c2"));
        // With the id c2 the same screen lists that category's five goods.
        assertEquals(5, category.mShopRecycle.getAdapter().getItemCount());
        assertEquals("再生笔记本", rowText(category.mShopRecycle, 0, R.id.gift_item_name));
    }
}
