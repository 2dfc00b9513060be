/*
 * Shows a user's paper weight and point totals, both overall and for one month, along with a
 * per-day calendar. onCreate formats the current month twice: as yyyyMM for the presenter request
 * and as a yyyy年MM月 label. It then calls loadMonthStats, whose result arrives in onMonthStats.
 * There the totals are formatted and the response details become DayRecord entries handed to the
 * calendar under the currentMonth label. Tapping the month label opens a date picker; a date that
 * is not in the future updates currentMonth and requests that month again.
 */
package com.brimetix.paperbank.ui.main;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.BaseActivity;
import com.brimetix.paperbank.base.BaseMvpActivity;
import com.brimetix.paperbank.bean.PointStatisticsResponse;
import com.brimetix.paperbank.ui.main.presenter.ErrorPresenter;
import com.brimetix.paperbank.ui.main.view.MainPageListener;
import com.brimetix.paperbank.utils.AppUtils;
import com.brimetix.paperbank.utils.LogUtils;
import com.brimetix.paperbank.views.CustomCalendar;
import com.brimetix.paperbank.views.picker.DatePickerDialog;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PaperRecordingActivity extends BaseMvpActivity<MainPageListener, ErrorPresenter> implements MainPageListener {

    @BindView(R.id.cal)
    CustomCalendar mCal;
    @BindView(R.id.tv_weight_all)
    TextView mTvWeightAll;
    @BindView(R.id.tv_jifen_all)
    TextView mTvJifenAll;
    @BindView(R.id.tv_time_month)
    TextView mTvTimeMonth;
    @BindView(R.id.tv_weight_month)
    TextView mTvWeightMonth;
    @BindView(R.id.tv_jifen_month)
    TextView mTvJifenMonth;
    private DatePickerDialog datePicker;

    /**
     * yyyyMM form of the current month, used only for the first request; later picks format their
     * date directly.
     */
    private String monthParam;
    /**
     * Display label for the selected month. It is set when the user picks a date, before that
     * month's reply arrives, and onMonthStats uses it to title the calendar.
     */
    private String currentMonth = "";

    private List<DayRecord> records = new ArrayList<>();
    /**
     * The same list instance is cleared and refilled on every reply before being passed to the
     * calendar.
     */
    private List<DayRecord> monthRecords = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paper_recording);
        ButterKnife.bind(this);
        titleBar.setTitleText("碎纸记录");
        Date date = new Date();

        // Both formats use the device's default time zone and locale. yyyyMM gives six digits, the
        // year followed by a two-digit month.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMM");
        monthParam = simpleDateFormat.format(date);

        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy年MM月");
        currentMonth = simpleDateFormat1.format(date);
        mTvTimeMonth.setText(currentMonth);

        // Loads the current month first; picking another month later calls loadMonthStats again with that
        // month.
        getPresenter().loadMonthStats(monthParam);
    }

    //伪数据
    private void loadSampleRecords() {
        monthRecords = new ArrayList<>();
        // Arguments are in the order (day, weight, point); for example, day 1 here has weight 0.5
        // and point 500.
        DayRecord dayRecord1 = new DayRecord(1, 0.5f, 500);
        DayRecord dayRecord2 = new DayRecord(2, 0, 501);
        DayRecord dayRecord3 = new DayRecord(3, 0, 500);
        DayRecord dayRecord4 = new DayRecord(4, 0, 500);
        DayRecord dayRecord5 = new DayRecord(5, 0, 500);
        DayRecord dayRecord6 = new DayRecord(6, 0, 500);
        DayRecord dayRecord7 = new DayRecord(7, 0, 500);
        DayRecord dayRecord8 = new DayRecord(8, 0.5f, 500);
        DayRecord dayRecord9 = new DayRecord(9, 0, 500);
        DayRecord dayRecord10 = new DayRecord(10, 0, 500);
        DayRecord dayRecord11 = new DayRecord(26, 2.0f, 500);
        DayRecord dayRecord12 = new DayRecord(27, 0, 500);
        DayRecord dayRecord13 = new DayRecord(28, 0, 500);
        DayRecord dayRecord14 = new DayRecord(29, 0, 500);
        DayRecord dayRecord15 = new DayRecord(30, 0, 500);
        DayRecord dayRecord16 = new DayRecord(31, 2.0f, 500);
        monthRecords.add(dayRecord1);
        monthRecords.add(dayRecord2);
        monthRecords.add(dayRecord3);
        monthRecords.add(dayRecord4);
        monthRecords.add(dayRecord5);
        monthRecords.add(dayRecord6);
        monthRecords.add(dayRecord7);
        monthRecords.add(dayRecord8);
        monthRecords.add(dayRecord9);
        monthRecords.add(dayRecord10);
        monthRecords.add(dayRecord11);
        monthRecords.add(dayRecord12);
        monthRecords.add(dayRecord13);
        monthRecords.add(dayRecord14);
        monthRecords.add(dayRecord15);
        monthRecords.add(dayRecord16);

        String s = "2018年1月";
        mCal.setMonthRecords(s, monthRecords);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sends a Umeng analytics event every time the screen resumes, using the static
        // BaseActivity.instance as the context.
        MobclickAgent.onEvent(BaseActivity.instance, "3_0_2");
    }

    @Override
    public void showReplyFailed(Object item, int requestCode) {

    }

    @Override
    public void onMonthStats(Object item, int requestCode) {
        // Expects a reply whose data has a count, a month and a detail list.
        PointStatisticsResponse pointInfo = (PointStatisticsResponse) item;
        PointStatisticsResponse.PointStatisticsData data = pointInfo.getData();
        // Weights under 1000 are shown as-is with "g". Weights of 1000 or more are divided by 1000
        // and formatted with "#.00" plus "kg", so 2000 becomes "2.00kg". A weight of 0 or less
        // leaves the previous text in place.
        if (data.getCount().getWeight() > 0 && data.getCount().getWeight() < 1000) {
            mTvWeightAll.setText(data.getCount().getWeight() + "g");
        } else if (data.getCount().getWeight() >= 1000) {
            double d = (data.getCount().getWeight()) / 1000;//返回double类型
            String s = new DecimalFormat("#.00").format(d);
            mTvWeightAll.setText(s + "kg");
        }
        mTvJifenAll.setText(data.getCount().getPoint() + "");
        mTvTimeMonth.setText(currentMonth);
        // Cleared before either branch so days from the previously shown month do not carry over.
        monthRecords.clear();

        // With no detail rows, the calendar gets a single zero record for day 1, and both monthly
        // figures are forced to 0; the response's month totals are not read in this case.
        if (data.getDetail().size() <= 0) {
            LogUtils.logWarning("进来是空的");
            DayRecord dayRecord = new DayRecord(1, 0.0f, 0.0f);
            monthRecords.add(dayRecord);
            mCal.setMonthRecords(currentMonth, monthRecords);

            mTvWeightMonth.setText("0g");
            mTvJifenMonth.setText("0");
            return;
        }

        // Same gram and kilogram rule as the overall weight above.
        if (data.getMonth().getWeight() > 0 && data.getMonth().getWeight() < 1000) {
            mTvWeightMonth.setText(data.getMonth().getWeight() + "g");
        } else if (data.getMonth().getWeight() >= 1000) {
            double d = (data.getMonth().getWeight()) / 1000;//返回double类型
            String s = new DecimalFormat("#.00").format(d);
            mTvWeightMonth.setText(s + "kg");
        }

        mTvJifenMonth.setText(data.getMonth().getPoint() + "");

        for (int i = 0; i < data.getDetail().size(); i++) {

            PointStatisticsResponse.PointStatisticsData.PointRecord pointRecord = data.getDetail().get(i);
            // Characters 8 and 9 of createTime are taken as the day of the month, so the day must
            // sit at index 8, as in a yyyy-MM-dd prefix. "05" parses to 5, and a string shorter
            // than 10 characters throws.
            String timeDay = pointRecord.getCreateTime().substring(8, 10);

            float weight = (float) pointRecord.getWeight();
            float point = (float) pointRecord.getPoint();
            // Several rows with the same day become separate records; nothing here merges them.
            DayRecord dayRecord = new DayRecord(Integer.parseInt(timeDay), weight, point);

            monthRecords.add(dayRecord);
        }

        // The label is currentMonth as it stands when the reply arrives.
        mCal.setMonthRecords(currentMonth, monthRecords);
    }

    @OnClick(R.id.tv_time_month)
    public void onViewClicked() {
        // A new picker is built on each tap, preset to today's date.
        datePicker = new DatePickerDialog(this, DatePickerDialog.DatePickerType.YEAR_MONTH_DAY);
        datePicker.show();
        datePicker.setSelectedDate(new Date());
        datePicker.setCyclic(false);
        datePicker.setCanceledOnTouchOutside(true);
        datePicker.setDatePickerListener(new DatePickerDialog.DatePickerListener() {

            @Override
            public void onDateSelected(Date date) {
                // Future dates are rejected with a toast and nothing is reloaded. Any past day in
                // the current month is accepted, because only the year and month are used
                // afterwards.
                if (System.currentTimeMillis() < date.getTime()) {
                    AppUtils.showToast(PaperRecordingActivity.this, "请选择一个早于今天的时间！");
                    return;
                }
                mTvTimeMonth.setText(formatMonth(date));
                // Set before the request so that onMonthStats titles the calendar with the picked
                // month.
                currentMonth = formatMonth(date);

                SimpleDateFormat df = new SimpleDateFormat("yyyyMM");
                getPresenter().loadMonthStats(df.format(date));
                MobclickAgent.onEvent(BaseActivity.instance, "3_0_3");
            }

            @Override
            public void onDateTextSelected(String time) {
            }
        });
    }

    /**
     * Same yyyy年MM月 pattern as onCreate's label, using the default locale.
     */
    public static String formatMonth(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
        return format.format(date);
    }

    /**
     * 日历中每天的数据
     */
    public class DayRecord {
        /**
         * One calendar day's figures, passed to CustomCalendar through setMonthRecords.
         */
        public int day;
        public float point;
        public float weight;

        /**
         * The constructor takes weight before point, the reverse of the field order, so callers
         * must pass (day, weight, point).
         */
        public DayRecord(int day, float w, float p) {
            this.day = day;
            this.point = p;
            this.weight = w;
        }
    }

    @Override
    public ErrorPresenter createPresenter() {
        return new ErrorPresenter(this);
    }

    @Override
    public MainPageListener getMvpView() {
        return this;
    }

    @Override
    public void showReply(Object item, int requestCode) {

    }

    @Override
    public void onMonthStatsFailure(String message, int requestCode) {

    }
}
