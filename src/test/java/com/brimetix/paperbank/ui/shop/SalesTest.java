/*
 * Tests two sale screens over the seeded store. The flash sale lists goods, counts down on the
 * main looper's clock and lets only goods with stock be grabbed. The half-price sale opens its
 * goods only when the user's delivered weight for the day reaches the target, and only until one
 * order is placed. Each case edits store rows and then reopens the screen, because the screen
 * reads that state when it opens.
 */
package com.brimetix.paperbank.ui.shop;

import android.content.Intent;
import android.view.View;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.request.RequestParams;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class SalesTest extends ShopTestBase {

    /**
     * Taps a view inside the row, not the whole row, and goes through tapLater.
     */
    private static void tapInRow(android.support.v7.widget.RecyclerView list, int position, int viewId) throws Exception {
        layOut(list);
        tapLater(list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId));
    }

    /** The mall's "今日秒杀" entry. */
    @Test
    public void flashSaleListsItsGoodsCountsDownAndGrabsOnlyWhatIsLeft() throws Exception {
        // A surplusCount of 0 on this seeded goods row is what turns the second list row into the
        // sold-out button checked below.
        server.getStore().list("shopGoods").get(13).getAsJsonObject().addProperty("surplusCount", 0);
        ShoppingTodaySecondskillActivity sale = open(ShoppingTodaySecondskillActivity.class);

        assertEquals(2, sale.recyclerView.getAdapter().getItemCount());
        assertEquals("秒杀抽纸", rowText(sale.recyclerView, 0, R.id.goodsName_tv));
        assertEquals("60", rowText(sale.recyclerView, 0, R.id.promotionPrice_tv));
        assertEquals("已抢光", rowText(sale.recyclerView, 1, R.id.confirm_btn));
        // The countdown is read as hours:minutes:seconds and starts at 01:59:59.
        assertEquals("01:59:59", sale.hourTv.getText() + ":" + sale.minuteTv.getText() + ":" + sale.secondTv.getText());
        // Moving the main looper's clock on by one second ticks the countdown once, from 59 to 58
        // seconds.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("58", sale.secondTv.getText().toString());

        // The sold-out button only shows a toast and starts no screen.
        tapInRow(sale.recyclerView, 1, R.id.confirm_btn);
        assertEquals("抢光了，去看看别的吧。", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(sale).getNextStartedActivity());

        // The row with stock opens order config with its goods id. Its type is the sale screen's
        // simple class name.
        tapInRow(sale.recyclerView, 0, R.id.confirm_btn);
        Intent order = shadowOf(sale).getNextStartedActivity();
        assertEquals(ConfigOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("g13", order.getStringExtra("appgoodsId"));
        assertEquals("ShoppingTodaySecondskillActivity", order.getStringExtra("type"));
    }

    /** The mall's "半价疯抢" entry: goods open only once the user delivered enough paper, once a day. */
    @Test
    public void halfPriceSaleOpensItsGoodsOnlyThroughTheIsBuyGate() throws Exception {
        ShoppingTwoSellActivity sale = open(ShoppingTwoSellActivity.class);
        assertEquals(1, sale.recyclerView.getAdapter().getItemCount());
        // This sale's countdown starts at 00:59:59.
        assertEquals("00:59:59", sale.hourTv.getText() + ":" + sale.minuteTv.getText() + ":" + sale.secondTv.getText());
        assertEquals(View.VISIBLE, sale.buyLl.getVisibility());
        // The seeded 2.0 kg for today against a 5 kg target leaves 3.0 kg to go. Progress is 2.0 /
        // 5.0 = 40.
        assertEquals("再投3.0公斤即可购买（限购一款商品）", sale.weightTv.getText().toString());
        assertEquals(40, sale.progressBar.getProgress());
        tapRowLater(sale, 0);
        assertEquals("距半价购仅差3.0公斤即可购买", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(sale).getNextStartedActivity());

        // Raising user 1's half-price weight to 5.0 meets the target. The screen is opened again
        // because it reads the weight on open.
        server.getStore().data.getAsJsonObject("shopHalfWeights").addProperty("1", 5.0);
        sale = open(ShoppingTwoSellActivity.class);
        assertEquals("今日目标已达成，快去选购吧～", sale.weightTv.getText().toString());
        tapRowLater(sale, 0);
        Intent detail = shadowOf(sale).getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("g15", detail.getStringExtra("goodsId"));
        assertEquals("ShoppingTwoSellActivity", detail.getStringExtra("type"));

        // An order for g15 counts as the day's one half-price purchase. The reopened screen then
        // refuses the row with a toast.
        RequestParams params = new RequestParams().add("userId", "1").add("type", "1").add("goodsId", "g15").add("count", "1")
                .add("receiver", "王小明").add("mobile", "13800000001").add("address", "文一西路1号");
        ApiClient.getService().createOrder(params).blockingFirst();
        sale = open(ShoppingTwoSellActivity.class);
        assertEquals("今日您已参与活动，每天限购一款请明日再来！", sale.weightTv.getText().toString());
        tapRowLater(sale, 0);
        assertEquals("您已经购买过了，请把机会留给别人吧", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(sale).getNextStartedActivity());
    }

    /**
     * Unlike tapInRow, this taps the row's whole item view.
     */
    private static void tapRowLater(ShoppingTwoSellActivity sale, int position) throws Exception {
        layOut(sale.recyclerView);
        tapLater(sale.recyclerView.findViewHolderForAdapterPosition(position).itemView);
    }
}
