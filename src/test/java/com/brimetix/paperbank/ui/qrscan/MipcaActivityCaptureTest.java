/*
 * Tests the QR scanner screen. A decoded code goes to the server together with the device's
 * location fix, and the reply decides what the screen does next: open the delivery screen, return
 * the code and fix to an h5 caller, fall back to manual IMEI input, or open an outage page. Before
 * each test the user logs in and the fix is set near a machine. The open helper grants fine
 * location so the capture fragment is added, and scan feeds the code straight to that fragment.
 * Afterwards the server's store is read back for machine state and shred orders.
 */
package com.brimetix.paperbank.ui.qrscan;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.brimetix.paperbank.R;
import com.brimetix.paperbank.ServerTestBase;
import com.brimetix.paperbank.bean.ScanResultBean;
import com.brimetix.paperbank.stubserver.Store;
import com.brimetix.paperbank.ui.WebViewActivity;
import com.brimetix.paperbank.ui.shredder.ActivityInputImei;
import com.brimetix.paperbank.ui.shredder.ActivityShredderNew;
import com.google.gson.JsonObject;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MipcaActivityCaptureTest extends ServerTestBase {

    /**
     * The test application, used to build intents and to grant permissions through its shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void loggedInBesideTheMachine() {
        logIn();
        // This fix stays in force until a test sets another, so later scans in the same test reuse
        // it unless it is replaced.
        AMapLocationClient.setDeviceFix(new AMapLocation(39.9961, 116.4701));
    }

    private MipcaActivityCapture open(Intent intent) {
        // Granting before the screen opens lets it add its capture fragment.
        // deniedLocationClosesTheScanner skips the grant and so finds no fragment.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        return open(MipcaActivityCapture.class, intent);
    }

    /** The camera stand-in reads the code; the location fix and the server's reply follow. */
    private static void scan(MipcaActivityCapture activity, String code) {
        ((CaptureFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_my_container)).handleDecode(code);
        // Runs the queued main-looper work so the server's reply and any navigation it causes are
        // finished before the assertions.
        idle();
    }

    private JsonObject machine(String imei) {
        // Finds the machine by imei in the store's shredders list. Its stateName reflects changes
        // the server made because of a scan.
        return Store.find(server.getStore().list("shredders"), "imei", imei);
    }

    @Test
    public void scanStartsTheMachineAndOpensTheDelivery() {
        MipcaActivityCapture activity = open(new Intent(app, MipcaActivityCapture.class));
        scan(activity, "https://example.com/d?type=2&sn=860000000001");

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityShredderNew.class.getName(), next.getComponent().getClassName());
        ScanResultBean scanned = JSON.parseObject(next.getStringExtra("Scan_Data"), ScanResultBean.class);
        assertEquals("860000000001", scanned.getData().getImei());
        assertEquals("1", scanned.getData().getState());
        // The scanner finishes itself after handing off, so going back does not return to it.
        assertTrue(activity.isFinishing());
        // The server started the machine for user 1: it is busy for anyone else now.
        assertEquals("使用中", machine("860000000001").get("stateName").getAsString());
        assertEquals("1", server.getStore().list("shredOrders").get(0).getAsJsonObject().get("userId").getAsString());
    }

    @Test
    public void h5ModeReturnsCodeAndFixToTheCaller() throws Exception {
        MipcaActivityCapture activity = open(new Intent(app, MipcaActivityCapture.class).putExtra("webType", "h5"));
        // In h5 mode the manual-input button is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.input_img).getVisibility());
        scan(activity, "https://example.com/d?type=2&sn=860000000001");

        ShadowActivity shadow = shadowOf(activity);
        // The result uses code 1 and carries its payload under key json inside a bundle extra
        // named bundle. The coordinates come back as the same strings that were given to
        // setDeviceFix.
        assertEquals(1, shadow.getResultCode());
        JSONObject json = new JSONObject(shadow.getResultIntent().getBundleExtra("bundle").getString("json"));
        assertEquals("860000000001", json.getString("imei"));
        assertEquals("39.9961", json.getString("latitude"));
        assertEquals("116.4701", json.getString("longitude"));
        assertTrue(activity.isFinishing());
        // In h5 mode nothing is started and no shred order is created: the scan is only reported
        // back to the caller.
        assertNull(shadow.getNextStartedActivity());
        assertEquals(0, server.getStore().list("shredOrders").size());
    }

    @Test
    public void refusedScansFallBackToManualInputOrOutagePage() {
        // An unknown code and a fix far from the machine are refused: manual input opens instead.
        MipcaActivityCapture activity = open(new Intent(app, MipcaActivityCapture.class));
        scan(activity, "https://example.com/d?type=2&sn=869999999999");
        // The unknown serial is refused with the location hint toast even though the fix is near a
        // machine.
        assertEquals("请检查位置信息是否开启", ShadowToast.getTextOfLatestToast());
        assertEquals(ActivityInputImei.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A fix in another city is refused as well, even with a known serial. The machine then
        // stays in its normal state and is not started.
        AMapLocationClient.setDeviceFix(new AMapLocation(31.23, 121.47));
        activity = open(new Intent(app, MipcaActivityCapture.class));
        scan(activity, "https://example.com/d?type=2&sn=860000000001");
        assertEquals(ActivityInputImei.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("正常", machine("860000000001").get("stateName").getAsString());

        // A machine under outage (status 9) opens its outage page.
        AMapLocationClient.setDeviceFix(new AMapLocation(39.9701, 116.4901));
        activity = open(new Intent(app, MipcaActivityCapture.class));
        scan(activity, "https://example.com/d?type=2&sn=860000000004");
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The outage page address arrives as the url extra of the web screen.
        assertEquals("https://example.com/outage.html", page.getStringExtra("url"));
        // Neither the refused scans nor the outage scan create a shred order.
        assertEquals(0, server.getStore().list("shredOrders").size());
    }

    @Test
    public void deniedLocationClosesTheScanner() {
        // The activity is built without the permission grant, so no fragment is added. A denial
        // for request code 100 then shows the toast and finishes the screen.
        MipcaActivityCapture activity = Robolectric.buildActivity(MipcaActivityCapture.class,
                new Intent(app, MipcaActivityCapture.class)).setup().get();
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.fl_my_container));
        activity.onRequestPermissionsResult(100, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("打开定位权限失败，无法启动碎纸机", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
