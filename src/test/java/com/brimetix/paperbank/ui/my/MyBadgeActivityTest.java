/*
 * Drives the badge list screen against the stub server and checks which of its three rows carry
 * the istake_tv mark. It then taps each kind of badge in turn: one neither earned nor received,
 * one already received, and one earned but not yet received. Taps go through tap(), and each
 * detail screen is built from the intent the list last started. Points are read back from the
 * store through user(), confirming that only receiving an earned badge changes the balance and
 * that the list drops the mark once the screen is shown again.
 */
package com.brimetix.paperbank.ui.my;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.ServerTestBase;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyBadgeActivityTest extends ServerTestBase {

    /** Taps after the app's 800 ms fast-click guard (ClickThrottle, real time) lets it pass. */
    private static void tap(View view) throws InterruptedException {
        // The extra 10 ms over the guard's 800 keeps the elapsed time strictly past its limit.
        // This makes every call cost real wall-clock time.
        Thread.sleep(810);
        view.performClick();
        idle();
    }

    /**
     * Searches only the RecyclerView's currently attached children, so a badge not laid out fails
     * with AssertionError instead of returning null.
     */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // contentEquals compares any CharSequence, so a styled title still matches the plain
            // name.
            if (name.contentEquals(((TextView) row.findViewById(R.id.title_tv)).getText())) {
                return row;
            }
        }
        throw new AssertionError("no badge " + name);
    }

    /**
     * User "1" is the account that logIn() signs in, so its point balance is what badge rewards
     * change.
     */
    private JsonObject user() {
        return server.getStore().userById("1");
    }

    @Test
    public void earnedAndUnearnedBadgesAndReceivingOne() throws Exception {
        logIn();
        ActivityController<MyBadgeActivity> controller = Robolectric.buildActivity(MyBadgeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyBadgeActivity.class)).setup();
        idle();
        MyBadgeActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(3, list.getAdapter().getItemCount());
        // earned and not yet received: marked; received and not earned: not marked
        assertEquals(View.VISIBLE, row(list, "环保达人").findViewById(R.id.istake_tv).getVisibility());
        assertEquals(View.GONE, row(list, "初次投递").findViewById(R.id.istake_tv).getVisibility());
        assertEquals(View.GONE, row(list, "碎纸百公斤").findViewById(R.id.istake_tv).getVisibility());

        // A badge that is neither earned nor received only toasts its own name and starts no
        // detail screen.
        tap(row(list, "碎纸百公斤"));
        assertEquals("碎纸百公斤", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // the received badge's detail shows when it was received and sends nothing when tapped
        tap(row(list, "初次投递"));
        MyBadgeDetailActivity received = Robolectric.buildActivity(MyBadgeDetailActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("2024-03-05 09:31:00", ((TextView) received.findViewById(R.id.gettime_tv)).getText().toString());
        // Confirming an already received badge must leave the balance at 1280, the baseline before
        // any reward.
        tap(received.findViewById(R.id.confirm_btn));
        assertEquals(1280, user().get("point").getAsInt());

        // receiving the earned badge adds its reward; the list shows it received on return
        tap(row(list, "环保达人"));
        MyBadgeDetailActivity detail = Robolectric.buildActivity(MyBadgeDetailActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("环保达人", ((TextView) detail.findViewById(R.id.name_tv)).getText().toString());
        tap(detail.findViewById(R.id.confirm_btn));
        // 1330 is the 1280 baseline plus this badge's reward of 50.
        assertEquals(1330, user().get("point").getAsInt());
        // Entry 1 of userBadges is the record for this badge in the store's seed order; it gains
        // receiveTime only once received.
        assertTrue(server.getStore().list("userBadges").get(1).getAsJsonObject().has("receiveTime"));

        // Taking the list through stop and restart makes it reload on resume, so the received
        // state shows without a new activity.
        controller.pause().stop().restart().start().resume();
        idle();
        assertEquals(View.GONE, row(list, "环保达人").findViewById(R.id.istake_tv).getVisibility());
        assertFalse(activity.isFinishing());
    }
}
