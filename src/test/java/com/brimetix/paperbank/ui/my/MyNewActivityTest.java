/*
 * Checks the "my" home screen. With a session, it shows the user's nickname, member tier and badge
 * count, and each entry row starts its own screen. The first test also posts a "quit" DisplayText
 * on the default EventBus, which must finish the activity. The second expires the session before
 * the screen loads; the screen must then clear the stored user name and start the login screen
 * from the application context.
 */
package com.brimetix.paperbank.ui.my;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.ServerTestBase;
import com.brimetix.paperbank.address.DisplayText;
import com.brimetix.paperbank.ui.account.ActivityLogin;
import com.brimetix.paperbank.utils.UserPrefs;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyNewActivityTest extends ServerTestBase {

    @Test
    public void showsUserBannerAndOpensEntries() {
        logIn();
        MyNewActivity activity = open(MyNewActivity.class);

        assertEquals("纸搬客小王", ((TextView) activity.findViewById(R.id.my_nick_name)).getText().toString());
        // Tier name and badge count come from the seeded user and that user's two badges.
        assertEquals("铜纸手", ((TextView) activity.findViewById(R.id.member_tv)).getText().toString());
        assertEquals("2个徽章", ((TextView) activity.findViewById(R.id.badgeNum_tv)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.banner_rl).getVisibility());

        // entries and screens are parallel arrays: clicking entries[i] must start screens[i],
        // checked one at a time through getNextStartedActivity.
        int[] entries = {R.id.mywz_rl, R.id.my_message_rel, R.id.my_info_img, R.id.my_address_rel, R.id.enter_member_tv};
        Class<?>[] screens = {MyBadgeActivity.class, MessageCenterActivity.class, MyInfoActivity.class,
                MyAddressActivity.class, MembersActivity.class};
        for (int i = 0; i < entries.length; i++) {
            activity.findViewById(entries[i]).performClick();
            idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // The address entry opens the address list with "which" set to "0".
            if (screens[i] == MyAddressActivity.class) {
                assertEquals("0", next.getStringExtra("which"));
            }
        }

        EventBus.getDefault().post(new DisplayText("quit"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void expiredSessionSignsOut() {
        logIn();
        // Expiring the session for this phone number makes the server reject the screen's first
        // request.
        server.expireSession("13800000001");
        Robolectric.buildActivity(MyNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyNewActivity.class)).setup();
        idle();
        // The login screen is started from the application, not the activity, so it is read from
        // the application's shadow.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivityLogin.class.getName(), next.getComponent().getClassName());
        assertEquals("", UserPrefs.getUserName(RuntimeEnvironment.getApplication()));
    }
}
