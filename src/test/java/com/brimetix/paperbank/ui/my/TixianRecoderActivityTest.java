/*
 * Drives the withdrawal-records screen as a logged-in user. It first sees an empty current month,
 * then picks a month that has two records, then opens the first record's detail screen. The steps
 * must run in this order: the list has to be measured and laid out before its first row can be
 * clicked, and the intent that click starts is reused to open the detail activity.
 */
package com.brimetix.paperbank.ui.my;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.ServerTestBase;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class TixianRecoderActivityTest extends ServerTestBase {

    @Before
    public void loggedIn() {
        logIn();
    }

    @Test
    public void monthOfRecordsAndOneRecord() {
        TixianRecoderActivity activity = open(TixianRecoderActivity.class);
        // The current month has no withdrawals.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tixian_recoder_month_null).getVisibility());

        // Tapping the date label opens the picker that pickYearMonth answers. The label then shows
        // the chosen month with its month number padded to two digits.
        activity.findViewById(R.id.tixian_recoder_date).performClick();
        pickYearMonth(2024, 3);
        assertEquals("2024年03月", ((TextView) activity.findViewById(R.id.tixian_recoder_date)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.tixian_recoder_recycle);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        // The summary line formats the month's total, 14.25, into the tixian_item_desc string.
        assertEquals(activity.getString(R.string.tixian_item_desc, "14.25"),
                ((TextView) activity.findViewById(R.id.tixian_recoder_desc)).getText().toString());

        // Without an explicit measure and layout the list has no attached children, and
        // findViewHolderForAdapterPosition would return null. The 20000-pixel height leaves room
        // for every row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The row passes its record id as a string extra named id, and the detail screen reads it
        // when opened with the same intent.
        assertEquals("2", next.getStringExtra("id"));

        WithdrawDepositDetailActivity detail = open(WithdrawDepositDetailActivity.class, next);
        assertEquals("支付宝 13800000001", ((TextView) detail.findViewById(R.id.withDrawWay_tv)).getText().toString());
        assertEquals("账号有误", ((TextView) detail.findViewById(R.id.failReason_tv)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.statusfive_ll).getVisibility());
    }
}
