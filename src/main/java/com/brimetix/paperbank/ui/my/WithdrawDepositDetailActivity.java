/*
 * Shows the details of one withdrawal record, identified by the "id" extra. onCreate asks
 * AddressPresenter to loadWithdrawStatus for that id. showReply casts the result to
 * WithdrawResponse and passes it to bindDetail, which fills the amount, fee and method texts and
 * reveals one status panel along with the bottom section. Without an id nothing is requested, and
 * the layout stays as inflated.
 */
package com.brimetix.paperbank.ui.my;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.BaseMvpActivity;
import com.brimetix.paperbank.base.ItemActionListener;
import com.brimetix.paperbank.bean.WithdrawResponse;
import com.brimetix.paperbank.ui.my.presenter.AddressPresenter;

public class WithdrawDepositDetailActivity extends BaseMvpActivity<ItemActionListener, AddressPresenter> implements ItemActionListener {

    @BindView(R.id.serviceChargePoint_tv)
    TextView serviceChargePointTv;
    @BindView(R.id.withDrawSum_tv)
    TextView withDrawSumTv;
    @BindView(R.id.withDrawPoint_tv)
    TextView withDrawPointTv;
    @BindView(R.id.withDrawWay_tv)
    TextView withDrawWayTv;
    @BindView(R.id.show_botton_ll)
    LinearLayout showBottonLl;
    @BindView(R.id.createTimeone_tv)
    TextView createTimeoneTv;
    @BindView(R.id.statusone_ll)
    LinearLayout statusoneLl;
    @BindView(R.id.createTimethree_tv)
    TextView createTimethreeTv;
    @BindView(R.id.updateTimethree_tv)
    TextView updateTimethreeTv;
    @BindView(R.id.statusthree_ll)
    LinearLayout statusthreeLl;
    @BindView(R.id.failReason_tv)
    TextView failReasonTv;
    @BindView(R.id.createTimefive_tv)
    TextView createTimefiveTv;
    @BindView(R.id.updateTimefive_tv)
    TextView updateTimefiveTv;
    @BindView(R.id.statusfive_ll)
    LinearLayout statusfiveLl;

    /**
     * Failed loads are ignored, so the screen keeps its inflated state.
     */
    @Override
    public void showReplyFailed(Object t, int requestCode) {

    }

    @Override
    public void showReply(Object t, int requestCode) {
        // The request code is not checked; any reply that is not a WithdrawResponse throws a
        // ClassCastException here.
        WithdrawResponse response = (WithdrawResponse)t;
        bindDetail(response);
    }

    @SuppressLint("SetTextI18n")
    private void bindDetail(WithdrawResponse response){

        // The getters are concatenated directly with unit suffixes, so a null value would show as
        // "null" before the unit.
        withDrawPointTv.setText(response.getData().getWithDrawPoint() + "积分");

        withDrawSumTv.setText(response.getData().getWithDrawSum() + "元");
        int serviceChargePoint = response.getData().getServiceChargePoint();
        // Dividing by 100.0 keeps the fraction: 250 points gives "2.5元 (250积分)", whereas integer
        // division would give 2.
        serviceChargePointTv.setText(serviceChargePoint/100.0 +"元" + " (" + serviceChargePoint + "积分)" );
        // The withdrawal-way values 1, 3 and 2 pick the label prefix shown before the account. Any
        // other value leaves withDrawWayTv with its layout text.
        if (response.getData().getWithDrawWay() == 1) {
            withDrawWayTv.setText("支付宝 " + response.getData().getAccount());
        } else if (response.getData().getWithDrawWay() == 3) {
            withDrawWayTv.setText("银行卡 " + response.getData().getAccount());
        }else if (response.getData().getWithDrawWay() == 2) {
            withDrawWayTv.setText("微信 " + response.getData().getAccount());
        }
        int withDrawStatus = response.getData().getWithDrawStatus();
        // Statuses 1 and 2 share one panel, and 3 has its own panel. For any status outside 1 to
        // 5, every panel and the bottom section keep their layout visibility.
        switch (withDrawStatus) {
            case 1:
            case 2:
                createTimeoneTv.setText(response.getData().getCreateTime());
                statusoneLl.setVisibility(View.VISIBLE);
                showBottonLl.setVisibility(View.VISIBLE);
                break;
            case 3:
                createTimethreeTv.setText(response.getData().getCreateTime());
                updateTimethreeTv.setText(response.getData().getUpdateTime());
                statusthreeLl.setVisibility(View.VISIBLE);
                showBottonLl.setVisibility(View.VISIBLE);
                break;
            case 4:
            case 5:
                // these states carry a failure reason
                createTimefiveTv.setText(response.getData().getCreateTime());
                updateTimefiveTv.setText(response.getData().getUpdateTime());
                failReasonTv.setText(response.getData().getFailReason());
                statusfiveLl.setVisibility(View.VISIBLE);
                showBottonLl.setVisibility(View.VISIBLE);
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_deposit_detail);
        ButterKnife.bind(this);
        titleBar.setTitleText("提现记录");
        // id is null when the activity is started without this extra, and in that case no request
        // is made.
        String id = getIntent().getStringExtra("id");
        if (id != null) {
            getPresenter().loadWithdrawStatus(id);
        }
    }

    @Override
    public AddressPresenter createPresenter() {
        return new AddressPresenter(lifecycleTransformer());
    }

    @Override
    public ItemActionListener getMvpView() {
        return this;
    }

}
