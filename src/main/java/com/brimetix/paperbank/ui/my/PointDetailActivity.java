/*
 * Lists points records for one month in pages of 10, with the requests sent by SecurityPresenter.
 * Replies come back through showReply and showReplyFailed, with request code 0 handled as a
 * refresh and 1 as a load-more. offset and queryDate are shared by the refresh, load-more and
 * date-picker paths. Picking a month resets offset to 0 and refreshes. A refresh fills the summary
 * line from the first record of the page.
 */
package com.brimetix.paperbank.ui.my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.BaseMvpActivity;
import com.brimetix.paperbank.base.ItemActionListener;
import com.brimetix.paperbank.bean.PointsRecordBean;
import com.brimetix.paperbank.ui.my.adapter.PointsDetailAdapter;
import com.brimetix.paperbank.ui.my.presenter.SecurityPresenter;
import com.brimetix.paperbank.views.picker.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Description: 积分明细
 */
public class PointDetailActivity extends BaseMvpActivity<ItemActionListener, SecurityPresenter>
        implements ItemActionListener ,BGARefreshLayout.BGARefreshLayoutDelegate{


    @BindView(R.id.point_detail_recycle)
    RecyclerView mPointDetailRecycle;
    @BindView(R.id.point_detail_refresh)
    BGARefreshLayout mPointDetailRefresh;
    @BindView(R.id.tixian_recoder_date)
    TextView tixianRecoderDate;
    @BindView(R.id.tixian_recoder_desc)
    TextView tixianRecoderDesc;
    /**
     * The spent and earned totals taken from the first record of the latest non-empty refresh
     * page.
     */
    private double expenditurePoint;
    private int incomePoint;
    /**
     * The records of the latest refresh. Load-more pages go to the adapter only.
     */
    private List<PointsRecordBean.PointsRecord> records;
    private PointsDetailAdapter adapter;
    private int offset = 0;
    private DatePickerDialog datePicker;
    /**
     * Taken from the clock in initView. year is also passed to the date picker constructor.
     */
    private int year;
    private int month;
    /**
     * The month sent with every request. initView builds it without a leading zero, so month 3
     * gives a "-3" suffix, while a date chosen in the picker is formatted as yyyy-MM, giving
     * "-03".
     */
    private String queryDate = "";
    /**
     * Holds the latest load-more reply. The refresh branch of showReply uses a local variable of
     * the same name, which hides this field.
     */
    private PointsRecordBean response;

    /**
     * The picker is built on the first tap and then reused, so its listener and settings are set
     * once and later taps only show it again.
     */
    private void showDatePicker() {
        if (datePicker == null) {
            datePicker = new DatePickerDialog(this, DatePickerDialog.DatePickerType.YEAR_MONTH, 2018, year);
            datePicker.setSelectedDate(new Date());
            datePicker.setShowTime(false);
            datePicker.setCyclic(true);
            datePicker.setDatePickerListener(new DatePickerDialog.DatePickerListener() {
                @Override
                public void onDateSelected(Date selectTime) {
                    SimpleDateFormat format = new SimpleDateFormat("");
                    tixianRecoderDate.setText(format.format(selectTime));
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
                    queryDate = dateFormat.format(selectTime);
                    // A new month restarts paging. The code 0 reply then replaces the list and the
                    // summary.
                    offset = 0;
                    getPresenter().refreshPointDetail("" + offset, queryDate);
                }

                @Override
                public void onDateTextSelected(String formatStr) {

                }
            });
        }
        datePicker.show();
    }

    private void initView() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added. January reads as 0 and becomes 1.
        month = calendar.get(Calendar.MONTH) + 1;
        tixianRecoderDate.setText(year + "" + month + "");
        queryDate = year + "-" + month;

        // Set before beginRefreshing so that the first load goes through
        // onBGARefreshLayoutBeginRefreshing with offset 0 and the current month.
        mPointDetailRefresh.setDelegate(this);
        BGANormalRefreshViewHolder holder = new BGANormalRefreshViewHolder(this, true);
        mPointDetailRefresh.setRefreshViewHolder(holder);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mPointDetailRecycle.setLayoutManager(manager);
        adapter = new PointsDetailAdapter(this);
        mPointDetailRecycle.setAdapter(adapter);
        mPointDetailRefresh.beginRefreshing();

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Same step of 10 as the page size. showReplyFailed takes it back if this request fails.
        offset = offset + 10;
        getPresenter().loadMorePointDetail("" + offset, queryDate);
        return true;
    }
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        offset = 0;
        getPresenter().refreshPointDetail("" + offset, queryDate);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.points_detail_layout);
        // Must come after setContentView and before initView, which uses the bound views.
        ButterKnife.bind(this);
        titleBar.setTitleText("");
        initView();
    }

    @Override
    public void showReplyFailed(Object reply, int requestCode) {
        // Code 0 only closes the refresh header. Code 1 also undoes the load-more step, so a retry
        // asks for the same page.
        switch (requestCode) {
            case 0:
                mPointDetailRefresh.endRefreshing();
                break;
            case 1:
                mPointDetailRefresh.endLoadingMore();
                offset -= 10;
                break;
        }
    }

    @Override
    public void showReply(Object reply, int requestCode) {
        switch (requestCode) {
            case 0:
                mPointDetailRefresh.endRefreshing();
                PointsRecordBean response = (PointsRecordBean) reply;
                records = response.getData();
                // A non-empty page replaces the list and writes the summary line. Any other reply
                // empties both the list and the summary.
                if (response != records && records != null && records.size() > 0) {
                    // The totals come from records.get(0) only. The other records on the page do
                    // not change them.
                    expenditurePoint = records.get(0).getExpenditurePoint();//消耗
                    incomePoint = records.get(0).getIncomePoint();//产出
                    adapter.setItems(records);
                    tixianRecoderDesc.setText("" + incomePoint + "" + expenditurePoint + "");
                } else {
                    tixianRecoderDesc.setText("");
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                }
                break;
            case 1:
                mPointDetailRefresh.endLoadingMore();
                this.response = (PointsRecordBean) reply;
                // A null, empty or data-less load-more reply adds nothing and leaves offset
                // advanced.
                if (this.response != null && this.response.getData() != null) {
                    if (this.response.getData().size() > 0) {
                        adapter.addItems(this.response.getData());
                    }
                }
                break;
        }
    }

    @OnClick(R.id.tixian_recoder_date)
    public void onViewClicked() {
        showDatePicker();
    }

    @Override
    public SecurityPresenter createPresenter() {
        // Gives the presenter this activity's lifecycleTransformer so that its requests are tied
        // to the activity.
        return new SecurityPresenter(lifecycleTransformer());
    }

    @Override
    public ItemActionListener getMvpView() {
        // The activity is its own view, so the presenter's replies arrive at showReply and
        // showReplyFailed above.
        return this;
    }

}
