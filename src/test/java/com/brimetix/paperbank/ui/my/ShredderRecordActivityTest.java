/*
 * Checks the shredding delivery record screen as logged-in user 1. Picking a month fills the
 * header and count and the first page of ten, and loading more brings the rest. Rows open their
 * detail unless the record was pushed. A second test sees the current month empty, then scans a
 * machine and queries its record through the base class and the API client before reopening the
 * screen to see the new delivery.
 */
package com.brimetix.paperbank.ui.my;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.ServerTestBase;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.request.WeightRequest;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class ShredderRecordActivityTest extends ServerTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void loggedIn() {
        logIn();
    }

    /** Opened as MyNewActivity's "碎纸记录" opens it: the current month first. */
    private ShredderRecordActivity open() {
        return open(ShredderRecordActivity.class);
    }

    /**
     * Measuring with 0, the unspecified spec, and laying out on a 20000-pixel-tall area makes
     * every row a child, so getChildAt reaches the last one. It is called again after paging
     * because rows added since then need a fresh layout.
     */
    private static RecyclerView list(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.shredder_recoder_recy);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    @Test
    public void pickedMonthPagesByTenAndOpensARecord() {
        ShredderRecordActivity activity = open();
        activity.findViewById(R.id.tixian_recoder_date).performClick();
        pickYearMonth(2024, 3);
        assertEquals("2024年03月", text(activity, R.id.tixian_recoder_date));
        // The header counts the whole month, twelve deliveries, while the list still holds only
        // the first page.
        assertEquals("投递12次", text(activity, R.id.tixian_recoder_desc));
        assertEquals(10, list(activity).getAdapter().getItemCount());

        ((BGARefreshLayout) activity.findViewById(R.id.shredder_refresh)).beginLoadingMore();
        idle();
        RecyclerView list = list(activity);
        assertEquals(12, list.getAdapter().getItemCount());

        // Newest first; a tap opens its detail, but a pushed record (push 2) has none.
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShredderRecordDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("h12", detail.getStringExtra("Id"));
        assertEquals("2.20公斤", ((TextView) list.getChildAt(0).findViewById(R.id.item_weight)).getText().toString());
        list.getChildAt(11).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void thisMonthShowsTodaysDelivery() {
        Calendar now = Calendar.getInstance();
        ShredderRecordActivity empty = open();
        // Calendar months start at zero, hence the +1; the month opened by default shows unpadded,
        // while the month picked in the other test is zero-padded.
        assertEquals(now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月", text(empty, R.id.tixian_recoder_date));
        assertEquals("没有投递记录", text(empty, R.id.tixian_recoder_desc));

        // scanData and the three record queries go to the stub server, and blockingFirst waits for
        // each reply, so the store is updated before the screen is opened again.
        scanData("860000000001", 39.9961, 116.4701);
        for (int i = 0; i < 3; i++) {
            ApiClient.getService().queryShreddingRecord(new WeightRequest("860000000001").build()).blockingFirst();
        }
        ShredderRecordActivity activity = open();
        // Three queries after one scan still count as a single delivery, weighing 2.50 kg.
        assertEquals("投递1次", text(activity, R.id.tixian_recoder_desc));
        assertEquals("2.50公斤", ((TextView) list(activity).getChildAt(0).findViewById(R.id.item_weight)).getText().toString());
    }
}
