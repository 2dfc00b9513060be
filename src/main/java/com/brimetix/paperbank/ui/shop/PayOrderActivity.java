/*
 * Shows an order's point and money totals, lets the user pick a payment method from a
 * server-supplied list, and starts payment by balance, the Alipay SDK or the WeChat OpenSDK.
 * onCreate reads the order from the intent, sets up the method list and asks the presenter for the
 * methods. showReply fills the list when the methods arrive. After a pay click sends the order to
 * the presenter, showReply also dispatches on the pay type in the reply. selectPayMode keeps
 * paymentWay in step with the one highlighted method, and Alipay results come back from a worker
 * thread through payHandler.
 */
package com.brimetix.paperbank.ui.shop;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.brimetix.paperbank.PaperBankApplication;
import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.BaseMvpActivity;
import com.brimetix.paperbank.base.ItemActionListener;
import com.brimetix.paperbank.bean.CategoryResponse;
import com.brimetix.paperbank.bean.PayMethodListBean;
import com.brimetix.paperbank.ui.shop.api.PayResult;
import com.brimetix.paperbank.ui.shop.adapter.PayModeAdapter;
import com.brimetix.paperbank.ui.shop.presenter.ShopFilterPresenter;
import com.brimetix.paperbank.utils.AppUtils;
import com.brimetix.paperbank.utils.ClickThrottle;
import com.brimetix.paperbank.utils.UserPrefs;
import com.brimetix.paperbank.views.GridSpacingItemDecoration;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

public class PayOrderActivity extends BaseMvpActivity<ItemActionListener, ShopFilterPresenter> implements ItemActionListener {
    /**
     * Request code by which showReply and showReplyFailed recognise the reply to a pay request;
     * method lists arrive under code 2 instead.
     */
    private static final int REQUEST_PAY_INFO = 0x01;
    @BindView(R.id.pont_tv)
    TextView pontTv;
    @BindView(R.id.rmb_tv)
    TextView rmbTv;
    @BindView(R.id.pay_btn)
    Button payBtn;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Payment method sent with the order; it stays "1" until selectPayMode picks an entry from the
     * server list.
     */
    private String paymentWay = "1";
    /**
     * Read once, while the activity is being constructed, from the application context rather than
     * from the activity.
     */
    private String userId = UserPrefs.getUserId(PaperBankApplication.getAppContext());
    private String point;
    private String orderAmount;
    private String orderId;
    private String emptyKeyExtra;
    private PayModeAdapter payModeAdapter;
    /**
     * Last method list received in showReply; selectPayMode reads and changes its entries, so it
     * must be set before any selection is made.
     */
    private PayMethodListBean payModeResponse;
    private IWXAPI wxApi;
    /**
     * Created with the activity on the main thread, so Alipay results posted from the worker
     * thread in showReply are handled where views may be touched.
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                AppUtils.showToast(PayOrderActivity.this, "");
                Intent intent = new Intent(PayOrderActivity.this, ExchangeSuccActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
            } else {
                // Any other status leaves the pay button enabled so the order can be paid again.
                payBtn.setEnabled(true);
                AppUtils.showToast(PayOrderActivity.this, "");
            }
        }
    };

    /**
     * Cancel confirmation shared by the system back key and the title bar's back arrow: cancel_tv
     * leaves the screen, while confirm_tv only closes the dialog and keeps the user on the order.
     */
    private void showCancelDialog() {
        final AlertDialog aDialog = new AlertDialog.Builder(PayOrderActivity.this).create();
        View ack_exit_dialog = View.inflate(PayOrderActivity.this, R.layout.cancelorderpay_layout, null);
        TextView cancel_tv = ack_exit_dialog.findViewById(R.id.cancel_tv);
        TextView confirm_tv = ack_exit_dialog.findViewById(R.id.confirm_tv);
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                aDialog.dismiss();
            }
        });
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                aDialog.dismiss();
            }
        });

        // Not cancelable, so touching outside the dialog or pressing back cannot close it without
        // a choice.
        aDialog.setCancelable(false);
        aDialog.setView(ack_exit_dialog);
        aDialog.show();
    }

    @Override
    public void onBackPressed() {
        showCancelDialog();
    }

    @SuppressLint("")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_order);
        ButterKnife.bind(this);
        titleBar.setTitleText("");
        titleBar.setLeft_click(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCancelDialog();
            }
        });
        // The WeChat API object is created and registered once here and reused by showReply for
        // every WeChat payment.
        wxApi = WXAPIFactory.createWXAPI(this, "", true);
        wxApi.registerApp("");
        // Order id, amount and points come only from the launching intent; the amount is also what
        // the pay request sends as paymentAccount.
        Intent intent = getIntent();
        emptyKeyExtra = intent.getStringExtra("");
        orderId = intent.getStringExtra("orderId");
        orderAmount = intent.getStringExtra("orderAmount");
        point = intent.getStringExtra("point");
        pontTv.setText(point + "");
        rmbTv.setText(orderAmount + "");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        // One column, with a spacing of 10 between method rows.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, 10, false));
        recyclerView.setLayoutManager(linearLayoutManager);
        payModeAdapter = new PayModeAdapter(this);
        recyclerView.setAdapter(payModeAdapter);
        // The pay button keeps its layout state until this method list arrives in showReply, which
        // makes it visible.
        getPresenter().loadPayMethods();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Finishing on every stop means the screen does not survive being covered, whether by a
        // payment app or by ExchangeSuccActivity.
        finish();
    }

    @OnClick(R.id.pay_btn)
    public void onViewClicked() {
        // Repeated taps inside the throttle window are dropped, so one tap sends one pay request.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("", emptyKeyExtra);
        requestMap.put("orderId", orderId);
        requestMap.put("userId", userId);
        requestMap.put("paymentWay", paymentWay);
        requestMap.put("paymentAccount", orderAmount);
        getPresenter().pay(requestMap);
    }

    /**
     * Highlights exactly one method: the entry at position gets recommend 1, every other entry
     * gets 0, and paymentWay takes that entry's value. For three methods and position 1, entry 1
     * becomes 1, entries 0 and 2 become 0, and the adapter redraws all rows.
     */
    public void selectPayMode(int position, Boolean isChecked) {
        payModeResponse.getData().get(position).setRecommend(1);
        paymentWay = payModeResponse.getData().get(position).getPaymentWay();
        for (int i = 0; i < payModeResponse.getData().size(); i++) {
            if (i != position) {
                payModeResponse.getData().get(i).setRecommend(0);
            }
        }
        payModeAdapter.notifyDataSetChanged();
    }

    /**
     * Handles presenter replies by request code. REQUEST_PAY_INFO carries a CategoryResponse whose
     * pay type picks the payment route, and 2 carries the PayMethodListBean for the list.
     */
    @Override
    public void showReply(Object data, int requestCode) {
        switch (requestCode) {
            case REQUEST_PAY_INFO:
                CategoryResponse payInfoBean = (CategoryResponse) data;
                // A null reply, or a reply without data, only shows a toast and leaves the button
                // as it is.
                if (payInfoBean != null && payInfoBean.getData() != null) {
                    int orderStatus = payInfoBean.getData().getPayType();
                    switch (orderStatus) {
                        case 1:
                            //余额支付
                            AppUtils.showToast(this, "");
                            Intent intent = new Intent(PayOrderActivity.this, ExchangeSuccActivity.class);
                            intent.putExtra("orderId", orderId);
                            startActivity(intent);
                            // No third-party step is taken for this pay type, so the success
                            // screen opens at once and this screen closes.
                            finish();
                            break;
                        case 2:
                            //支付宝支付
                            final String sign = payInfoBean.getData().getPaySign().getSign();
                            // payV2 blocks until the Alipay flow ends, so it runs on its own
                            // thread and hands the result map to payHandler instead of touching
                            // views.
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(PayOrderActivity.this);
                                    Map<String, String> result = alipay.payV2(sign, true);
                                    Message msg = new Message();
                                    msg.what = 1;
                                    msg.obj = result;
                                    payHandler.sendMessage(msg);
                                }
                            };
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                            break;
                        case 3:
                            //微信支付
                            if (payInfoBean.getData().getPaySign() != null) {
                                // 微信版本过低，不支持支付
                                if (wxApi.getWXAppSupportAPI() < 570425345) {
                                    AppUtils.showToast(PayOrderActivity.this, "");
                                } else {
                                    // The order id is kept in UserPrefs so it can still be read
                                    // after this activity has finished.
                                    UserPrefs.setUserOrderId(PayOrderActivity.this, orderId);
                                    // Every PayReq field is copied from the server's signed
                                    // payload; none is computed here.
                                    PayReq request = new PayReq();
                                    request.appId = payInfoBean.getData().getPaySign().getAppid();
                                    request.partnerId = payInfoBean.getData().getPaySign().getPartnerid();
                                    request.prepayId = payInfoBean.getData().getPaySign().getPrepayid();
                                    request.packageValue = payInfoBean.getData().getPaySign().getPackageX();
                                    request.nonceStr = payInfoBean.getData().getPaySign().getNoncestr();
                                    request.timeStamp = payInfoBean.getData().getPaySign().getTimestamp();
                                    request.sign = payInfoBean.getData().getPaySign().getSign();
                                    wxApi.sendReq(request);
                                }

                            } else {
                                AppUtils.showToast(PayOrderActivity.this, "");
                            }
                            break;

                    }

                } else {
                    AppUtils.showToast(PayOrderActivity.this, "");
                }
                break;
            case 2:
                // Kept in a field as well as shown, because selectPayMode later changes these same
                // entries.
                payModeResponse = (PayMethodListBean) data;
                if (payModeResponse != null && payModeResponse.getData() != null) {
                    payModeAdapter.setItems(payModeResponse.getData());
                    payBtn.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public ShopFilterPresenter createPresenter() {
        return new ShopFilterPresenter(lifecycleTransformer());
    }

    @Override
    public void showReplyFailed(Object data, int requestCode) {
        // Only a failed pay request changes the button; a failed method list leaves the screen as
        // it is.
        if (requestCode == REQUEST_PAY_INFO) {
            payBtn.setEnabled(true);
        }
    }

    @Override
    public ItemActionListener getMvpView() {
        return this;
    }
}
