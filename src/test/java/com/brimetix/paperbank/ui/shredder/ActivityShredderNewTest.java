/*
 * Drives the newer shredder screen under Robolectric against the test server. Each test starts
 * logged in as user 1, with fine location granted and the device placed beside the machines, then
 * opens the screen with scan data. One path follows a free machine from the scanner, through timed
 * polling, to the finish screen, and checks points and machine state in the server store. The
 * other checks how full, busy and faulty machines are refused.
 */
package com.brimetix.paperbank.ui.shredder;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.brimetix.paperbank.R;
import com.brimetix.paperbank.ServerTestBase;
import com.brimetix.paperbank.bean.UserInfoResponse2;
import com.brimetix.paperbank.ui.qrscan.MipcaActivityCapture;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ActivityShredderNewTest extends ServerTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void loggedInBesideTheMachines() {
        logIn("13800000001", "1");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AMapLocationClient.setDeviceFix(new AMapLocation(39.9961, 116.4701));
    }

    /**
     * Builds the screen with the given string as its Scan_Data extra and runs it through setup(),
     * so it is created and resumed before any assertion.
     */
    private ActivityShredderNew open(String scanData) {
        return Robolectric.buildActivity(ActivityShredderNew.class,
                new Intent(app, ActivityShredderNew.class).putExtra("Scan_Data", scanData)).setup().get();
    }

    @Test
    public void deliveryIsPolledUntilWeighedThenSettled() {
        // Opened the way the scanner goes on after a scan of a free machine.
        MipcaActivityCapture scanner = open(MipcaActivityCapture.class);
        ((CaptureFragment) scanner.getSupportFragmentManager().findFragmentById(R.id.fl_my_container))
                .handleDecode("https://example.com/d?type=2&sn=860000000001");
        // Runs the work the decode posted, so the scanner has started the next screen before its
        // intent is read.
        idle();
        ActivityShredderNew activity = open(ActivityShredderNew.class,
                shadowOf(scanner).getNextStartedActivity());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.run_scrollView).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.other_rl).getVisibility());
        assertEquals("北京市朝阳区望京花园", text(activity, R.id.cabin_title));
        assertEquals("铜纸手您本次投递将获得5%的碎纸收益", text(activity, R.id.currentProfit_tv));
        assertEquals(10, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        // The order is polled (first after 5 s, then every 3 s) until the server has weighed it.
        Intent finish = null;
        // Ten steps of 3 s give 30 s of looper time, enough for the 5 s first poll and several
        // repeats; if no screen starts, finish stays null and the next assertion throws.
        for (int i = 0; i < 10 && finish == null; i++) {
            // idleFor advances the main looper's clock and runs whatever falls due, so the poll
            // delays pass without real waiting.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
            finish = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(ActivityShredderFinish.class.getName(), finish.getComponent().getClassName());
        UserInfoResponse2.UserInfoData earned = (UserInfoResponse2.UserInfoData) finish.getSerializableExtra("data");
        assertEquals(2500f, earned.getWeight(), 0f);
        assertEquals(25, earned.getPoint());
        assertEquals("26", earned.getTotalPoint());
        assertTrue(activity.isFinishing());
        // The stored balance grows by 26, the totalPoint above, not by the 25 points of this
        // delivery.
        assertEquals(1280 + 26, server.getStore().userById("1").get("point").getAsInt());
        assertEquals("正常", server.getStore().list("shredders").get(0).getAsJsonObject().get("stateName").getAsString());
    }

    @Test
    public void fullBusyOrFaultyMachineSaysWhy() {
        ActivityShredderNew activity = open(scanData("860000000002", 39.9961, 116.4702));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.other_rl).getVisibility());
        assertEquals("回收桶已满...", text(activity, R.id.shredder_state));
        activity.findViewById(R.id.shredder_repair_tv).performClick();
        assertTrue(activity.isFinishing());

        // Machine 1 runs for user 2: user 1 finds it busy.
        logIn("13800000002", "2");
        // Called for its effect under user 2's session; the returned string is discarded.
        scanData("860000000001", 39.9961, 116.4701);
        logIn("13800000001", "1");
        activity = open(scanData("860000000001", 39.9961, 116.4701));
        assertEquals("设备运行中...", text(activity, R.id.shredder_state));
        assertEquals("确定", text(activity, R.id.shredder_repair_tv));

        // A faulty machine offers a repair report.
        AMapLocationClient.setDeviceFix(new AMapLocation(39.97, 116.49));
        activity = open(scanData("860000000003", 39.97, 116.49));
        assertEquals("设备故障...", text(activity, R.id.shredder_state));
        assertEquals("设备编号：860000000003", text(activity, R.id.shredder_number));
        activity.findViewById(R.id.shredder_repair_tv).performClick();
        // Lets the repair request answer before the toast is read.
        idle();
        assertEquals("报修成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertEquals("860000000003", server.getStore().list("deviceRepairs").get(0).getAsJsonObject().get("imei").getAsString());
        // The three refused screens must not add shred orders; the store holds exactly one.
        assertEquals(1, server.getStore().list("shredOrders").size());
    }
}
