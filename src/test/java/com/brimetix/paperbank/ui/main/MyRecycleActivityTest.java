package com.brimetix.paperbank.ui.main;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.ServerTestBase;
import com.brimetix.paperbank.utils.AppUtils;
import com.brimetix.paperbank.utils.ClickThrottle;
import com.brimetix.paperbank.utils.UserPrefs;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyRecycleActivityTest extends ServerTestBase {

    @Before
    public void logIn() {
        Application app = RuntimeEnvironment.getApplication();
        UserPrefs.setUserName(app, "13800000001");
        UserPrefs.setUserId(app, "1");
    }

    /** The booking form as the home screen's one-key recycling entry opens it. */
    private MyRecycleActivity openForm() {
        MyRecycleActivity form = Robolectric.buildActivity(MyRecycleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyRecycleActivity.class)).setup().get();
        idle();
        return form;
    }

    private static void tap(View view) {
        ReflectionHelpers.setStaticField(ClickThrottle.class, "lastClickTime", 0L);
        ReflectionHelpers.setStaticField(AppUtils.class, "lastToastSeconds", 0L);
        view.performClick();
        idle();
    }

    @Test
    public void bookingAPickupOpensTheSuccessScreen() {
        MyRecycleActivity form = openForm();
        assertEquals("5-10公斤", form.weightLowBtn.getText().toString());
        assertEquals("5.0～10.0元", form.toalTv.getText().toString());
        assertEquals("单价: 1.0～1.6元/1kg", form.priceTipTv.getText().toString());
        assertEquals("王小明   13800000001", form.infoNametv.getText().toString());

        tap(form.weightHeightBtn);
        assertEquals("10.0元以上", form.toalTv.getText().toString());
        form.remarkEt.setText("请下午来");
        tap(form.confirmBtn);

        JsonArray orders = server.getStore().list("recoveryOrders");
        JsonObject booked = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals("w2", booked.get("weight").getAsString());
        assertEquals("请下午来", booked.get("remarks").getAsString());
        assertEquals("文一西路1号", booked.get("address").getAsString());
        assertEquals(1, booked.get("status").getAsInt());
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(RecycleSuccessActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(form.isFinishing());

        RecycleSuccessActivity success = Robolectric.buildActivity(RecycleSuccessActivity.class, next).setup().get();
        idle();
        assertTrue(success.mShopRecycle.getAdapter().getItemCount() > 0);
        tap(success.recordTv);
        assertEquals(ReservationRecordActivity.class.getName(),
                shadowOf(success).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bookingWithoutAnAddressIsRefused() {
        JsonArray addresses = server.getStore().list("addresses");
        for (int i = addresses.size() - 1; i >= 0; i--) {
            if ("1".equals(addresses.get(i).getAsJsonObject().get("userId").getAsString())) {
                addresses.remove(i);
            }
        }
        int before = server.getStore().list("recoveryOrders").size();
        MyRecycleActivity form = openForm();
        tap(form.confirmBtn);
        assertEquals("请先添加地址", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.getStore().list("recoveryOrders").size());
        assertEquals(null, shadowOf(form).getNextStartedActivity());
    }
}
