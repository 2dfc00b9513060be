package com.brimetix.paperbank;

import com.brimetix.paperbank.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        for (String[] f : new String[][]{{"com.brimetix.paperbank.utils.AppUtils", "lastToastSeconds"},
                {"com.brimetix.paperbank.utils.ClickThrottle", "lastClickTime"}}) {
            java.lang.reflect.Field time = Class.forName(f[0]).getDeclaredField(f[1]);
            time.setAccessible(true);
            time.setLong(null, 0L);
        }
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

    protected static void idle() {
        shadowOf(getMainLooper()).idle();
    }
}
