/*
 * Checks the recycling-stats screen for the logged-in user, reading its text views through the
 * activity's fields. A second test expires the session before the screen loads. In that case the
 * stats stay empty, the stored user id is cleared, and the login screen is started from the
 * application context.
 */
package com.brimetix.paperbank.ui.my;

import android.content.Context;
import android.content.Intent;

import com.brimetix.paperbank.ServerTestBase;
import com.brimetix.paperbank.ui.account.ActivityLogin;
import com.brimetix.paperbank.utils.UserPrefs;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MyProtectionActivityTest extends ServerTestBase {
    private Context context;

    @Before
    public void loggedIn() {
        context = RuntimeEnvironment.getApplication();
        logIn();
    }

    @Test
    public void showsProfileAndRecyclingStats() {
        MyProtectionActivity activity = open(MyProtectionActivity.class);

        assertEquals("纸搬客小王", activity.nameTv.getText().toString());
        // The expected stats agree with 57 kg of paper times 0.5 for the money, times 200 for the
        // sheets, and times 0.04 for the water.
        assertEquals("加入纸搬客412天", activity.dayTv.getText().toString());
        assertEquals("23次", activity.deliveryCountTv.getText().toString());
        assertEquals("57公斤", activity.totalWeightTv.getText().toString());
        assertEquals("28.5元", activity.moneyTv.getText().toString());
        assertEquals("0.97棵", activity.treeTv.getText().toString());
        assertEquals("2.28吨", activity.waterTv.getText().toString());
        assertEquals("11400.0张", activity.paperTv.getText().toString());
    }

    @Test
    public void expiredSessionGoesBackToLogin() {
        server.expireSession("13800000001");
        MyProtectionActivity activity = open(MyProtectionActivity.class);

        // With the session refused, the day count is never filled in.
        assertEquals("", activity.dayTv.getText().toString());
        assertEquals("", UserPrefs.getUserId(context));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivityLogin.class.getName(), next.getComponent().getClassName());
    }
}
