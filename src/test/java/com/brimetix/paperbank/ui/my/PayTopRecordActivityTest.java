/*
 * Seeds ten top-up records for user 1 into the stub server's store, opens the top-up record list
 * and checks that it pages. It then taps the first row and builds the detail screen from the
 * intent that tap started. The list's rows come from the store, so counts and detail values
 * reflect the seeded records together with any the store already holds for this user.
 */
package com.brimetix.paperbank.ui.my;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.ServerTestBase;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PayTopRecordActivityTest extends ServerTestBase {

    @Before
    public void loggedIn() {
        logIn();
    }

    @Test
    public void recordsWithPagingAndDetail() throws Exception {
        // Each pass adds one record whose creation day and serial both carry the loop day, giving
        // ten distinct records for user 1.
        for (int day = 10; day < 20; day++) {
            JsonObject record = new JsonObject();
            record.addProperty("userId", "1");
            record.addProperty("money", "1.00");
            record.addProperty("phone", "13800000001");
            record.addProperty("point", 100);
            record.addProperty("createTime", "2024-01-" + day + " 08:00:00");
            record.addProperty("sn", "CZ202401" + day);
            server.getStore().list("rechargeRecords").add(record);
        }
        // LifePayCostActivity starts it with no extras.
        PayTopRecordActivity activity = open(PayTopRecordActivity.class);
        RecyclerView list = activity.findViewById(R.id.shop_recycle);
        // The first page holds ten rows.
        assertEquals(10, list.getAdapter().getItemCount());
        ((BGARefreshLayout) activity.findViewById(R.id.shop_refresh)).beginLoadingMore();
        idle();
        // Loading more adds two rows, so the user has twelve records in all: the ten seeded plus
        // two the store already held.
        assertEquals(12, list.getAdapter().getItemCount());

        // RecyclerView creates view holders only once it is laid out; measuring and laying it out
        // on a tall, exact area makes the holder for position 0 available to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The row tap only starts the detail screen; handing its intent to a fresh detail activity
        // means the detail reads exactly the extras the list put in.
        Intent next = shadowOf(activity).getNextStartedActivity();
        PayTopRecordDetailActivity detail = Robolectric.buildActivity(PayTopRecordDetailActivity.class, next).setup().get();
        // The top row's serial is none of the seeded ones, so the row opened is one of the store's
        // own records, and the detail shows its serial, points and amount.
        assertEquals("CZ202403090002", ((TextView) detail.findViewById(R.id.sn_tv)).getText().toString());
        assertEquals("2000", ((TextView) detail.findViewById(R.id.point_tv)).getText().toString());
        assertEquals("20.00", ((TextView) detail.findViewById(R.id.pay_money_tv)).getText().toString());
    }
}
