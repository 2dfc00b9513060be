/*
 * Tests the order confirmation screen reached through buy-now. It covers the shown address, the
 * best coupon and point cost, order creation, payment in points and the success screen, and the
 * refusal when points run short. Replies are delivered through the main looper, so each tap is
 * followed by idle or made through tapLater before results are read. The store's shopOrders list
 * shows whether an order was created, and points() reads the user's balance.
 */
package com.brimetix.paperbank.ui.shop;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.brimetix.paperbank.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class ConfigOrderActivityTest extends ShopTestBase {

    @Before
    public void repliesLater() {
        deliverRepliesThroughTheMainLooper();
    }

    /** As ShopDetailActivity's "buy now" opens it. */
    private ConfigOrderActivity buyNow(String goodsId) {
        // The extras match the buy-now path: 1280 points held, one piece of the given goods, and
        // source type ShopDetail.
        return open(ConfigOrderActivity.class, new Intent(context, ConfigOrderActivity.class)
                .putExtra("countPoints", 1280).putExtra("appgoodsId", goodsId).putExtra("count", 1).putExtra("type", "ShopDetail"));
    }

    @Test
    public void orderWithAddressAndBestCouponIsCreatedAndPaidWithPoints() throws Exception {
        ConfigOrderActivity confirm = buyNow("g3");

        assertEquals("王小明 13800000001", confirm.infoNametv.getText().toString());
        assertEquals("翠苑一区文一西路1号", confirm.addressDetailTv.getText().toString());
        assertEquals("共1件", confirm.totalCountTv.getText().toString());
        // The best coupon is picked by default and takes 50 points off, leaving 150 to pay with
        // free shipping.
        assertEquals("减50积分", confirm.msgTv.getText().toString());
        assertEquals("150积分", confirm.needPointTv.getText().toString());
        assertEquals("包邮", confirm.freightPointTv.getText().toString());

        confirm.mProBtn.performClick();
        idle();
        Intent pay = shadowOf(confirm).getNextStartedActivity();
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("150", pay.getStringExtra("point"));
        JsonObject order = server.getStore().list("shopOrders").get(0).getAsJsonObject();
        // The orderId extra matches the order just stored, which records coupon cp1 and the
        // address's receiver.
        assertEquals(pay.getStringExtra("orderId"), order.get("id").getAsString());
        assertEquals("cp1", order.get("couponId").getAsString());
        assertEquals("王小明", order.get("receiver").getAsString());

        PayOrderActivity payOrder = open(PayOrderActivity.class, pay);
        assertEquals(3, payOrder.recyclerView.getAdapter().getItemCount());
        tapLater(payOrder.payBtn);
        Intent done = shadowOf(payOrder).getNextStartedActivity();
        assertEquals(ExchangeSuccActivity.class.getName(), done.getComponent().getClassName());
        // Paying takes 150 from the 1280 points, leaving 1130, and marks the order with payStatus
        // 1.
        assertEquals(1130, points());
        assertEquals(1, order.get("payStatus").getAsInt());

        ExchangeSuccActivity success = open(ExchangeSuccActivity.class, done);
        assertEquals("下单成功", success.titleBar.titleText.getText().toString());
        assertEquals(2, success.mShopRecycle.getAdapter().getItemCount());
    }

    @Test
    public void aChosenCouponSetsThePointsAndNotEnoughPointsShowsTheServersMessage() throws Exception {
        ConfigOrderActivity confirm = buyNow("g12");
        // For g12 the default coupon takes 300 off and 1700 points are needed, so the goods cost
        // 2000 before the discount.
        assertEquals("减300积分", confirm.msgTv.getText().toString());
        assertEquals("1700积分", confirm.needPointTv.getText().toString());

        tapLater(confirm.couponsRl);
        PopupWindow popup = shadowOf(confirm.getApplication()).getLatestPopupWindow();
        RecyclerView coupons = popup.getContentView().findViewById(R.id.shop_recycle);
        assertEquals(2, coupons.getAdapter().getItemCount());
        layOut(coupons);
        // Choosing the first coupon in the popup lowers the discount to 50, so the need rises to
        // 2000 − 50 = 1950.
        tapLater(coupons.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("减50积分", confirm.msgTv.getText().toString());
        assertEquals("1950积分", confirm.needPointTv.getText().toString());

        confirm.mProBtn.performClick();
        idle();
        // 1950 is more than the 1280 held, so the server refuses. No order is created, nothing is
        // started, and the points are unchanged.
        assertEquals("积分不足", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(confirm).getNextStartedActivity());
        assertEquals(0, server.getStore().list("shopOrders").size());
        assertEquals(1280, points());
    }
}
