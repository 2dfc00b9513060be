/*
 * Covers the splash screen's first-run agreement and its routing. The agreement dialog links to
 * two web pages, and its cancel leads to a second dialog that can return to it or close the app;
 * accepting stores the choice and initialises Umeng. Routing then fires from a short timer. It
 * goes to the guide when the installed version code is above the stored one, and otherwise to main
 * or login according to the stored user name and the test server's session check. A stop and
 * return routes again, while a pause alone does not.
 */
package com.brimetix.paperbank.ui.welcome;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.ServerTestBase;
import com.brimetix.paperbank.ui.WebViewActivity;
import com.brimetix.paperbank.ui.account.ActivityLogin;
import com.brimetix.paperbank.ui.main.MainActivity;
import com.brimetix.paperbank.utils.UserPrefs;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WelcomeActivityTest extends ServerTestBase {

    private final Context context = RuntimeEnvironment.getApplication();

    private static WelcomeActivity launch() {
        // Built like the launcher's intent, with the app's package set, so the screen sees a
        // normal launcher start.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.brimetix.paperbank", WelcomeActivity.class.getName());
        return open(WelcomeActivity.class, launcher);
    }

    /** Lets the splash ad stand-in answer and the 100 ms routing timer fire; the started screen. */
    private static Intent routed(Activity activity) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle();
    }

    /**
     * Sets up a returning install: agreement accepted and stored version code 1, equal to the
     * installed one, so no guide and no dialog; an empty user name means there is none.
     */
    private void laterLaunch(String userName) {
        UserPrefs.setAcceptAgreement(context, true);
        UserPrefs.setVersionCode(context, 1);
        UserPrefs.setUserName(context, userName);
    }

    @Test
    public void firstLaunchAgreementThenRoutesOn() {
        WelcomeActivity activity = launch();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());

        click(agreement, R.id.user_agreement_tv);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // Builds the started page to check the title it takes from the intent.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        assertEquals("纸搬客用户协议", web.titleBar.titleText.getText().toString());
        click(agreement, R.id.priva_agreement);
        assertEquals("纸搬客隐私政策", shadowOf(activity).getNextStartedActivity().getStringExtra("title"));
        // Tapping either link leaves the agreement open.
        assertTrue(agreement.isShowing());

        // "cancel" shows the second dialog; its confirm returns to the agreement.
        click(agreement, R.id.cancel_tv);
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertFalse(agreement.isShowing());
        // The second dialog lacks the agreement links, so it is not the first dialog shown again.
        assertNull(privacy.findViewById(R.id.user_agreement_tv));
        click(privacy, R.id.confirm_tv);
        agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());

        click(agreement, R.id.confirm_tv);
        assertTrue(UserPrefs.isAcceptAgreement(context));
        // Umeng is set up by the acceptance.
        assertTrue(UMConfigure.isInitialized());
        // Installed versionCode 1 is newer than the none stored: the guide opens.
        Intent next = routed(activity);
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra(WelcomeActivity.VERSION_CODE_KEY, 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void declineClosesTheApp() {
        WelcomeActivity activity = launch();
        // The first cancel opens the second dialog; cancelling that one too closes the app without
        // routing.
        click(ShadowDialog.getLatestDialog(), R.id.cancel_tv);
        click(ShadowDialog.getLatestDialog(), R.id.cancel_tv);
        assertTrue(activity.isFinishing());
        assertFalse(UserPrefs.isAcceptAgreement(context));
        assertNull(routed(activity));
    }

    @Test
    public void laterLaunchKnownUserOpensMain() {
        laterLaunch("13800000001");
        WelcomeActivity activity = launch();
        assertEquals(MainActivity.class.getName(), routed(activity).getComponent().getClassName());
        // laterLaunch sets only the user name, so the id "1" comes from the routing step.
        assertEquals("1", UserPrefs.getUserId(context));
    }

    @Test
    public void laterLaunchRoutesToGuideOrLogin() {
        // A newer installed version opens the guide before any user check.
        laterLaunch("13800000001");
        // Stored version 0 is below the installed 1, which sends the user to the guide even with a
        // known user.
        UserPrefs.setVersionCode(context, 0);
        assertEquals(GuideActivity.class.getName(), routed(launch()).getComponent().getClassName());

        String login = ActivityLogin.class.getName();
        laterLaunch("");
        assertEquals(login, routed(launch()).getComponent().getClassName());
        // An expired session: code 700.
        laterLaunch("13800000002");
        server.expireSession("13800000002");
        assertEquals(login, routed(launch()).getComponent().getClassName());
        // No server: a network error.
        laterLaunch("13800000001");
        server.stop();
        assertEquals(login, routed(launch()).getComponent().getClassName());
        // A failed check also clears the stored user id.
        assertEquals("", UserPrefs.getUserId(context));
    }

    @Test
    public void resumeWithoutStopDoesNotRouteAgain() {
        laterLaunch("13800000001");
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class,
                new Intent(context, WelcomeActivity.class)).setup();
        // The user leaves and comes back (routing runs again), then a dialog-style screen briefly covers it.
        welcome.pause().stop().restart().start().resume();
        welcome.pause().resume();

        // One start from the launch, one from the return after the stop; the resume without a stop adds none.
        assertEquals(MainActivity.class.getName(), routed(welcome.get()).getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), shadowOf(welcome.get()).getNextStartedActivity().getComponent().getClassName());
        // A third start would have come from the resume without a stop.
        assertNull(shadowOf(welcome.get()).getNextStartedActivity());
    }
}
