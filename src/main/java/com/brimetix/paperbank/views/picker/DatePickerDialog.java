/*
 * Bottom-sheet date dialog built in code: a button row above a row of NumberPicker wheels. All
 * five wheels are always created; type and setShowTime only hide or show the day, hour and minute
 * wheels, and confirm() reads just the ones shown. Year or month changes recompute the day wheel's
 * top value from the real month length. confirm() builds a Calendar from the wheels, passes the
 * Date and its formatted text to the listener, then dismisses. The wheels start on today's date.
 */
package com.brimetix.paperbank.views.picker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Bottom dialog with wheels for year and month (and day for YEAR_MONTH_DAY, plus hour and minute
 * once setShowTime(true)). "确定" hands the picked date to the listener and closes; "取消" only
 * closes. For YEAR_MONTH the date is the first day of the picked month.
 */
public class DatePickerDialog extends Dialog {

    public enum DatePickerType {
        YEAR_MONTH, YEAR_MONTH_DAY
    }

    public interface DatePickerListener {
        void onDateSelected(Date date);

        /**
         * The same date as text: yyyy-MM or yyyy-MM-dd, followed by " HH:mm" when time is shown.
         */
        void onDateTextSelected(String text);
    }

    private final DatePickerType type;
    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private final NumberPicker hourPicker;
    private final NumberPicker minutePicker;
    private DatePickerListener listener;
    private boolean showTime;
    private boolean cyclic = true;

    /**
     * Years run from 100 years ago to the current year.
     */
    public DatePickerDialog(Context context, DatePickerType type) {
        // Both ends come from the current year, so the range covers 101 years, the current one
        // included.
        this(context, type, Calendar.getInstance().get(Calendar.YEAR) - 100,
                Calendar.getInstance().get(Calendar.YEAR));
    }

    public DatePickerDialog(Context context, DatePickerType type, int startYear, int endYear) {
        super(context);
        this.type = type;
        // Before setContentView, which would otherwise reject the feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancelView = newButton(context, "取消", padding);
        TextView confirmView = newButton(context, "确定", padding);
        // Zero width with weight 1 gives each button half the row; the gravities below push the
        // labels to the outer edges.
        buttons.addView(cancelView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirmView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        cancelView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        confirmView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        root.addView(buttons);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER_HORIZONTAL);
        root.addView(wheels);
        // Math.max keeps the maximum at least the minimum: an end year below the start leaves a
        // one-year range of startYear.
        yearPicker = newPicker(wheels, startYear, Math.max(startYear, endYear));
        monthPicker = newPicker(wheels, 1, 12);
        dayPicker = newPicker(wheels, 1, 31);
        hourPicker = newPicker(wheels, 0, 23);
        minutePicker = newPicker(wheels, 0, 59);
        // YEAR_MONTH never shows the day wheel, and confirm() then uses day 1 whatever that wheel
        // holds.
        dayPicker.setVisibility(type == DatePickerType.YEAR_MONTH_DAY ? View.VISIBLE : View.GONE);
        hourPicker.setVisibility(View.GONE);
        minutePicker.setVisibility(View.GONE);

        // Shared by the year and month wheels, since February's length depends on the year.
        NumberPicker.OnValueChangeListener monthChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDayRange();
            }
        };
        yearPicker.setOnValueChangedListener(monthChange);
        monthPicker.setOnValueChangedListener(monthChange);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });

        setContentView(root);
        // Set after setContentView: the window sits at the bottom of the screen and spans its full
        // width.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Last, once every wheel and listener exists; it also sets the day range for the current
        // month.
        setSelectedDate(new Date());
    }

    private static TextView newButton(Context context, String text, int padding) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(Color.parseColor("#2EB057"));
        button.setPadding(padding, padding, padding, padding);
        return button;
    }

    private static NumberPicker newPicker(LinearLayout parent, int min, int max) {
        NumberPicker picker = new NumberPicker(parent.getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // Keeps the picker's inner text field from taking focus, so taps do not open the keyboard
        // and values change by scrolling.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        parent.addView(picker, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return picker;
    }

    /**
     * Turns the wheels to date. A year outside the range goes to the nearest end of it.
     */
    public void setSelectedDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        yearPicker.setValue(Math.max(yearPicker.getMinValue(), Math.min(yearPicker.getMaxValue(), year)));
        monthPicker.setValue(calendar.get(Calendar.MONTH) + 1);
        // Must come before the day: the range comes from the month just set, so a 31st is not
        // limited by a shorter month shown earlier.
        updateDayRange();
        dayPicker.setValue(calendar.get(Calendar.DAY_OF_MONTH));
        hourPicker.setValue(calendar.get(Calendar.HOUR_OF_DAY));
        minutePicker.setValue(calendar.get(Calendar.MINUTE));
    }

    /**
     * Whether the wheels wrap around from their last value to their first.
     */
    public void setCyclic(boolean cyclic) {
        // Stored because updateDayRange needs it later.
        this.cyclic = cyclic;
        yearPicker.setWrapSelectorWheel(cyclic);
        monthPicker.setWrapSelectorWheel(cyclic);
        dayPicker.setWrapSelectorWheel(cyclic);
        hourPicker.setWrapSelectorWheel(cyclic);
        minutePicker.setWrapSelectorWheel(cyclic);
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
        hourPicker.setVisibility(showTime ? View.VISIBLE : View.GONE);
        minutePicker.setVisibility(showTime ? View.VISIBLE : View.GONE);
    }

    public void setDatePickerListener(DatePickerListener listener) {
        this.listener = listener;
    }

    private void updateDayRange() {
        Calendar calendar = Calendar.getInstance();
        // clear() removes today's other fields and day 1 always exists, so the month measured is
        // exactly the one on the wheels.
        calendar.clear();
        calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        // The wrap setting is applied again after the range changes.
        dayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        dayPicker.setWrapSelectorWheel(cyclic);
    }

    private void confirm() {
        Calendar calendar = Calendar.getInstance();
        // Without clear() the fields not set below would keep the current time; once cleared they
        // are zero, so without showTime the date is midnight of the picked day.
        calendar.clear();
        int day = type == DatePickerType.YEAR_MONTH_DAY ? dayPicker.getValue() : 1;
        // Calendar months run 0 to 11, hence the minus one: wheel value 3 becomes 2.
        calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, day);
        String pattern = type == DatePickerType.YEAR_MONTH_DAY ? "yyyy-MM-dd" : "yyyy-MM";
        if (showTime) {
            calendar.set(Calendar.HOUR_OF_DAY, hourPicker.getValue());
            calendar.set(Calendar.MINUTE, minutePicker.getValue());
            pattern += " HH:mm";
        }
        Date date = calendar.getTime();
        if (listener != null) {
            listener.onDateSelected(date);
            // Formatted with the device's default locale; months and days are zero-padded, so
            // month 3 and day 5 read 03 and 05.
            listener.onDateTextSelected(new SimpleDateFormat(pattern).format(date));
        }
        // Dismisses even when no listener is set.
        dismiss();
    }
}
