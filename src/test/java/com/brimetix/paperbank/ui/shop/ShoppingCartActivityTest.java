/*
 * Tests the shopping cart against rows put straight into the store's shopCart list. Checking,
 * quantity buttons, select-all and delete each change both the totals on screen and the stored
 * rows. An empty cart shows recommended goods. Settling with nothing checked is refused. A cart
 * filled while the screen was stopped shows its rows after the restart path.
 */
package com.brimetix.paperbank.ui.shop;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brimetix.paperbank.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class ShoppingCartActivityTest extends ShopTestBase {

    /**
     * Adds a cart row for user 1. checked is 1 or 0, and it sets the isChecked field that the
     * screen reads and writes back.
     */
    private void inCart(String id, String goodsId, int num, int checked) {
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("userId", "1");
        row.addProperty("goodsId", goodsId);
        row.addProperty("num", num);
        row.addProperty("isChecked", checked);
        server.getStore().list("shopCart").add(row);
    }

    /**
     * Both tests open the cart with the same activityType and title extras.
     */
    private ShoppingCartActivity openCart() {
        return open(ShoppingCartActivity.class, new Intent(context, ShoppingCartActivity.class)
                .putExtra("activityType", "8").putExtra("title_name", "每日新品"));
    }

    /**
     * Clicks a view inside a row. Unlike rowText, it does not scroll, so the row must fall within
     * the laid-out range.
     */
    private static void tapInRow(RecyclerView list, int position, int viewId) {
        layOut(list);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
        idle();
    }

    @Test
    public void cartChecksCountsDeletesAndKeepsTheChangesOnTheServer() throws Exception {
        inCart("cart1", "g1", 2, 1);
        inCart("cart2", "g2", 1, 1);
        ShoppingCartActivity cart = openCart();

        // g1 ×2 and g2 ×1, both checked: 2×120 + 80 = 320 points. The settle count is the summed
        // num, 2 + 1 = 3.
        assertEquals(2, cart.shopRecycle.getAdapter().getItemCount());
        assertEquals("竹浆抽纸", rowText(cart.shopRecycle, 0, R.id.goodsName_tv));
        assertEquals("合计:320积分", cart.pointTv.getText().toString());
        assertEquals("3.20元", cart.moneyTv.getText().toString());
        assertEquals("结算(3)", cart.payBtn.getText().toString());

        // The plus button raises g1 to 3 on screen and in the store: 3×120 + 80 = 440.
        tapInRow(cart.shopRecycle, 0, R.id.add_btn);
        assertEquals("3", rowText(cart.shopRecycle, 0, R.id.num_tv));
        assertEquals("合计:440积分", cart.pointTv.getText().toString());
        assertEquals(3, cart(0).get("num").getAsInt());

        // Unchecking g2 drops its 80 points, 440 to 360. The count stays 3, because only g1's num
        // of 3 is still checked.
        tapInRow(cart.shopRecycle, 1, R.id.isChecked_cb);
        assertEquals("合计:360积分", cart.pointTv.getText().toString());
        assertEquals("结算(3)", cart.payBtn.getText().toString());
        assertEquals(0, cart(1).get("isChecked").getAsInt());
        // Select-all checks g2 again, giving 3 + 1 = 4, and stores isChecked 1.
        cart.all_btn.performClick();
        idle();
        assertEquals("结算(4)", cart.payBtn.getText().toString());
        assertEquals(1, cart(1).get("isChecked").getAsInt());

        // The right title text switches edit mode on; while editing it reads 完成 and the pay button
        // deletes.
        cart.titleBar.rightText.performClick();
        idle();
        assertEquals("完成", cart.titleBar.rightText.getText().toString());
        // After this tap one row is marked for deletion. Deleting it removes g2 from the list and
        // from the store, leaving g1.
        tapInRow(cart.shopRecycle, 1, R.id.isChecked_cb);
        assertEquals("删除(1)", cart.payBtn.getText().toString());
        cart.payBtn.performClick();
        idle();
        assertEquals(1, cart.shopRecycle.getAdapter().getItemCount());
        assertEquals(1, server.getStore().list("shopCart").size());
        assertEquals("g1", cart(0).get("goodsId").getAsString());

        // Leaving edit mode turns the button back into settle, counting g1's 3. Settling starts
        // order config with type cartType.
        cart.titleBar.rightText.performClick();
        idle();
        assertEquals("编辑", cart.titleBar.rightText.getText().toString());
        assertEquals("结算(3)", cart.payBtn.getText().toString());
        tapLater(cart.payBtn);
        Intent order = shadowOf(cart).getNextStartedActivity();
        assertEquals(ConfigOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("cartType", order.getStringExtra("type"));
    }

    @Test
    public void emptyCartOffersGoodsAndNothingCheckedIsNotSettled() throws Exception {
        // With no rows, the empty view shows a list of 10 recommended goods.
        ShoppingCartActivity empty = openCart();
        assertEquals(View.VISIBLE, empty.goodscarLl.getVisibility());
        assertEquals(10, empty.emptyRevyclerview.getAdapter().getItemCount());

        inCart("cart1", "g1", 1, 0);
        ShoppingCartActivity cart = openCart();
        // A row stored unchecked gives a settle count of 0.
        assertEquals("结算(0)", cart.payBtn.getText().toString());
        // The minus button at num 1 leaves num at 1, so the quantity does not drop below 1.
        tapInRow(cart.shopRecycle, 0, R.id.low_btn);
        assertEquals(1, cart(0).get("num").getAsInt());
        // Settling with nothing checked shows a toast and starts no screen.
        tapLater(cart.payBtn);
        assertEquals("您没有选中商品", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(cart).getNextStartedActivity());
    }

    @Test
    public void cartFilledWhileAwayShowsItsItemsOnReturn() {
        // The controller is built here, not through open, so the test can drive the lifecycle
        // after the cart is filled.
        ActivityController<ShoppingCartActivity> controller = Robolectric.buildActivity(ShoppingCartActivity.class,
                new Intent(context, ShoppingCartActivity.class).putExtra("activityType", "8").putExtra("title_name", "每日新品")).setup();
        idle();
        ShoppingCartActivity cart = controller.get();
        assertEquals(View.VISIBLE, cart.noshopcar_ll.getVisibility());
        // The user adds a recommended item on its detail screen and comes back to the cart.
        inCart("cart1", "g1", 1, 1);
        // Going from pause back to resume stands for returning from another screen. The cart
        // reloads on this path, so the new row appears, the edit text shows and both empty views
        // hide.
        controller.pause().stop().restart().start().resume();
        idle();

        assertEquals(1, cart.shopRecycle.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, cart.titleBar.rightText.getVisibility());
        assertEquals(View.GONE, cart.goodscarLl.getVisibility());
        assertEquals(View.GONE, cart.noshopcar_ll.getVisibility());
    }

    /**
     * Reads the store's i-th cart row so the test can check what the screen saved.
     */
    private JsonObject cart(int i) {
        JsonArray rows = server.getStore().list("shopCart");
        return rows.get(i).getAsJsonObject();
    }
}
