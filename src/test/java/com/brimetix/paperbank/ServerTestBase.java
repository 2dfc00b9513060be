package com.brimetix.paperbank;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.LocationManager;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.brimetix.paperbank.stubserver.StubServer;
import com.brimetix.paperbank.utils.AppUtils;
import com.brimetix.paperbank.utils.ClickThrottle;
import com.brimetix.paperbank.utils.UserPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the server stand-in in-process on a free port, points the app at it through the
 * "paperbank.server" setting, and runs RxJava's io and main schedulers in the calling thread.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer();
        server.start(0);
        System.setProperty("paperbank.server", server.getBaseUrl());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    /**
     * ButterKnife's click debouncer is static: a click whose re-enabling post was never run (the
     * looper is reset between tests) would swallow every ButterKnife click of the next test.
     */
    @Before
    public void enableButterKnifeClicks() throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * AppUtils.showToast drops a toast within 2 s (wall clock) of the last one and ClickThrottle
     * a click within 800 ms of the last; their static times would swallow the next test's first.
     */
    @Before
    public void resetToastAndClickThrottles() throws Exception {
        resetThrottles();
    }

    private static void resetThrottles() {
        ReflectionHelpers.setStaticField(AppUtils.class, "lastToastSeconds", 0L);
        ReflectionHelpers.setStaticField(ClickThrottle.class, "lastClickTime", 0L);
    }

    @After
    public void stopServer() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        System.clearProperty("paperbank.server");
        server.stop();
    }

    /** Turns the shown views/picker DatePickerDialog's year and month wheels and taps "确定". */
    protected static void pickYearMonth(int year, int month) {
        java.util.List<android.view.View> views = new java.util.ArrayList<>();
        views.add(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView());
        java.util.List<android.widget.NumberPicker> wheels = new java.util.ArrayList<>();
        android.view.View confirm = null;
        for (int i = 0; i < views.size(); i++) {
            android.view.View v = views.get(i);
            if (v instanceof android.widget.NumberPicker) {
                wheels.add((android.widget.NumberPicker) v);
            } else if (v instanceof android.view.ViewGroup) {
                for (int j = 0; j < ((android.view.ViewGroup) v).getChildCount(); j++) {
                    views.add(((android.view.ViewGroup) v).getChildAt(j));
                }
            } else if (v instanceof android.widget.TextView && "确定".contentEquals(((android.widget.TextView) v).getText())) {
                confirm = v;
            }
        }
        wheels.get(0).setValue(year);
        wheels.get(1).setValue(month);
        confirm.performClick();
        idle();
    }

    /**
     * The "Scan_Data" extra the scan screens pass on: the server's reply, as fastjson text, to a
     * scan of the machine imei at lat/lng by the stored user (a scan of a free machine starts it).
     */
    protected static String scanData(String imei, double lat, double lng) {
        return com.alibaba.fastjson.JSON.toJSONString(com.brimetix.paperbank.http.ApiClient.getService().queryDevice(
                new com.brimetix.paperbank.request.ScanRequest(imei, null, String.valueOf(lat), String.valueOf(lng)).build()).blockingFirst());
    }

    /** The seeded user 13800000001 (id 1) logged in: user name and user id stored, as the app reads them. */
    protected static void logIn() {
        logIn("13800000001", "1");
    }

    protected static void logIn(String userName, String userId) {
        Application app = RuntimeEnvironment.getApplication();
        UserPrefs.setUserName(app, userName);
        UserPrefs.setUserId(app, userId);
    }

    /** Starts the screen with the intent, as the app starts it, and runs what it starts. */
    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    protected static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Taps a view whose handler drops taps within 800 ms of the last (ClickThrottle): as a person tapping later. */
    protected static void tapLater(View view) {
        resetThrottles();
        view.performClick();
        idle();
    }

    /** WeChat (com.tencent.mm) installed, as the WeChat sign-in and binding check for. */
    protected static void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** Location permissions granted, GPS on and the device (the AMap stand-in's fix) at lat, lng. */
    protected static void locateAt(double lat, double lng) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        AMapLocationClient.setDeviceFix(new AMapLocation(lat, lng));
    }

    /** The text of the TextView id on the screen. */
    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The row at position of the list, laid out. */
    protected static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The list listId on page of the screen's recoder_viewpager, laid out. */
    protected static RecyclerView pageList(FragmentActivity activity, int page, int listId) {
        android.support.v4.app.Fragment fragment = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.recoder_viewpager + ":" + page);
        RecyclerView list = fragment.getView().findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    protected static void idle() {
        shadowOf(getMainLooper()).idle();
    }
}
