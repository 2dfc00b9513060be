/*
 * Lists the user's delivery records for one month in a pull-to-refresh RecyclerView, requesting
 * pages from PhonePresenter with an offset that moves in steps of 10. A pull-down, the refresh
 * started at the end of initViews and a month chosen in the picker each reset pageOffset to 0 and
 * call refreshRecords. A pull-up advances the offset and calls loadMoreRecords. Both requests read
 * queryMonth and pageOffset, so those fields must be set before each presenter call. Tapping a
 * record opens ShredderRecordDetailActivity with that record's id.
 */
package com.brimetix.paperbank.ui.my;

import android.content.Intent;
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
import com.brimetix.paperbank.base.AdapterBaseRecycler;
import com.brimetix.paperbank.base.BaseMvpActivity;
import com.brimetix.paperbank.base.ItemActionListener;
import com.brimetix.paperbank.bean.RecycleRecordBean;
import com.brimetix.paperbank.ui.my.adapter.ShredderRecoderAdapter;
import com.brimetix.paperbank.ui.my.presenter.PhonePresenter;
import com.brimetix.paperbank.utils.ClickThrottle;
import com.brimetix.paperbank.views.picker.DatePickerDialog;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Implements the refresh layout's delegate so that pull gestures drive the presenter requests.
 */
public class ShredderRecordActivity extends BaseMvpActivity<ItemActionListener, PhonePresenter> implements ItemActionListener
        , BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.shredder_recoder_recy)
    RecyclerView mShredderRecoderRecy;
    @BindView(R.id.shredder_refresh)
    BGARefreshLayout mRefresh;
    @BindView(R.id.tixian_recoder_date)
    TextView tixianRecoderDate;
    @BindView(R.id.tixian_recoder_desc)
    TextView tixianRecoderDesc;

    /**
     * Rows are replaced on a refresh reply and appended on a load-more reply.
     */
    private ShredderRecoderAdapter adapter;
    /**
     * Month filter sent with every request. It stays empty until initViews fills it.
     */
    private String queryMonth = "";
    /**
     * Offset of the page being requested, sent as text. It changes only on refresh, load-more,
     * month selection and a failed load-more.
     */
    private int pageOffset;


    private DatePickerDialog datePicker;
    /**
     * Year and 1-based month read at startup. currentYear also sets the last year the picker
     * offers.
     */
    private int currentYear;
    private int currentMonth;

    private void initViews() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH starts at 0, hence the +1. For month index 2 this gives 3, so the label
        // shows 3 and queryMonth ends in -3 with no leading zero.
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        tixianRecoderDate.setText(currentYear + "年" + currentMonth + "月");
        queryMonth = currentYear + "-" + currentMonth;
        // The delegate must be set before beginRefreshing below, or the first load would have no
        // handler.
        mRefresh.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefresh.setRefreshViewHolder(refreshViewHolder);
        adapter = new ShredderRecoderAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mShredderRecoderRecy.setLayoutManager(layoutManager);
        mShredderRecoderRecy.setAdapter(adapter);
        adapter.setItemClickListener(new AdapterBaseRecycler.ItemClickListener() {
            @Override
            public void onItemClick(int position, Object item) {
                // The cast assumes the adapter holds RecordDetail items; any other item type
                // throws here.
                RecycleRecordBean.RecordData.RecordDetail recordDetail = (RecycleRecordBean.RecordData.RecordDetail) item;
                // Records whose push value is 2 do not open the detail screen.
                if (recordDetail.getPush() == 2) {
                    return;
                }
                // A second tap in quick succession is dropped, so it cannot open the detail screen
                // twice.
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(ShredderRecordActivity.this, ShredderRecordDetailActivity.class);
                intent.putExtra("Id", recordDetail.getId());
                startActivity(intent);
            }
        });
        // Triggers onBGARefreshLayoutBeginRefreshing for the first page, so it must come after the
        // delegate and adapter are set.
        mRefresh.beginRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The offset advances before the request. After a refresh at 0, the first load-more asks
        // for 10 and the next for 20.
        pageOffset += 10;
        getPresenter().loadMoreRecords(pageOffset + "", queryMonth);
        // Returning true keeps the load-more indicator showing until showReply or showReplyFailed
        // ends it.
        return true;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting to 0 means later load-more requests count up again from the first page.
        pageOffset = 0;
        getPresenter().refreshRecords(pageOffset + "", queryMonth);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shredder_recoder_layout);
        ButterKnife.bind(this);
        this.titleBar.setTitleText("投递记录");
        initViews();
    }

    private void showDatePicker() {
        // Built once and reused. The selected date is set to today only on that first creation, so
        // later openings start from the picker's current state.
        if (datePicker == null) {
            // Offers years from 2018 through the year read in initViews.
            datePicker = new DatePickerDialog(this, DatePickerDialog.DatePickerType.YEAR_MONTH, 2018, currentYear);
            datePicker.setSelectedDate(new Date());
            datePicker.setCyclic(false);
            datePicker.setCanceledOnTouchOutside(true);
            datePicker.setDatePickerListener(new DatePickerDialog.DatePickerListener() {
                @Override
                public void onDateSelected(Date date) {
                    // Both this label and queryMonth use two-digit months, so month 3 becomes 03
                    // here.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
                    String timer = format.format(date);
                    tixianRecoderDate.setText(timer);
                    DateFormat format1 = new SimpleDateFormat("yyyy-MM");
                    queryMonth = format1.format(date);
                    // A new month starts again from offset 0 and replaces the list through the
                    // refreshRecords call, like a pull-down refresh.
                    pageOffset = 0;
                    getPresenter().refreshRecords(pageOffset + "", queryMonth);
                }

                @Override
                public void onDateTextSelected(String s) {

                }
            });
        }
        datePicker.show();
    }

    @Override
    public void showReply(Object response, int requestCode) {
        // requestCode 0 is the reply to a refresh and replaces the list. requestCode 1 is the reply to
        // load-more and appends to it. The response is cast to RecycleRecordBean, and any other
        // type throws.
        switch (requestCode) {
            case 0://下拉刷新
                mRefresh.endRefreshing();
                RecycleRecordBean.RecordData dataDown = ((RecycleRecordBean) response).getData();
                // The description uses the count field from the reply, not the number of rows in
                // this page.
                if (dataDown != null && dataDown.getDetail() != null && dataDown.getDetail().size() > 0) {
                    tixianRecoderDesc.setText("投递" + dataDown.getCount() + "次");
                    adapter.setItems(dataDown.getDetail());
                } else {
                    // Missing or empty data empties the list and shows the no-records text.
                    adapter.clear();
                    adapter.notifyDataSetChanged();
                    tixianRecoderDesc.setText("没有投递记录");
                }
                break;
            case 1://上拉加载
                mRefresh.endLoadingMore();
                RecycleRecordBean.RecordData dataUp = ((RecycleRecordBean) response).getData();
                // An empty page appends nothing and leaves the existing rows and description
                // unchanged.
                if (dataUp != null) {
                    if (dataUp.getDetail() != null && dataUp.getDetail().size() > 0) {
                        adapter.addItems(dataUp.getDetail());
                    }
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void showReplyFailed(Object response, int requestCode) {
        // Stops the indicator that matches the request type, so it does not keep spinning when
        // showReply is not reached. Other codes are ignored.
        switch (requestCode) {
            case 0:
                mRefresh.endRefreshing();
                break;
            case 1:
                mRefresh.endLoadingMore();
                // Undoes the +10 made before the request, so the next pull-up asks for the same
                // offset again.
                pageOffset -= 10;
                break;
        }
    }

    @Override
    public PhonePresenter createPresenter() {
        // Built with the activity's lifecycle transformer from the MVP base class.
        return new PhonePresenter(lifecycleTransformer());
    }

    @Override
    public ItemActionListener getMvpView() {
        return this;
    }

    @OnClick(R.id.tixian_recoder_date)
    public void onViewClicked() {
        showDatePicker();
    }
}
