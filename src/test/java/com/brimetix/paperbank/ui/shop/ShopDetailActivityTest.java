/*
 * Checks the goods detail screen for g1 as the mall opens it. It shows the name, points, channel,
 * description and both lists. Two add-to-cart taps update the badge and the single stored cart
 * row. Buy now starts order config with the goods id, a count of 1, the type passed in, and
 * countPoints.
 */
package com.brimetix.paperbank.ui.shop;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ShopDetailActivityTest extends ShopTestBase {

    /** The screen builds its lists after asking for the detail: replies reach it later, as on a device. */
    @Before
    public void repliesLater() {
        deliverRepliesThroughTheMainLooper();
    }

    /** As the mall's goods list opens it: the goods' detail, add to cart twice, then buy now. */
    @Test
    public void detailShowsTheGoodsAddsToTheCartAndBuysNow() throws Exception {
        ShopDetailActivity detail = open(ShopDetailActivity.class, new Intent(context, ShopDetailActivity.class)
                .putExtra("goodsId", "g1").putExtra("type", "ShopDetail"));

        // Points are shown with a unit suffix, 120 followed by the word for points.
        assertEquals("竹浆抽纸", detail.mShopName.getText().toString());
        assertEquals("120积分", detail.mShopPoints.getText().toString());
        assertEquals("纸搬客自营", detail.mShopChannel.getText().toString());
        assertEquals("三层竹浆抽纸", detail.descriptionTv.getText().toString());
        assertEquals(1, detail.recyclerDetailView.getAdapter().getItemCount());
        assertEquals(6, detail.recyclerChangeView.getAdapter().getItemCount());
        // The cart badge is hidden while the cart is empty.
        assertEquals(View.GONE, detail.cartNumTv.getVisibility());

        // A second add of the same goods raises that row's num instead of adding a row: after two
        // taps, row 0 holds num 2 and the badge reads 2.
        tapLater(detail.shopcarBtn);
        assertEquals("成功加入购物车", ShadowToast.getTextOfLatestToast());
        assertEquals("1", detail.cartNumTv.getText().toString());
        tapLater(detail.shopcarBtn);
        assertEquals("2", detail.cartNumTv.getText().toString());
        JsonElement row = server.getStore().list("shopCart").get(0);
        assertEquals("g1", row.getAsJsonObject().get("goodsId").getAsString());
        assertEquals(2, row.getAsJsonObject().get("num").getAsInt());

        // Buy now passes count 1 whatever the cart holds. countPoints is 1280, the same as the
        // seeded user's point balance, not the goods' 120.
        tapLater(detail.mShopDetailBtn);
        Intent order = shadowOf(detail).getNextStartedActivity();
        assertEquals(ConfigOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("g1", order.getStringExtra("appgoodsId"));
        assertEquals(1, order.getIntExtra("count", 0));
        assertEquals(1280, order.getIntExtra("countPoints", 0));
        assertEquals("ShopDetail", order.getStringExtra("type"));
    }
}
