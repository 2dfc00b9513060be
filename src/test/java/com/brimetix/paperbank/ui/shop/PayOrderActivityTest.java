/*
 * Checks the order-payment screen with an order made through the API client and opened with the
 * extras the order-config screen passes. Two payment methods beyond the first are picked in turn
 * and submitted. Each tap must show a toast, start no screen and leave the stored order's
 * payStatus at 0. The user's points stay at the seeded 1280.
 */
package com.brimetix.paperbank.ui.shop;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.request.RequestParams;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class PayOrderActivityTest extends ShopTestBase {

    /**
     * Replies then land only when the main looper runs, so the screen has built its views before a
     * reply arrives.
     */
    @Before
    public void repliesLater() {
        deliverRepliesThroughTheMainLooper();
    }

    /**
     * The list is laid out first so the row's view holder exists. The row's check box is clicked,
     * and idle() runs what the click posted.
     */
    private static void pick(RecyclerView methods, int position) {
        layOut(methods);
        methods.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ck_box).performClick();
        idle();
    }

    /** An order of one g3 (200 points, the 50-point coupon), opened as ConfigOrderActivity opens it. */
    @Test
    public void alipayAndWechatPayStandInsLeaveTheOrderUnpaid() throws Exception {
        RequestParams params = new RequestParams().add("userId", "1").add("type", "1").add("goodsId", "g3").add("count", "1")
                .add("couponId", "cp1").add("receiver", "王小明").add("mobile", "13800000001").add("address", "文一西路1号");
        // blockingFirst waits for the create-order reply. The id comes from that reply, while the
        // sn is read from the store's first order row.
        String orderId = ApiClient.getService().createOrder(params).blockingFirst().getData().getOrder().getId();
        JsonObject order = server.getStore().list("shopOrders").get(0).getAsJsonObject();
        PayOrderActivity pay = open(PayOrderActivity.class, new Intent(context, PayOrderActivity.class)
                .putExtra("sn", order.get("sn").getAsString()).putExtra("orderId", orderId)
                .putExtra("orderAmount", "1.5").putExtra("point", "150"));

        // The label shows the point extra as passed, 150: the goods' 200 points less the 50-point
        // coupon.
        assertEquals("150", pay.pontTv.getText().toString());
        assertEquals(3, pay.recyclerView.getAdapter().getItemCount());

        pick(pay.recyclerView, 1);
        // The toast count is taken before the tap so that the wait ends once one more toast
        // appears. The reply only comes through the looper, so waitFor has to poll.
        int toasts = ShadowToast.shownToastCount();
        tapLater(pay.payBtn);
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertEquals(0, order.get("payStatus").getAsInt());

        pick(pay.recyclerView, 2);
        int toasts2 = ShadowToast.shownToastCount();
        tapLater(pay.payBtn);
        // No wait here: the extra toast must already be showing when tapLater returns.
        assertEquals(toasts2 + 1, ShadowToast.shownToastCount());
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertEquals(0, order.get("payStatus").getAsInt());
        assertEquals(1280, points());
    }
}
