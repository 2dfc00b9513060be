/*
 * Tests the monthly shredding calendar. The Before method moves the seeded shredding dates
 * relative to today: s3 goes two months back, the rest one month back. The test checks all-time
 * totals, an empty current month, then each past month's totals and the days marked in the
 * calendar. monthsAgo and monthText build those months.
 */
package com.brimetix.paperbank.ui.main;

import android.util.SparseArray;

import com.brimetix.paperbank.ServerTestBase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;

public class PaperRecordingActivityTest extends ServerTestBase {

    @Before
    public void loggedIn() {
        logIn();
        // the seeded shreddings fall on the 3rd and 26th of last month and the 12th of the month before
        for (com.google.gson.JsonElement e : server.getStore().list("shreddings")) {
            com.google.gson.JsonObject s = e.getAsJsonObject();
            // Keeps everything after the seven-character year-month prefix, i.e. the day and any
            // time.
            String day = s.get("createTime").getAsString().substring(7);
            // Only s3 goes two months back; every other shredding goes one month back.
            s.addProperty("createTime", monthText(s.get("id").getAsString().equals("s3") ? -2 : -1) + day);
        }
    }

    /**
     * Despite the name, a negative count moves into the past: -1 is last month. The day is set to
     * 1 first.
     */
    private static Calendar monthsAgo(int months) {
        Calendar month = Calendar.getInstance();
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.add(Calendar.MONTH, months);
        return month;
    }

    private static String monthText(int months) {
        // Matches the year-month prefix of createTime.
        return new java.text.SimpleDateFormat("yyyy-MM").format(monthsAgo(months).getTime());
    }

    @Test
    public void pickingAMonthShowsItsTotalsAndMarkedDays() {
        // as the home screen's calendar button opens it: the current month, which has no shredding
        PaperRecordingActivity calendar = open(PaperRecordingActivity.class);
        // All-time totals cover every seeded shredding: 2.80kg and 28 points.
        assertEquals("2.80kg", calendar.mTvWeightAll.getText().toString());
        assertEquals("28", calendar.mTvJifenAll.getText().toString());
        // The current month has no shredding after the dates were moved.
        assertEquals("0g", calendar.mTvWeightMonth.getText().toString());

        calendar.mTvTimeMonth.performClick();
        // Calendar.MONTH counts from 0, so 1 is added for the picker's month number.
        pickYearMonth(monthsAgo(-1).get(Calendar.YEAR), monthsAgo(-1).get(Calendar.MONTH) + 1);

        assertEquals(new java.text.SimpleDateFormat("yyyy年MM月").format(monthsAgo(-1).getTime()), calendar.mTvTimeMonth.getText().toString());
        // Last month's 2.30kg is the 1500g on the 3rd plus the 800g on the 26th.
        assertEquals("2.30kg", calendar.mTvWeightMonth.getText().toString());
        assertEquals("23", calendar.mTvJifenMonth.getText().toString());
        // Day records are read by reflection from the calendar view, keyed by day of month.
        SparseArray<PaperRecordingActivity.DayRecord> marks = ReflectionHelpers.getField(calendar.mCal, "records");
        assertEquals(2, marks.size());
        assertEquals(1500f, marks.get(3).weight, 0.01f);
        assertEquals(800f, marks.get(26).weight, 0.01f);

        calendar.mTvTimeMonth.performClick();
        pickYearMonth(monthsAgo(-2).get(Calendar.YEAR), monthsAgo(-2).get(Calendar.MONTH) + 1);
        // The month before holds only s3: 500g, which with last month's 2.30kg makes the 2.80kg
        // total.
        assertEquals("500.0g", calendar.mTvWeightMonth.getText().toString());
        marks = ReflectionHelpers.getField(calendar.mCal, "records");
        assertEquals(1, marks.size());
        // The point value recorded for the 12th.
        assertEquals(5f, marks.get(12).point, 0.01f);
    }
}
