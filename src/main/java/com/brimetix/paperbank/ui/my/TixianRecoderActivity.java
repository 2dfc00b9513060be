/*
 * Shows a user's withdrawal records for one month, starting with the current month and letting the
 * user choose another. initViews sets up the list, reads the user id and version name, and asks
 * EmailPresenter for the current month's records. A month chosen in the date picker repeats that
 * request. The presenter hands the result to showReply, which either shows the list with a total
 * or shows the empty-month text, and then replaces the adapter's items. Tapping a record opens
 * WithdrawDepositDetailActivity with that record's id.
 */
package com.brimetix.paperbank.ui.my;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.AdapterBaseRecycler;
import com.brimetix.paperbank.base.BaseMvpActivity;
import com.brimetix.paperbank.bean.WithdrawRecordResponse;
import com.brimetix.paperbank.ui.my.adapter.TixianRecoderAdapter;
import com.brimetix.paperbank.ui.my.presenter.EmailPresenter;
import com.brimetix.paperbank.ui.my.view.FeedbackView;
import com.brimetix.paperbank.utils.AppUtils;
import com.brimetix.paperbank.utils.UserPrefs;
import com.brimetix.paperbank.views.picker.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Lists the withdrawal records for one month. The success result of loadWithdrawRecords is treated as a
 * WithdrawRecordResponse.
 */
public class TixianRecoderActivity extends BaseMvpActivity<FeedbackView, EmailPresenter>
    implements FeedbackView {

  @BindView(R.id.tixian_recoder_date) TextView mDateTv;
  @BindView(R.id.tixian_recoder_desc) TextView mDescTv;
  @BindView(R.id.tixian_recoder_month_null) TextView mMonthNull;
  private TixianRecoderAdapter recordAdapter;
  @BindView(R.id.tixian_recoder_recycle) RecyclerView mRecycleView;
  private DatePickerDialog datePicker;
  /**
   * selectedYear and selectedMonth are set once in initViews. Choosing a month in the picker does
   * not update them.
   */
  private int selectedYear;
  private int selectedMonth;
  /**
   * Stays null if the version lookup throws; the null is still passed to every loadWithdrawRecords
   * call.
   */
  private String versionName;
  private String userId;

  @Override public FeedbackView getMvpView() {
    return this;
  }

  /**
   * Reads the bound views, so it must run after ButterKnife.bind in onCreate.
   */
  private void initViews() {
    LinearLayoutManager manager = new LinearLayoutManager(this);
    manager.setOrientation(LinearLayoutManager.VERTICAL);
    mRecycleView.setLayoutManager(manager);
    recordAdapter = new TixianRecoderAdapter(this);
    mRecycleView.setAdapter(recordAdapter);
    recordAdapter.setItemClickListener(new AdapterBaseRecycler.ItemClickListener() {
      @Override public void onItemClick(int position, Object data) {
        // Assumes every adapter item is a WithdrawRecord; any other item type throws a
        // ClassCastException here.
        WithdrawRecordResponse.WithdrawData.WithdrawRecord record = (WithdrawRecordResponse.WithdrawData.WithdrawRecord) data;
        Intent intent = new Intent(TixianRecoderActivity.this,WithdrawDepositDetailActivity.class);
        // The detail screen reads this key with getStringExtra and loads only when the value is
        // non-null.
        intent.putExtra("id",record.getId());
        startActivity(intent);
      }
    });
    Calendar cal = Calendar.getInstance();
    cal.setTimeInMillis(System.currentTimeMillis());
    selectedYear = cal.get(Calendar.YEAR);
    // Calendar.MONTH counts from zero, so a month index of 2 becomes 3 here.
    selectedMonth = cal.get(Calendar.MONTH) + 1;
    mDateTv.setText(selectedYear + "年" + selectedMonth + "月");
    userId = UserPrefs.getUserId(this);
    try {
      versionName = AppUtils.getDeviceInfo(this,4);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    // The month is not zero-padded here, so month 3 is sent as the year followed by "-3".
    getPresenter().loadWithdrawRecords(userId, versionName, selectedYear + "-" + selectedMonth);
  }

  @OnClick({R.id.tixian_recoder_date}) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tixian_recoder_date:
        // The picker is built on the first tap and reused, so its year range, from 2018 up to
        // selectedYear, and its listener are fixed at that moment.
        if (datePicker == null) {
          datePicker = new DatePickerDialog(this, DatePickerDialog.DatePickerType.YEAR_MONTH, 2018/*默认开始*/,
              selectedYear);
          datePicker.setSelectedDate(new Date());// 设置当前时间
          datePicker.setShowTime(false);
          datePicker.setCyclic(true);
          datePicker.setDatePickerListener(new DatePickerDialog.DatePickerListener() {
            @Override public void onDateTextSelected(String datetime) {

            }

            @Override public void onDateSelected(Date date) {
              String format = new SimpleDateFormat("yyyy年MM月").format(date);
              mDateTv.setText(format);
              // The "yyyy-MM" pattern pads the month, so a date in March produces "-03" after the
              // year.
              String month = new SimpleDateFormat("yyyy-MM").format(date);
              getPresenter().loadWithdrawRecords(userId,
                  versionName, month);
            }
          });
        }
        datePicker.show();
        break;
      default:
        break;
      }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_tixian_recoder_layout);
    // Views must be bound before initViews and before the title is set, because both use bound
    // fields.
    ButterKnife.bind(this);
    titleBar.setTitleText("提现记录");
    initViews();
  }

  @Override public EmailPresenter createPresenter() {
    return new EmailPresenter(lifecycleTransformer());
  }

  @Override public void showReply(Object t, int requestCode) {
      // Only request code 0 is handled; any other code leaves the list and texts unchanged.
      if (requestCode == 0){
        WithdrawRecordResponse response = (WithdrawRecordResponse) t;
        WithdrawRecordResponse.WithdrawData data = response.data;
        // A reply with null data changes nothing, so the previously shown month stays on screen.
        if (data != null){
          // A total count of zero hides the list and shows the empty-month text in its place.
          if (data.totalTimes == 0){
            mRecycleView.setVisibility(View.GONE);
            mMonthNull.setVisibility(View.VISIBLE);
            mDescTv.setText("没有提现");
          }else {
            mRecycleView.setVisibility(View.VISIBLE);
            mMonthNull.setVisibility(View.GONE);
            // The description is formatted from the tixian_item_desc resource with
            // totalwithDrawSum as its argument.
            mDescTv.setText(getString(R.string.tixian_item_desc,data.totalwithDrawSum));
          }
          // Runs in both branches, so the previous month's items are always replaced, even when
          // the list is hidden.
          recordAdapter.setItems(data.list);
        }
      }
  }

  @Override public void showReplyFailed(Object t, int requestCode) {

  }
}
