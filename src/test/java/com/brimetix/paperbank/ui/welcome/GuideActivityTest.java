/*
 * Checks the first-run guide pager, started as WelcomeActivity would start it. It stores the
 * passed version code, shows four pages and opens login marked First_Join from its last page;
 * skipping with a stored user id opens the main screen.
 */
package com.brimetix.paperbank.ui.welcome;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.ui.account.ActivityLogin;
import com.brimetix.paperbank.ui.account.LoginScreenTestBase;
import com.brimetix.paperbank.ui.main.MainActivity;
import com.brimetix.paperbank.utils.UserPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GuideActivityTest extends LoginScreenTestBase {

    /** Started as WelcomeActivity starts it, with the installed versionCode. */
    private static GuideActivity launch() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuideActivity.class)
                .putExtra(WelcomeActivity.VERSION_CODE_KEY, 1);
        return Robolectric.buildActivity(GuideActivity.class, intent).setup().get();
    }

    @Test
    public void pagingToTheLastPageAndTappingItOpensLogin() {
        GuideActivity activity = launch();
        assertEquals(1, UserPrefs.getVersionCode(context));
        ViewPager pager = (ViewPager) activity.findViewById(R.id.guide_viewpager);
        assertEquals(4, pager.getAdapter().getCount());
        // Pages 1 to 3 in turn, idling after each so the pager settles on the new page.
        for (int page = 1; page < 4; page++) {
            pager.setCurrentItem(page);
            idle();
        }
        View last = null;
        // Keeps the last laid-out child that has a click listener and takes it as the final page;
        // with none, last stays null and the click throws.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) {
                last = pager.getChildAt(i);
            }
        }
        last.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityLogin.class.getName(), next.getComponent().getClassName());
        assertEquals("First_Join", next.getStringExtra("Is_First"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void skipWithAStoredUserOpensMain() {
        // A stored user id is what sends skip to the main screen.
        UserPrefs.setUserId(context, "1");
        GuideActivity activity = launch();
        activity.findViewById(R.id.jump_tv).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
