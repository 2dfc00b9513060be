/*
 * Walks the older shredder screen through a whole session under Robolectric. The screen is opened
 * from ActivityScanResult's start button, stopped to weigh, waited on until the weighing result is
 * in, shared, then restarted for a second delivery. After each delivery the test server's store
 * must show 26 more points for user 1, and two shred orders at the end.
 */
package com.brimetix.paperbank.ui.shredder;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.brimetix.paperbank.R;
import com.brimetix.paperbank.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ActivityShredderTest extends ServerTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The screen polls from a java.util.Timer (real time, every 5 s): waits up to 30 s. */
    private static void awaitVisible(Activity activity, int id) throws InterruptedException {
        // 600 rounds of 50 ms make the 30 s limit. Sleeping gives the timer's own thread real time
        // to run, and idle() then runs whatever reached the main looper.
        for (int i = 0; i < 600 && activity.findViewById(id).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            idle();
        }
        // Repeated after the loop so that a timeout fails the test instead of passing quietly.
        assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
    }

    private int points() {
        return server.getStore().userById("1").get("point").getAsInt();
    }

    @Test
    public void shredWeighEarnShareAndGoOn() throws Exception {
        // points() reads user 1, so the balance checks hold only while this default login is that
        // user.
        logIn();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Matches the coordinates sent with machine 860000000001 in the scan data below.
        AMapLocationClient.setDeviceFix(new AMapLocation(39.9961, 116.4701));
        // Opened as ActivityScanResult goes on after its start button.
        ActivityScanResult result = Robolectric.buildActivity(ActivityScanResult.class, new Intent(app, ActivityScanResult.class)
                .putExtra(ActivityScanResult.EXTRA_SCAN_DATA, scanData("860000000001", 39.9961, 116.4701))).setup().get();
        result.findViewById(R.id.scan_result_btn).performClick();
        idle();
        ActivityShredder activity = Robolectric.buildActivity(ActivityShredder.class,
                shadowOf(result).getNextStartedActivity()).setup().get();
        assertEquals("设备编号：860000000001", text(activity, R.id.shredder_ieme));
        assertEquals("正在粉碎中…", text(activity, R.id.shredder_desc));

        // "Finish": the machine stops and weighs; the weigh result is polled until it is in.
        activity.findViewById(R.id.shredder_finish_btn).performClick();
        // Runs the stop request so the text has switched to weighing before the wait begins.
        idle();
        assertEquals("正在称重…", text(activity, R.id.shredder_desc));
        awaitVisible(activity, R.id.shredder_share);
        assertEquals("本次投递 2500.0 克，获得 25 积分", text(activity, R.id.shredder_desc));
        assertEquals(View.GONE, activity.findViewById(R.id.shredder_finish_btn).getVisibility());
        assertEquals(1280 + 26, points());

        // Sharing goes through the Umeng stand-in, which finds no WeChat client here.
        activity.findViewById(R.id.shredder_share).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.share_wechat).performClick();
        idle();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());

        // "Go on": after a location fix the machine starts again, and a second delivery follows.
        activity.findViewById(R.id.shredder_btn_right).performClick();
        idle();
        assertEquals("正在粉碎中…", text(activity, R.id.shredder_desc));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.shredder_finish_btn).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.shredder_btn_lin).getVisibility());
        activity.findViewById(R.id.shredder_finish_btn).performClick();
        idle();
        // The button row coming back marks the second weighing as done, so the balance can then be
        // checked.
        awaitVisible(activity, R.id.shredder_btn_lin);
        assertEquals(1280 + 2 * 26, points());
        // One order for each delivery.
        assertTrue(server.getStore().list("shredOrders").size() == 2);
    }
}
