package com.brimetix.paperbank.ui.my;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.ServerTestBase;
import com.brimetix.paperbank.utils.UserPrefs;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class ShredderRecordDetailActivityTest extends ServerTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void loggedIn() {
        UserPrefs.setUserName(app, "13800000001");
        UserPrefs.setUserId(app, "1");
    }

    /** Opened as ShredderRecordActivity opens it for a tapped record. */
    private Activity open(String id) {
        Activity activity = Robolectric.buildActivity(ShredderRecordDetailActivity.class,
                new Intent(app, ShredderRecordDetailActivity.class).putExtra("Id", id)).setup().get();
        idle();
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsOneDelivery() {
        Activity activity = open("h12");
        assertEquals("望京花园", text(activity, R.id.communityName));
        assertEquals("2024-03-12 10:00:00", text(activity, R.id.time));
        assertEquals("碎纸2.2kg", text(activity, R.id.deliver_tv));
        assertEquals("22", text(activity, R.id.point_tv));
        assertEquals("1", text(activity, R.id.levelPoint));
        assertEquals(View.GONE, activity.findViewById(R.id.channelpoint_ll).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tejia_img).getVisibility());
    }

    @Test
    public void anotherUsersRecordIsRefused() {
        Activity activity = open("h13");
        assertEquals("未找到该投递记录", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(activity, R.id.deliver_tv));
    }
}
