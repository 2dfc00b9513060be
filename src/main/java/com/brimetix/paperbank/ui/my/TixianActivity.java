/*
 * Withdraws points as cash to a bound account through three loads and two server steps. Balance,
 * rate and accounts are requested at the same time when the screen opens. Their replies can arrive
 * in any order and all come back through onReply, which tells them apart by request code. submit
 * turns the typed yuan into points and asks for a preview. The preview reply opens a confirmation
 * dialog, and confirming sends the server's figures with the checked account. A successful
 * withdrawal opens the success screen and closes this one.
 */
package com.brimetix.paperbank.ui.my;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brimetix.paperbank.PaperBankApplication;
import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.BaseActivity;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.bean.AccountListResponse;
import com.brimetix.paperbank.bean.BaseResponse;
import com.brimetix.paperbank.bean.PointResponse;
import com.brimetix.paperbank.bean.RangeResponse;
import com.brimetix.paperbank.bean.WithdrawResponse2;
import com.brimetix.paperbank.bean.WithdrawalResponse;
import com.brimetix.paperbank.ui.my.account.AccountRepository;
import com.brimetix.paperbank.utils.AppInstallUtil;
import com.brimetix.paperbank.utils.AppUtils;
import com.brimetix.paperbank.utils.ClickThrottle;
import com.brimetix.paperbank.utils.UserPrefs;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The older withdrawal screen: the point balance (the "point" extra, then refreshed from the
 * server), the exchange rate, an amount in yuan and one of the already bound accounts. Submitting
 * asks the server for the withdrawal's figures, shows them for confirmation and then applies, the
 * same calls TixianNewActivity makes through AccountRepository; then TixianSuccActivity confirms
 * it with the account's type and number. Accounts are bound on the newer screen.
 */
public class TixianActivity extends BaseActivity implements ItemListener {

    /**
     * Request codes that onReply switches on to tell the repository's replies apart.
     */
    private static final int POINTS = 0;
    private static final int WITHDRAW = 1;
    private static final int RATE = 2;
    private static final int ACCOUNTS = 3;
    private static final int PREVIEW = 5;

    private AccountRepository model;
    private TextView pointsTv;
    private TextView rateTv;
    private EditText amountEdit;
    private RadioGroup accountGroup;
    private TextView noAccountTv;
    private AlertDialog confirmDialog;

    /**
     * The balance and both sides of the rate are kept as the server's strings and parsed only when
     * computing. Empty means not known yet.
     */
    private String points;
    private String rateTop;
    private String rateLow;
    private List<AccountListResponse.BindAccount> accounts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_activity_tixian);
        titleBar.setTitleText("积分提现");
        pointsTv = (TextView) findViewById(R.id.screen_tixian_points_tv);
        rateTv = (TextView) findViewById(R.id.screen_tixian_rate_tv);
        amountEdit = (EditText) findViewById(R.id.screen_tixian_amount_edit);
        accountGroup = (RadioGroup) findViewById(R.id.screen_tixian_account_group);
        noAccountTv = (TextView) findViewById(R.id.screen_tixian_no_account_tv);
        findViewById(R.id.screen_tixian_submit_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        points = getIntent().getStringExtra("point");
        // The extra is shown until the server's balance arrives, and "0" is shown when the extra
        // is missing.
        pointsTv.setText(TextUtils.isEmpty(points) ? "0" : points);

        // Tying requests to the activity's lifecycle keeps replies from arriving after the screen
        // is gone.
        model = new AccountRepository(bindToLifecycle());
        // "2" is the app constant of the points-to-yuan rate, as on TixianNewActivity.
        model.loadExchangeRate(this, "2");
        // The balance and the rate can come back in either order; showRate is called after each
        // and draws only once the rate is known.
        model.loadUserPoints(this);
        model.loadBoundAccounts(this);
    }

    /**
     * Whole yuan the balance allows, or -1 until both the balance and the rate are known.
     */
    private int maxAmount() {
        if (TextUtils.isEmpty(points) || TextUtils.isEmpty(rateTop) || TextUtils.isEmpty(rateLow)) {
            return -1;
        }
        // Example: 1050 points at a rate of 100 points = 1 yuan gives 1050 / 100 × 1 = 10.5, and
        // the int cast truncates it to 10 yuan.
        return (int) (Float.parseFloat(points) / Float.parseFloat(rateTop) * Float.parseFloat(rateLow));
    }

    private AccountListResponse.BindAccount checkedAccount() {
        int checked = accountGroup.getCheckedRadioButtonId();
        // A null accounts means the account list has not arrived yet. NO_ID means no button is
        // checked.
        if (accounts == null || checked == View.NO_ID) {
            return null;
        }
        // Each button carries its account as its tag (see showAccounts).
        return (AccountListResponse.BindAccount) accountGroup.findViewById(checked).getTag();
    }

    private void submit() {
        String amountText = amountEdit.getText().toString().trim();
        if (TextUtils.isEmpty(amountText)) {
            AppUtils.showToast(this, "提现金额不能为空");
            return;
        }
        int amount;
        try {
            // Only whole yuan pass; an input such as "10.5" is rejected here.
            amount = Integer.parseInt(amountText);
        } catch (NumberFormatException e) {
            AppUtils.showToast(this, "请输入正确的提现金额");
            return;
        }
        int max = maxAmount();
        // A negative max means the balance or the rate is still unknown. Otherwise the amount must
        // lie in 1..max, so with max 10, an entry of 11 is refused.
        if (amount <= 0 || max < 0 || amount > max) {
            AppUtils.showToast(this, "请输入正确的提现金额");
            return;
        }
        if (accounts == null || accounts.isEmpty()) {
            AppUtils.showToast(this, "请先绑定微信、支付宝或银行卡");
            return;
        }
        if (checkedAccount() == null) {
            AppUtils.showToast(this, "请您选择一种提现方式");
            return;
        }
        if (ClickThrottle.isFastClick()) {
            return;
        }
        AppInstallUtil.hideKeyboard(amountEdit);
        // Points for the amount, as on TixianNewActivity: rateTop / rateLow points per yuan.
        int withdrawPoints = (int) ((Float.parseFloat(rateTop) / Float.parseFloat(rateLow)) * amount);
        // Example: at 100 points = 1 yuan, 10 yuan becomes 100 / 1 × 10 = 1000 points. The preview
        // reply comes back under PREVIEW.
        model.previewWithdraw(String.valueOf(withdrawPoints), this);
    }

    private void showAccounts(List<AccountListResponse.BindAccount> list) {
        accounts = list;
        // Clears the buttons from any earlier reply, so a repeated load does not list an account
        // twice.
        accountGroup.removeAllViews();
        boolean empty = list == null || list.isEmpty();
        noAccountTv.setVisibility(empty ? View.VISIBLE : View.GONE);
        if (empty) {
            return;
        }
        for (AccountListResponse.BindAccount account : list) {
            RadioButton button = new RadioButton(this);
            // A unique id is needed for the group's check() and getCheckedRadioButtonId to find
            // the button.
            button.setId(View.generateViewId());
            button.setTag(account);
            // Type 1 is shown as Alipay, 2 as WeChat, and any other type as a bank card.
            String way = account.getType() == 1 ? "支付宝" : account.getType() == 2 ? "微信" : "银行卡";
            // WeChat accounts are labelled by name, and the other types by account number.
            String name = account.getType() == 2 ? account.getName() : account.getAccount();
            button.setText(way + "（" + (name == null ? "" : name) + "）");
            accountGroup.addView(button);
        }
        // The first account starts checked, so a user who never taps one still has a choice for
        // checkedAccount.
        accountGroup.check(accountGroup.getChildAt(0).getId());
    }

    private void showConfirm(final WithdrawalResponse.WithdrawalInfo info) {
        String message = "提现积分: " + info.getWithdrawalPoint() + "积分\n"
                + "到账: " + info.getWithdrawalMoney() + "元\n"
                + "服务费: " + info.getServiceChargePoint() + "积分";
        // Kept in a field so onDestroy can dismiss it.
        confirmDialog = new AlertDialog.Builder(this)
                .setTitle("确认提现")
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        apply(info);
                    }
                })
                .create();
        confirmDialog.show();
    }

    /**
     * The same fields TixianNewActivity sends; sum and points are the server's figures.
     */
    private void apply(WithdrawalResponse.WithdrawalInfo info) {
        // Read when the user confirms, not when the preview was asked for.
        AccountListResponse.BindAccount account = checkedAccount();
        if (account == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserPrefs.getUserId(PaperBankApplication.getAppContext()));
        params.put("withDrawWay", String.valueOf(account.getType()));
        params.put("name", account.getName());
        params.put("account", account.getAccount());
        // The money and points sent are the preview's figures, not the typed amount or the points
        // computed in submit.
        params.put("withDrawSum", "" + info.getWithdrawalMoney());
        params.put("termId", "1");
        params.put("withDrawPoint", "" + info.getWithdrawalPoint());
        model.withdraw(this, params);
    }

    @Override
    public void onReply(Object item, int requestCode) {
        switch (requestCode) {
            case POINTS:
                PointResponse pointResponse = (PointResponse) item;
                if (pointResponse.getData() != null && !TextUtils.isEmpty(pointResponse.getData().getPoint())) {
                    points = pointResponse.getData().getPoint();
                    // The balance from the extra is replaced only when the server sends a
                    // non-empty value.
                    pointsTv.setText(points);
                    showRate();
                }
                break;
            case RATE:
                RangeResponse rangeResponse = (RangeResponse) item;
                if (rangeResponse.getData() != null) {
                    rateTop = rangeResponse.getData().getTop();
                    rateLow = rangeResponse.getData().getLow();
                    showRate();
                }
                break;
            case ACCOUNTS:
                showAccounts(((AccountListResponse) item).getData());
                break;
            case PREVIEW:
                WithdrawalResponse withdrawalResponse = (WithdrawalResponse) item;
                if (withdrawalResponse.getData() != null) {
                    showConfirm(withdrawalResponse.getData());
                }
                break;
            case WITHDRAW:
                WithdrawResponse2 withdrawResponse = (WithdrawResponse2) item;
                if (withdrawResponse.getData() != null) {
                    // The account is read when the reply arrives; the success screen shows its
                    // type and number.
                    AccountListResponse.BindAccount account = checkedAccount();
                    Intent intent = new Intent(this, TixianSuccActivity.class);
                    intent.putExtra("type", account.getType());
                    intent.putExtra("account", account.getAccount());
                    startActivity(intent);
                    // Finishing means Back from the success screen does not return to this form.
                    finish();
                }
                break;
        }
    }

    private void showRate() {
        if (TextUtils.isEmpty(rateTop) || TextUtils.isEmpty(rateLow)) {
            return;
        }
        rateTv.setText(rateTop + "积分 = " + rateLow + "元");
        int max = maxAmount();
        // This is negative while the balance is unknown, and then no hint is set.
        if (max >= 0) {
            amountEdit.setHint("可提：" + max + "元");
        }
    }

    /**
     * A refused preview or withdrawal: the server's message is shown.
     */
    @Override
    public void onReplyFailed(Object item, int requestCode) {
        // Replies that are not a BaseResponse, or that carry an empty message, show nothing.
        if (item instanceof BaseResponse && !TextUtils.isEmpty(((BaseResponse) item).getMessage())) {
            AppUtils.showToast(this, ((BaseResponse) item).getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed before super.onDestroy.
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
        super.onDestroy();
    }
}
