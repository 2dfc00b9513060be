/*
 * Tests the settings screen, and the about and account-cancellation screens reached from it, as
 * logged-in user 1. Each test builds SetUpActivity from a plain intent through open, taps entries,
 * and reads the started intents, toasts and dialogs through Robolectric shadows. The AppUtils
 * toast throttle is reset before each test, and again wherever two toasts must both show within
 * one test.
 */
package com.brimetix.paperbank.ui.my;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.ServerTestBase;
import com.brimetix.paperbank.ui.WebViewActivity;
import com.brimetix.paperbank.ui.account.ActivityLogin;
import com.brimetix.paperbank.utils.AppUtils;
import com.brimetix.paperbank.utils.UserPrefs;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SetUpActivityTest extends ServerTestBase {
    /**
     * Application context, set before each test and used for the cache directory and UserPrefs.
     */
    private Context context;

    @Before
    public void loggedIn() {
        context = RuntimeEnvironment.getApplication();
        logIn();
        // Toasts closer than two seconds apart are dropped by AppUtils.showToast.
        ReflectionHelpers.setStaticField(AppUtils.class, "lastToastSeconds", 0L);
    }

    private SetUpActivity open() {
        return Robolectric.buildActivity(SetUpActivity.class, new Intent(context, SetUpActivity.class)).setup().get();
    }

    /** Taps the view; idling lets ButterKnife take the next tap. */
    private static void tap(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Takes the next started intent off the activity's queue and returns its class name, so each
     * call sees the following start; if nothing was started, getComponent is called on null.
     */
    private static String startedClass(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void versionAndCacheLabelsThenClearingTheCache() throws IOException {
        // Writes 2048 bytes into the cache directory before the screen opens, so the size it
        // computes on start is known.
        File cached = new File(context.getCacheDir(), "image.cache");
        FileOutputStream out = new FileOutputStream(cached);
        out.write(new byte[2048]);
        out.close();
        SetUpActivity activity = open();

        assertEquals("1.0", activity.mVersionRight.getText().toString());
        // 2048 bytes show as 2.00KB: units of 1024 bytes with two decimals.
        assertEquals("2.00KB", activity.mCacheRight.getText().toString());

        activity.findViewById(R.id.rl_clear_cache).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.sure).performClick();
        idle();

        assertEquals("清除缓存成功！", ShadowToast.getTextOfLatestToast());
        // An emptied cache shows as 0KB with no decimals, and the file is gone.
        assertEquals("0KB", activity.mCacheRight.getText().toString());
        assertTrue(!cached.exists());
        // Confirming also closes the dialog.
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void entriesOpenTheirScreens() {
        SetUpActivity activity = open();

        // Each tap is followed by startedClass, which removes that intent so the next assertion
        // reads the next start.
        tap(activity, R.id.rl_feedback);
        assertEquals(SuggestionActivity.class.getName(), startedClass(activity));
        tap(activity, R.id.rl_change_password);
        assertEquals(ModifyPasswordActivity.class.getName(), startedClass(activity));
        tap(activity, R.id.cancellation_rl);
        assertEquals(CancellationActivity.class.getName(), startedClass(activity));
        tap(activity, R.id.rl_about_us);
        Intent about = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), about.getComponent().getClassName());
        // The about entry opens the shared web screen and names the page through its title extra.
        assertEquals("关于我们", about.getStringExtra("title"));
    }

    @Test
    public void aboutShowsVersionAndOpensTheAgreement() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class,
                new Intent(context, AboutUsActivity.class)).setup().get();

        // The about screen shows the same version name as the settings screen, prefixed with V.
        assertEquals("V1.0", ((android.widget.TextView) about.findViewById(R.id.screen_about_version_tv)).getText().toString());
        about.findViewById(R.id.screen_about_agreement_rl).performClick();
        Intent page = shadowOf(about).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("纸搬客用户协议", page.getStringExtra("title"));
    }

    @Test
    public void cancellationNeedsTheTickThenSignsOut() {
        SetUpActivity settings = open();
        settings.findViewById(R.id.cancellation_rl).performClick();
        CancellationActivity activity = Robolectric.buildActivity(CancellationActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();

        activity.findViewById(R.id.screen_cancellation_btn).performClick();
        // Without the tick, the button only shows a toast and starts nothing.
        assertEquals("请阅读注销须知后勾选同意", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        ((CheckBox) activity.findViewById(R.id.screen_cancellation_cb)).setChecked(true);
        activity.findViewById(R.id.screen_cancellation_btn).performClick();
        // The refusal toast was shown moments ago, so the throttle is reset again; otherwise the
        // sign-out toast would be dropped.
        ReflectionHelpers.setStaticField(AppUtils.class, "lastToastSeconds", 0L);
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        idle();

        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        // Signing out leaves empty strings for the stored name and id and starts the login screen.
        assertEquals("", UserPrefs.getUserName(context));
        assertEquals("", UserPrefs.getUserId(context));
        assertEquals(ActivityLogin.class.getName(), startedClass(activity));
    }
}
