/*
 * Tests the screen shown after a machine code is scanned. It reads the scan data JSON from its
 * extra. A working machine shows status, number and full address, and continuing stores a shred
 * order and passes the same scan data on. A faulty machine disables continuing and offers a repair
 * report that is stored on the server.
 */
package com.brimetix.paperbank.ui.shredder;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.ServerTestBase;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ActivityScanResultTest extends ServerTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void loggedIn() {
        logIn();
    }

    /**
     * Passes the scan data under the screen's own extra key; setup takes the screen through
     * resume.
     */
    private ActivityScanResult open(String scanData) {
        Intent intent = new Intent(app, ActivityScanResult.class).putExtra(ActivityScanResult.EXTRA_SCAN_DATA, scanData);
        return Robolectric.buildActivity(ActivityScanResult.class, intent).setup().get();
    }

    @Test
    public void workingMachineShowsWhereItIsAndGoesOnToShredding() {
        String scanned = scanData("860000000001", 39.9961, 116.4701);
        ActivityScanResult activity = open(scanned);
        assertEquals("正常运行", text(activity, R.id.scan_result_tv));
        assertEquals("860000000001", text(activity, R.id.scan_result_number_tv));
        // The address is province, city, district and street joined without separators.
        assertEquals("北京市北京市朝阳区望京街1号", text(activity, R.id.scan_result_address));
        // For a working machine the repair entry is INVISIBLE, so it is hidden but still takes its
        // space.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.scan_result_repaire).getVisibility());

        activity.findViewById(R.id.scan_result_btn).performClick();
        idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityShredder.class.getName(), next.getComponent().getClassName());
        // The scan data string reaches ActivityShredder unchanged. The stored order for this
        // machine starts with state 0.
        assertEquals(scanned, next.getStringExtra(ActivityScanResult.EXTRA_SCAN_DATA));
        assertTrue(activity.isFinishing());
        JsonObject order = server.getStore().list("shredOrders").get(0).getAsJsonObject();
        assertEquals("860000000001", order.get("imei").getAsString());
        assertEquals(0, order.get("state").getAsInt());
    }

    @Test
    public void faultyMachineOffersARepairReportOnly() {
        ActivityScanResult activity = open(scanData("860000000003", 39.97, 116.49));
        assertEquals("运行状态：该设备故障", text(activity, R.id.scan_result_tv));
        // A faulty machine disables continuing, and opening the screen stores no order.
        assertFalse(activity.findViewById(R.id.scan_result_btn).isEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.scan_result_repaire).getVisibility());
        assertEquals(0, server.getStore().list("shredOrders").size());

        // Reporting a repair shows a dialog and adds a deviceRepairs row with this machine's
        // number.
        activity.findViewById(R.id.scan_result_repaire).performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("860000000003", server.getStore().list("deviceRepairs").get(0).getAsJsonObject().get("imei").getAsString());
    }
}
