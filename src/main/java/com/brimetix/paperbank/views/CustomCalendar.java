/*
 * Draws a row of weekday names and then the days of one month in seven columns starting on Sunday.
 * setMonthRecords moves the shared month Calendar to the first day of the month and indexes the
 * records by day number. onMeasure and onDraw both derive the grid from that Calendar through
 * firstColumn and rowCount, so the measured height follows the month's number of rows. Each day's
 * number is centred in its cell, or raised above a weight label when the day is marked.
 */
package com.brimetix.paperbank.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import com.brimetix.paperbank.ui.main.PaperRecordingActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * Month grid, Sunday first, under a row of weekday names. Days with a record whose weight or
 * points are above zero get a filled circle and their weight below the number.
 */
public class CustomCalendar extends View {

    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int MARK_COLOR = Color.parseColor("#2EB057");

    /**
     * Kept at day 1 of the shown month so DAY_OF_WEEK gives the first day's column; it starts as
     * the current month.
     */
    private final Calendar month = Calendar.getInstance();
    /**
     * Keyed by DayRecord.day; a later record for the same day replaces an earlier one.
     */
    private final SparseArray<PaperRecordingActivity.DayRecord> records = new SparseArray<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public CustomCalendar(Context context) {
        this(context, null);
    }

    public CustomCalendar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomCalendar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        textPaint.setTextAlign(Paint.Align.CENTER);
        markPaint.setColor(MARK_COLOR);
        month.set(Calendar.DAY_OF_MONTH, 1);
    }

    /**
     * Shows the month named like "2018年01月" or "2018年1月" with the given day records. A name
     * that does not parse keeps the month shown before.
     */
    public void setMonthRecords(String monthText, List<PaperRecordingActivity.DayRecord> dayRecords) {
        try {
            // The single "M" in the pattern also accepts two digits, so both "01" and "1" parse.
            month.setTime(new SimpleDateFormat("yyyy年M月").parse(monthText));
        } catch (ParseException e) {
            // keeps the previous month
        }
        // Reset to day 1 even when parsing failed, so the column calculation stays valid.
        month.set(Calendar.DAY_OF_MONTH, 1);
        records.clear();
        for (PaperRecordingActivity.DayRecord record : dayRecords) {
            records.put(record.day, record);
        }
        // A new month may need a different number of rows, which changes the measured height, so
        // layout is requested as well as a redraw.
        requestLayout();
        invalidate();
    }

    private int firstColumn() {
        // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so this gives 0 for Sunday up to 6 for
        // Saturday; a month starting on Wednesday gives column 3.
        return month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    private int rowCount() {
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Ceiling of the cells used divided by seven; e.g. offset 3 with 31 days gives (3 + 31 +
        // 6) / 7 = 5 rows, and a 28-day month starting on Sunday gives 4.
        return (firstColumn() + days + 6) / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            // With no width limit, each column gets 48dp.
            width = (int) (7 * 48 * density);
        }
        float cellWidth = width / 7f;
        // The header is 0.6 of a cell and the rows are square; e.g. width 336px gives cells of 48,
        // so 28.8 + 5 × 48 = 268.8, truncated to 268.
        int height = (int) (cellWidth * 0.6f + rowCount() * cellWidth);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 7f;
        float headerHeight = cellWidth * 0.6f;
        // Rows share whatever height is left below the header, so they stretch if the parent gives
        // more height than was measured.
        float rowHeight = (getHeight() - headerHeight) / rowCount();

        textPaint.setTextSize(14 * density);
        textPaint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK_DAYS[i], cellWidth * (i + 0.5f),
                    headerHeight / 2f - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
        }

        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        int column = firstColumn();
        float radius = Math.min(cellWidth, rowHeight) * 0.4f;
        for (int day = 1; day <= days; day++) {
            // The cell index counts from the grid's first cell, giving the column as cell % 7 and
            // the row as cell / 7; e.g. first column 3 and day 5 give cell 7, which is row 1,
            // column 0.
            int cell = column + day - 1;
            float cx = cellWidth * (cell % 7 + 0.5f);
            float cy = headerHeight + rowHeight * (cell / 7 + 0.5f);
            PaperRecordingActivity.DayRecord record = records.get(day);
            boolean marked = record != null && (record.weight > 0 || record.point > 0);
            if (marked) {
                canvas.drawCircle(cx, cy, radius, markPaint);
            }
            textPaint.setTextSize(14 * density);
            textPaint.setColor(marked ? Color.WHITE : Color.DKGRAY);
            // A marked day's number sits slightly above the centre to leave room for the weight
            // below; an unmarked number is centred.
            float numberY = marked ? cy - radius * 0.15f : cy - (textPaint.ascent() + textPaint.descent()) / 2f;
            canvas.drawText(String.valueOf(day), cx, numberY, textPaint);
            if (marked) {
                textPaint.setTextSize(9 * density);
                // A day marked only by points still shows its weight here.
                canvas.drawText(record.weight + "g", cx, cy + radius * 0.6f, textPaint);
            }
        }
    }
}
