package com.brimetix.paperbank.ui.account;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brimetix.paperbank.ServerTestBase;
import com.brimetix.paperbank.R;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The login screen as WelcomeActivity opens it, and the taps and typing of its fragments. The
 * app's click and toast throttles keep the time of the last tap and toast in static fields from
 * System.currentTimeMillis: instrumenting utils makes it follow the test's clock, and each test
 * starts its clock past where the last one ended.
 */
@Config(instrumentedPackages = "com.brimetix.paperbank.utils")
public abstract class LoginScreenTestBase extends ServerTestBase {

    protected final Context context = RuntimeEnvironment.getApplication();
    protected ActivityLogin activity;
    private static long lastTestEnd;

    @Before
    public void continueClock() {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(Math.max(0, lastTestEnd - SystemClock.uptimeMillis()) + 3000));
    }

    @After
    public void keepClock() {
        lastTestEnd = SystemClock.uptimeMillis();
    }

    protected ActivityLogin launchLogin() {
        Intent intent = new Intent(context, ActivityLogin.class);
        activity = Robolectric.buildActivity(ActivityLogin.class, intent).setup().get();
        idle();
        return activity;
    }

    /** The fragment shown in login_frame. */
    protected Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.login_frame);
    }

    protected void type(int id, String text) {
        ((TextView) shown().getView().findViewById(id)).setText(text);
    }

    protected void check(int id) {
        ((CheckBox) shown().getView().findViewById(id)).setChecked(true);
    }

    /**
     * Taps the view, once the app's click throttle and toast throttle (a toast within two
     * seconds of the last is dropped) have passed, and runs what it starts.
     */
    protected void tap(int id) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        shown().getView().findViewById(id).performClick();
        idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The class name of the screen the login screen started last, or null. */
    protected String started() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
