/*
 * Tests the home screen for a logged-in user at a fixed location. The Before method logs in, sets
 * the location and gives the app a store channel in its meta-data, which the version check reads.
 * The tests cover points and level, notices, nearby cabin markers, the navigation chooser and the
 * link to cabin detail. They also cover the update dialog and APK download for a newer version,
 * and its absence when the versions match. shownDialogWith finds a dialog by a view id it
 * contains.
 */
package com.brimetix.paperbank.ui.main;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.Marker;
import com.brimetix.paperbank.R;
import com.brimetix.paperbank.ServerTestBase;
import com.brimetix.paperbank.bean.CabinInfo;
import com.brimetix.paperbank.utils.ClickThrottle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends ServerTestBase {

    @Before
    public void logInAndLocate() {
        Application app = RuntimeEnvironment.getApplication();
        logIn();
        locateAt(39.9990, 116.4700);
        // the channel a store build declares (UMENG_CHANNEL meta-data); the version check needs it
        android.os.Bundle metaData = new android.os.Bundle();
        // Set on the package info Robolectric serves, so the app reads it as it would from its
        // manifest.
        metaData.putString("UMENG_CHANNEL", "xiaomi");
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
    }

    @After
    public void forgetFix() {
        // Clears the static device fix so it doesn't carry into later tests.
        AMapLocationClient.setDeviceFix(null);
    }

    private MainActivity startHome() {
        return open(MainActivity.class);
    }

    @Test
    public void homeShowsUserNoticesAndNearbyCabins() {
        MainActivity activity = startHome();

        assertEquals("1330", activity.pointTv.getText().toString());
        assertEquals("铜纸手", activity.levelNameTv.getText().toString());
        // Two notices come from the server for user 1.
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());
        // The rank dialog, shown on start, is found by its image view.
        assertNotNull(shownDialogWith(R.id.rank_img));
        List<Marker> markers = activity.mMapView.getMap().getMapScreenMarkers();
        // Two markers for the two cabins near the set location.
        assertEquals(2, markers.size());

        // Resets the click throttle so the marker tap is accepted.
        ReflectionHelpers.setStaticField(ClickThrottle.class, "lastClickTime", 0L);
        activity.mMapView.getMap().clickMarker(markers.get(0));
        assertEquals(View.VISIBLE, activity.cabin_addreee_rl.getVisibility());
        assertEquals("望京花园", activity.cabinAddressTv.getText().toString());
        // The selected cabin's card opens with its three bins.
        assertEquals(3, activity.deviceRecycler.getAdapter().getItemCount());

        tapLater(activity.daohangImg);
        PopupWindow chooser = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Picking the map app in the chooser popup starts a route intent.
        tapLater(chooser.getContentView().findViewById(R.id.map_baidu));
        Intent route = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, route.getAction());
        // Origin is the fix from locateAt (39.9990 prints as 39.999); destination is the first
        // cabin's coordinates.
        assertTrue(route.getDataString(), route.getDataString().contains("latlng:39.999,116.47|name:我的位置&destination=latlng:39.9995,116.471"));

        tapLater(activity.cabinDetailTv);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CabinActivityDetail.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the cabin as a serializable extra under "data".
        assertEquals("860000000000001", ((CabinInfo) detail.getSerializableExtra("data")).getCabinNum());
    }

    @Test
    public void newerVersionOffersUpdateAndDownloadsApk() {
        MainActivity activity = startHome();
        // A newer server version opens a dialog showing the version and the reward points.
        View update = shownDialogWith(R.id.version_tv);
        assertEquals("1.1.0", ((android.widget.TextView) update.findViewById(R.id.version_tv)).getText().toString());
        assertEquals("50", ((android.widget.TextView) update.findViewById(R.id.jifen_tv)).getText().toString());

        // Confirming downloads the APK into the app's external downloads directory.
        tapLater(update.findViewById(R.id.confirm_tv));

        File apk = new File(activity.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "paperbank_update.apk");
        // The whole 40000-byte file is written and the progress shows complete.
        assertEquals(40000, apk.length());
        assertEquals("100/100%", ((android.widget.TextView) update.findViewById(R.id.progress_tv)).getText().toString());
        assertEquals(100, ((android.widget.ProgressBar) update.findViewById(R.id.progress_bar)).getProgress());
    }

    @Test
    public void sameVersionOffersNoUpdateAndRewardIsGivenOnce() {
        // Making the server's series number "1" leaves no newer version, so no update dialog.
        server.getStore().data.getAsJsonObject("appVersion").addProperty("seriesNumber", "1");
        startHome();
        assertNull(shownDialogWith(R.id.version_tv));
        // the first start received the version reward (50 points), a second start receives none
        assertEquals(1330, server.getStore().userById("1").get("point").getAsInt());
        // A second start must not change the stored points.
        startHome();
        assertEquals(1330, server.getStore().userById("1").get("point").getAsInt());
    }

    /** The content of a shown dialog that holds a view with this id, or null. */
    private static View shownDialogWith(int id) {
        // Only dialogs still showing count, since dismissed ones stay in the shown list.
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow().getDecorView().findViewById(id) != null) {
                // The decor view is returned so callers can find any view in the dialog.
                return dialog.getWindow().getDecorView();
            }
        }
        return null;
    }
}
