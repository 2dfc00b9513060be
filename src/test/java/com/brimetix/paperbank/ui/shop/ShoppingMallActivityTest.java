/*
 * Checks the mall home screen: head modules, section titles, the first page of goods and a second
 * page loaded on demand. Each entry is tapped in turn and checked for the screen it starts.
 */
package com.brimetix.paperbank.ui.shop;

import com.brimetix.paperbank.ui.my.LifePayCostActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ShoppingMallActivityTest extends ShopTestBase {

    @Test
    public void mallHomeShowsItsModulesPagesGoodsAndOpensEntries() {
        ShoppingMallActivity mall = open(ShoppingMallActivity.class);

        assertEquals(4, mall.headRecyclerView.getAdapter().getItemCount());
        assertEquals("热销排行", mall.hotSaleTitleTv.getText().toString());
        assertEquals("80", mall.hotSaleOneTv.getText().toString());
        assertEquals("今日秒杀", mall.seckillTitleTv.getText().toString());
        assertEquals(10, mall.footerRecycleView.getAdapter().getItemCount());

        // onLoadMore is called directly and adds the next page: 10 goods become 12.
        mall.onLoadMore(mall.refreshLayout);
        idle();
        assertEquals(12, mall.footerRecycleView.getAdapter().getItemCount());

        // next() takes each started intent off the queue, so each check sees only the start caused
        // by the tap just before it.
        tapRow(mall.headRecyclerView, 3);
        assertEquals(LifePayCostActivity.class.getName(), next(mall));
        tapRow(mall.headRecyclerView, 0);
        assertEquals(ShoppingTypeActivity.class.getName(), next(mall));
        mall.todaykillLl.performClick();
        idle();
        assertEquals(ShoppingTodaySecondskillActivity.class.getName(), next(mall));
        mall.addcarImg.performClick();
        idle();
        assertEquals(ShoppingCartActivity.class.getName(), next(mall));
    }
}
