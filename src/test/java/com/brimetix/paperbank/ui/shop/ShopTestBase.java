package com.brimetix.paperbank.ui.shop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brimetix.paperbank.ServerTestBase;
import com.brimetix.paperbank.utils.UserPrefs;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The mall screens' tests: the seeded user 13800000001 (id 1, 1280 points) is logged in the way
 * FragmentLogin leaves it (user name, token, random key and user id stored).
 */
public abstract class ShopTestBase extends ServerTestBase {
    protected Context context;

    @Before
    public void loggedIn() {
        context = RuntimeEnvironment.getApplication();
        JsonObject session = server.getStore().login(server.getStore().userById("1"));
        logIn();
        UserPrefs.setSecurityToken(context, session.get("token").getAsString());
        UserPrefs.setRandomKey(context, session.get("randomKey").getAsString());
    }

    /**
     * Replies reach the screen through the main looper (at idle()), as on a device, for screens
     * that set up their views after sending a request in onCreate.
     */
    protected static void deliverRepliesThroughTheMainLooper() {
        io.reactivex.android.plugins.RxAndroidPlugins.setMainThreadSchedulerHandler(null);
    }

    /** Lays the list out and taps the row at position. */
    protected static void tapRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        layOut(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** Lays the list out and reads the text of the view viewId in the row at position. */
    protected static String rowText(RecyclerView list, int position, int viewId) {
        list.scrollToPosition(position);
        layOut(list);
        return ((android.widget.TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId)).getText().toString();
    }

    /** Runs the main looper until the condition holds (work of the screens' own threads), at most 5 s. */
    protected static void waitFor(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        idle();
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
            idle();
        }
    }

    protected static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    /** The class name of the screen the activity started last (and takes it off the queue). */
    protected static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    protected int points() {
        return server.getStore().userById("1").get("point").getAsInt();
    }
}
