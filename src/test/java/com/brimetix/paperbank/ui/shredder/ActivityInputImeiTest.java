/*
 * Tests entering a machine number by hand. Before each test, the user is logged in, the location
 * client is fixed at the same coordinates used for machine 860000000001, and fine location is
 * granted. A known number starts the new-shredder screen with the machine's scan data as JSON,
 * finishes the screen and stores an order for user 1. A blank number is refused on the device and
 * an unknown one by the server, and neither stores an order.
 */
package com.brimetix.paperbank.ui.shredder;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.brimetix.paperbank.R;
import com.brimetix.paperbank.ServerTestBase;
import com.brimetix.paperbank.bean.ScanResultBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ActivityInputImeiTest extends ServerTestBase {

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityInputImei activity;

    @Before
    public void openBesideTheMachine() {
        logIn();
        AMapLocationClient.setDeviceFix(new AMapLocation(39.9961, 116.4701));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // MipcaActivityCapture's "input" button starts it with a plain intent.
        activity = Robolectric.buildActivity(ActivityInputImei.class, new Intent(app, ActivityInputImei.class)).setup().get();
    }

    /**
     * Fills the number field, checks that the text has enabled the button, clicks it and idles.
     * The button is returned so a caller can check it after a failed request.
     */
    private View submit(String imei) {
        ((EditText) activity.findViewById(R.id.input_imei_edit)).setText(imei);
        View button = activity.findViewById(R.id.input_imei_rel);
        assertTrue(button.isEnabled());
        button.performClick();
        idle();
        return button;
    }

    @Test
    public void knownImeiGoesOnLikeAScan() {
        submit("860000000001");

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityShredderNew.class.getName(), next.getComponent().getClassName());
        // The Scan_Data extra is JSON that parses back into a ScanResultBean holding the machine's
        // address.
        ScanResultBean scanned = JSON.parseObject(next.getStringExtra("Scan_Data"), ScanResultBean.class);
        assertEquals("望京街1号", scanned.getData().getAddress());
        // The screen closes after handing on. The new order row belongs to the logged-in user 1.
        assertTrue(activity.isFinishing());
        assertEquals("1", server.getStore().list("shredOrders").get(0).getAsJsonObject().get("userId").getAsString());
    }

    @Test
    public void blankOrUnknownImeiIsRefused() throws InterruptedException {
        // Twelve blanks enable the button but trim to nothing: refused before any request.
        View button = submit("            ");
        assertEquals("设备号不能为空", ShadowToast.getTextOfLatestToast());
        // The progress view stays hidden, showing that no request was sent.
        assertEquals(View.GONE, activity.findViewById(R.id.input_imei_pro).getVisibility());

        // An unknown number: the server's message, and the button is back for another try.
        Thread.sleep(2000); // AppUtils.showToast drops a toast within 2 s (wall clock) of the last
        submit("869999999999");
        assertEquals("未找到该设备", ShadowToast.getTextOfLatestToast());
        // After the server's refusal, the button is enabled again and the prompt is back. Nothing
        // starts and no order is stored.
        assertTrue(button.isEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.input_imei_tv).getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(0, server.getStore().list("shredOrders").size());
    }
}
