/*
 * Exercises the message hub and its typed message lists against the server's store. The hub shows
 * the latest delivery and points messages, plus a banner list whose rows open a web page. It also
 * has three entries that each open the same list screen with a different "type" extra. The list
 * tests page ten records at a time, count the stored delivery records to know what to expect, and
 * check the empty view for a user with no records.
 */
package com.brimetix.paperbank.ui.my;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.ServerTestBase;
import com.brimetix.paperbank.ui.WebViewActivity;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MessageCenterActivityTest extends ServerTestBase {

    @Test
    public void hubShowsBannerMessagesAndOpensTypedLists() {
        logIn();
        MessageCenterActivity hub = open(MessageCenterActivity.class);
        View root = hub.getWindow().getDecorView();
        assertEquals("您在翠苑一区投递了1.5公斤废纸", text(root, R.id.shredder_content));
        assertEquals("您兑换的抽纸已发货", text(root, R.id.jifen_content));
        RecyclerView banners = hub.findViewById(R.id.message_recycle);
        assertEquals(2, banners.getAdapter().getItemCount());
        // Measuring and laying out the list by hand gives it bound rows, so
        // findViewHolderForAdapterPosition can return the second banner.
        banners.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        banners.layout(0, 0, 1080, banners.getMeasuredHeight());
        View ended = banners.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("会员月积分翻倍", text(ended, R.id.tv_activity_name));
        assertEquals("2024-01-01-2024-01-31", text(ended, R.id.tv_activity_time));
        // Tapping the banner starts the web view with that banner's link as its "url" extra.
        ended.performClick();
        Intent web = shadowOf(hub).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.com/news/2", web.getStringExtra("url"));

        // Each entry is paired by index with the "type" it must pass to the list screen.
        int[] entries = {R.id.sys_message_rel, R.id.shredder_message_rel, R.id.jifen_message_rel};
        String[] types = {"1", "2", "3"};
        for (int i = 0; i < entries.length; i++) {
            hub.findViewById(entries[i]).performClick();
            idle();
            Intent list = shadowOf(hub).getNextStartedActivity();
            assertEquals(MessageAdapterActivity.class.getName(), list.getComponent().getClassName());
            assertEquals(types[i], list.getStringExtra("type"));
        }
    }

    private MessageAdapterActivity openList(String type, String title) {
        // Replies reach the screen through the main looper, as in the app: the list asks for its
        // first page before it makes its adapter.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> AndroidSchedulers.from(Looper.getMainLooper()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageAdapterActivity.class)
                .putExtra("title", title).putExtra("type", type);
        return open(MessageAdapterActivity.class, intent);
    }

    @Test
    public void typedListsPageByTen() {
        logIn();
        MessageAdapterActivity points = openList("3", "积分消费消息");
        assertEquals("积分消费消息", points.titleBar.titleText.getText().toString());
        RecyclerView list = points.findViewById(R.id.message_adapter_recycle);
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("2024-03-12 12:00:00", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.consume_time));
        BGARefreshLayout refresh = points.findViewById(R.id.message_refresh);
        // The points list stops at 12: the first page holds 10, loading more adds 2, and a further
        // load adds none.
        refresh.beginLoadingMore();
        idle();
        assertEquals(12, list.getAdapter().getItemCount());
        refresh.beginLoadingMore();
        idle();
        assertEquals(12, list.getAdapter().getItemCount());

        MessageAdapterActivity deliveries = openList("2", "投递消息");
        RecyclerView shredded = deliveries.findViewById(R.id.message_adapter_recycle);
        int total = 0;
        // Counts user 1's delivery records in the store, so the expected sizes follow the seed
        // data, with the first page capped at 10 and two pages at 20.
        for (com.google.gson.JsonElement e : server.getStore().list("shreddedRecords")) {
            total += "1".equals(e.getAsJsonObject().get("userId").getAsString()) ? 1 : 0;
        }
        assertEquals(Math.min(10, total), shredded.getAdapter().getItemCount());
        ((BGARefreshLayout) deliveries.findViewById(R.id.message_refresh)).beginLoadingMore();
        idle();
        assertEquals(Math.min(20, total), shredded.getAdapter().getItemCount());
    }

    @Test
    public void emptyListShowsTheEmptyView() {
        // User 2 has no points records, so the list hides its recycler and shows the empty view.
        logIn("13800000002", "2");
        MessageAdapterActivity points = openList("3", "积分消费消息");
        assertEquals(View.VISIBLE, points.findViewById(R.id.message_null).getVisibility());
        assertEquals(View.GONE, points.findViewById(R.id.message_adapter_recycle).getVisibility());
        // pull to refresh asks again from the first record
        ((BGARefreshLayout) points.findViewById(R.id.message_refresh)).beginRefreshing();
        idle();
        // The refresh also returns nothing, so the empty view stays.
        assertEquals(View.VISIBLE, points.findViewById(R.id.message_null).getVisibility());
    }
}
