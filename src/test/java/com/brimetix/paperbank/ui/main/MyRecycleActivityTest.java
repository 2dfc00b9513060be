/*
 * Tests the pickup booking form for logged-in user 1. The first test checks the form's defaults,
 * switches to the high weight band, adds a remark and confirms. It then checks the order in the
 * server store and the flow on to the success screen and the booking records. The second removes
 * the user's addresses and checks that booking is refused without an order or a new screen.
 */
package com.brimetix.paperbank.ui.main;

import android.content.Intent;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.ServerTestBase;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyRecycleActivityTest extends ServerTestBase {

    @Before
    public void loggedIn() {
        logIn();
    }

    /** The booking form as the home screen's one-key recycling entry opens it. */
    private MyRecycleActivity openForm() {
        return open(MyRecycleActivity.class);
    }

    @Test
    public void bookingAPickupOpensTheSuccessScreen() {
        MyRecycleActivity form = openForm();
        // The low weight band is selected by default, with its total and unit-price hint.
        assertEquals("5-10公斤", form.weightLowBtn.getText().toString());
        assertEquals("5.0～10.0元", form.toalTv.getText().toString());
        assertEquals("单价: 1.0～1.6元/1kg", form.priceTipTv.getText().toString());
        // Name and phone come from the user's address.
        assertEquals("王小明   13800000001", form.infoNametv.getText().toString());

        tapLater(form.weightHeightBtn);
        // The high band has no upper bound, so the total shows only a floor.
        assertEquals("10.0元以上", form.toalTv.getText().toString());
        form.remarkEt.setText("请下午来");
        tapLater(form.confirmBtn);

        JsonArray orders = server.getStore().list("recoveryOrders");
        // The new order is the last one added to the store's list.
        JsonObject booked = orders.get(orders.size() - 1).getAsJsonObject();
        // The high band is sent as "w2".
        assertEquals("w2", booked.get("weight").getAsString());
        assertEquals("请下午来", booked.get("remarks").getAsString());
        // The address is the user's stored address, not typed on the form.
        assertEquals("文一西路1号", booked.get("address").getAsString());
        assertEquals(1, booked.get("status").getAsInt());
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(RecycleSuccessActivity.class.getName(), next.getComponent().getClassName());
        // The form finishes itself after opening the success screen.
        assertTrue(form.isFinishing());

        RecycleSuccessActivity success = open(RecycleSuccessActivity.class, next);
        assertTrue(success.mShopRecycle.getAdapter().getItemCount() > 0);
        tapLater(success.recordTv);
        assertEquals(ReservationRecordActivity.class.getName(),
                shadowOf(success).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bookingWithoutAnAddressIsRefused() {
        JsonArray addresses = server.getStore().list("addresses");
        // Walks backwards so removing an entry doesn't shift the indices still to be visited.
        for (int i = addresses.size() - 1; i >= 0; i--) {
            // Only user 1's addresses are removed; other users' entries stay.
            if ("1".equals(addresses.get(i).getAsJsonObject().get("userId").getAsString())) {
                addresses.remove(i);
            }
        }
        // The order count before confirming, to show that none is added.
        int before = server.getStore().list("recoveryOrders").size();
        MyRecycleActivity form = openForm();
        tapLater(form.confirmBtn);
        assertEquals("请先添加地址", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.getStore().list("recoveryOrders").size());
        assertEquals(null, shadowOf(form).getNextStartedActivity());
    }
}
