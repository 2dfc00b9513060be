/*
 * Shows one recharge record that the list screen passed under the "data" extra. onCreate reads the
 * record and, when it is present, showRecord copies its fields into the six bound text views.
 */
package com.brimetix.paperbank.ui.my;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.BaseActivity;
import com.brimetix.paperbank.bean.RechargeRecordBean;

public class PayTopRecordDetailActivity extends BaseActivity {

    @BindView(R.id.money_tv)
    TextView moneyTv;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.pay_money_tv)
    TextView payMoneyTv;
    @BindView(R.id.point_tv)
    TextView pointTv;
    @BindView(R.id.createTime_tv)
    TextView createTimeTv;
    @BindView(R.id.sn_tv)
    TextView snTv;

    private void showRecord(RechargeRecordBean.RechargeRecord record) {
        // The amount appears twice: with a leading "+" as the headline and plain as the paid
        // amount. Adding "" turns the value into a String before setText.
        moneyTv.setText("+" + record.getMoney() + "");
        phoneTv.setText(record.getPhone());
        payMoneyTv.setText(record.getMoney() + "");
        pointTv.setText(record.getPoint() + "");
        createTimeTv.setText(record.getCreateTime());
        snTv.setText(record.getSn());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_top_record_detail);
        ButterKnife.bind(this);
        titleBar.setTitleText("");
        RechargeRecordBean.RechargeRecord record = (RechargeRecordBean.RechargeRecord)
                getIntent().getSerializableExtra("data");
        // With no extra, or a null one, the views keep their layout text.
        if (record != null) {
            showRecord(record);
        }
    }
}
