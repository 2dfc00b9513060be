/*
 * Opens the my screen for the logged-in user and checks its phone number and point balance. It
 * follows the screens its rows start, and checks that posting a DisplayText of "quit" on the
 * default EventBus finishes it. The points row passes the balance of 1280 on as the "point" extra,
 * and the message row passes "which" as 1.
 */
package com.brimetix.paperbank.ui.my;

import android.content.Intent;
import android.widget.TextView;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.ServerTestBase;
import com.brimetix.paperbank.address.DisplayText;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyActivityTest extends ServerTestBase {

    @Test
    public void showsNameAndPointsAndFinishesOnDisplayText() {
        logIn();
        MyActivity activity = open(MyActivity.class);

        assertEquals("13800000001", ((TextView) activity.findViewById(R.id.tv_tel)).getText().toString());
        // The balance label is the raw point count with the points suffix, the same 1280 that the
        // points row later passes on as text.
        assertEquals("1280积分", ((TextView) activity.findViewById(R.id.jifen_right)).getText().toString());

        activity.findViewById(R.id.rl_jifen).performClick();
        idle();
        Intent points = shadowOf(activity).getNextStartedActivity();
        assertEquals(TixianActivity.class.getName(), points.getComponent().getClassName());
        assertEquals("1280", points.getStringExtra("point"));
        activity.findViewById(R.id.rl_change_info).performClick();
        idle();
        assertEquals(MyInfoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.rl_message).performClick();
        idle();
        assertEquals("1", shadowOf(activity).getNextStartedActivity().getStringExtra("which"));

        EventBus.getDefault().post(new DisplayText("quit"));
        assertTrue(activity.isFinishing());
    }
}
