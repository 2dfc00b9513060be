/*
 * Opens the delivery detail screen for a record id, passed in the Id extra as the record list
 * passes it. It checks the fields shown for a record owned by user 1 and the refusal of a record
 * owned by another user.
 */
package com.brimetix.paperbank.ui.my;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.ServerTestBase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class ShredderRecordDetailActivityTest extends ServerTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void loggedIn() {
        logIn();
    }

    /** Opened as ShredderRecordActivity opens it for a tapped record. */
    private Activity open(String id) {
        return open(ShredderRecordDetailActivity.class,
                new Intent(app, ShredderRecordDetailActivity.class).putExtra("Id", id));
    }

    @Test
    public void showsOneDelivery() {
        // h12 is the newest record of the month picked in the list test.
        Activity activity = open("h12");
        assertEquals("望京花园", text(activity, R.id.communityName));
        assertEquals("2024-03-12 10:00:00", text(activity, R.id.time));
        assertEquals("碎纸2.2kg", text(activity, R.id.deliver_tv));
        assertEquals("22", text(activity, R.id.point_tv));
        assertEquals("1", text(activity, R.id.levelPoint));
        // This record hides channelpoint_ll and shows tejia_img.
        assertEquals(View.GONE, activity.findViewById(R.id.channelpoint_ll).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tejia_img).getVisibility());
    }

    @Test
    public void anotherUsersRecordIsRefused() {
        Activity activity = open("h13");
        // Another user's record is refused with a toast, and the fields stay empty.
        assertEquals("未找到该投递记录", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(activity, R.id.deliver_tv));
    }
}
