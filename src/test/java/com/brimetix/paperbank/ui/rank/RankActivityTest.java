/*
 * Tests the community ranking screen for the logged-in user. It covers the header, the top three
 * places, the user's own rank, the paged list, the pending reward dialog, switching community
 * through the other-rankings screen, and the rules page. The first test adds members to community
 * c1 in the store before opening, so the list needs a second page. The second test makes the
 * ranking call fail, to show that other ranks and load-more do nothing until a ranking has
 * arrived. Screens started by taps are read as the shadow's next started intent.
 */
package com.brimetix.paperbank.ui.rank;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.ServerTestBase;
import com.brimetix.paperbank.stubserver.StubServer;
import com.brimetix.paperbank.ui.WebViewActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RankActivityTest extends ServerTestBase {

    @Before
    public void loggedIn() {
        logIn();
    }

    @Test
    public void communityRankingRewardOtherRankingsAndRules() {
        // Adds eight members with ids 30 to 37 and 100 to 107 points. After this the first page
        // shows 7 rows beside the three top places, and loading more brings it to 10.
        for (int i = 0; i < 8; i++) {
            JsonObject member = new JsonObject();
            member.addProperty("communityId", "c1");
            member.addProperty("userId", String.valueOf(30 + i));
            member.addProperty("userName", "邻居" + i);
            member.addProperty("count", 1);
            member.addProperty("point", 100 + i);
            server.getStore().list("communityMembers").add(member);
        }
        // MainActivity's ranking entry starts it with no extras.
        RankActivity activity = open(RankActivity.class);
        assertEquals("翠苑一区", text(activity, R.id.rank_add));
        // The logged-in user ranks fourth, just below the three top places.
        assertEquals("4", text(activity, R.id.my_rank_tv));
        assertEquals("纸搬客小王", text(activity, R.id.my_rank_nick));
        assertEquals("绿色达人", text(activity, R.id.userNameone_tv));
        assertEquals("1500", text(activity, R.id.weighthone_tv));
        assertEquals("纸片侠", text(activity, R.id.userNamethree_tv));
        RecyclerView list = activity.findViewById(R.id.rank_recycle);
        assertEquals(7, list.getAdapter().getItemCount());
        ((BGARefreshLayout) activity.findViewById(R.id.rank_refresh)).beginLoadingMore();
        idle();
        assertEquals(10, list.getAdapter().getItemCount());

        // Last period's reward waits: receiving it adds its points once.
        Dialog reward = ShadowDialog.getLatestDialog();
        // The reward dialog opened by itself once the ranking loaded.
        assertEquals("+50", ((TextView) reward.findViewById(R.id.rank_point_tv)).getText().toString());
        reward.findViewById(R.id.take_tv).performClick();
        idle();
        // Taking the 50-point reward raises the user's points in the store to 1330 and sets the
        // reward's receive field to 2.
        assertEquals(1330, server.getStore().userById("1").get("point").getAsInt());
        assertEquals("2", server.getStore().list("rankRewards").get(0).getAsJsonObject().get("receive").getAsString());

        activity.findViewById(R.id.rank_my_other).performClick();
        Intent other = shadowOf(activity).getNextStartedActivity();
        RankOtherActivity otherActivity = Robolectric.buildActivity(RankOtherActivity.class, other).setup().get();
        RecyclerView communities = otherActivity.findViewById(R.id.rank_other_recycle);
        // The chooser's list must be laid out before it has view holders to click.
        communities.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        communities.layout(0, 0, 1080, 20000);
        assertEquals(2, communities.getAdapter().getItemCount());
        // Picking the second community finishes the chooser. The ranking screen then reloads for
        // that community, so both the header address and first place change.
        communities.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        assertTrue(otherActivity.isFinishing());
        assertEquals(activity.getString(R.string.rank_address, "文一社区"), text(activity, R.id.rank_add));
        assertEquals("文一老张", text(activity, R.id.userNameone_tv));

        activity.findViewById(R.id.title_text_right).performClick();
        Intent rules = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), rules.getComponent().getClassName());
        // The rules button opens the web screen on the ranking rules page, passed as the url
        // extra.
        assertEquals("https://203.0.113.10/img/paper/activitiesDetail-ranking.html", rules.getStringExtra("url"));
    }

    @Test
    public void beforeTheRankingArrivesOtherRanksAndLoadMoreWait() {
        // route replaces the server's handler for the ranking list with a failure reply.
        server.route("/biz/queryCommunityRankingList", r -> StubServer.fail("系统繁忙"));
        RankActivity activity = open(RankActivity.class);
        activity.findViewById(R.id.rank_my_other).performClick();
        // With no ranking loaded, the other-rankings button starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        ((BGARefreshLayout) activity.findViewById(R.id.rank_refresh)).beginLoadingMore();
        idle();
        // Loading more also adds nothing while no ranking has arrived.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rank_recycle)).getAdapter().getItemCount());
    }
}
