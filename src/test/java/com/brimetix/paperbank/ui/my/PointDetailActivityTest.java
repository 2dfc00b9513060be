/*
 * Seeds ten point records in one month for user 1 and opens the point detail screen. The screen
 * lists nothing until a month is picked; picking it fills the first page and shows the month's
 * totals, and loading more brings the rest.
 */
package com.brimetix.paperbank.ui.my;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.ServerTestBase;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import static org.junit.Assert.assertEquals;

public class PointDetailActivityTest extends ServerTestBase {

    @Before
    public void loggedIn() {
        logIn();
    }

    @Test
    public void pickedMonthWithPaging() {
        for (int day = 10; day < 20; day++) {
            JsonObject record = new JsonObject();
            record.addProperty("userId", "1");
            record.addProperty("category", "碎纸回收");
            record.addProperty("point", 10);
            record.addProperty("type", 5);
            record.addProperty("createTime", "2024-03-" + day + " 08:00:00");
            server.getStore().list("pointRecords").add(record);
        }
        PointDetailActivity activity = open(PointDetailActivity.class);
        RecyclerView list = activity.findViewById(R.id.point_detail_recycle);
        // No month has been picked yet, so the list starts empty.
        assertEquals(0, list.getAdapter().getItemCount());

        activity.findViewById(R.id.tixian_recoder_date).performClick();
        pickYearMonth(2024, 3);
        assertEquals(10, list.getAdapter().getItemCount());
        // Income 300 + 50 + 10 × 10 and spending 200: the month's totals.
        assertEquals("450200.0", ((TextView) activity.findViewById(R.id.tixian_recoder_desc)).getText().toString());

        ((BGARefreshLayout) activity.findViewById(R.id.point_detail_refresh)).beginLoadingMore();
        idle();
        // The 300, 50 and 200 records behind the totals join the ten seeded ones, giving thirteen
        // rows after the second page.
        assertEquals(13, list.getAdapter().getItemCount());
    }
}
