/*
 * Sets up the goods list once in onCreate and shows the order number from the extra straight away.
 * When that number is non-empty, it fetches the detail using the stored user id. The request runs
 * on the io scheduler, is bound to the activity's lifecycle and delivers on the main thread. A
 * reply with data fills the adapter and the total label.
 */
package com.brimetix.paperbank.ui.my;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import com.brimetix.paperbank.PaperBankApplication;
import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.BaseActivity;
import com.brimetix.paperbank.bean.OrderBean2;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.http.BaseObserver;
import com.brimetix.paperbank.request.RecordDetailRequest;
import com.brimetix.paperbank.ui.my.adapter.ExchangeDtailAdapter;
import com.brimetix.paperbank.utils.UserPrefs;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * One exchange order: its number (the "orderId" extra), its goods lines and the points they cost
 * in all, loaded from the order-detail call for the signed-in user.
 */
public class ExchangeActivityDetail extends BaseActivity {

    private TextView orderIdTv;
    private TextView totalTv;
    private ExchangeDtailAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_activity_exchange_detail);
        titleBar.setTitleText("订单详情");
        orderIdTv = (TextView) findViewById(R.id.screen_exchange_detail_order_tv);
        totalTv = (TextView) findViewById(R.id.screen_exchange_detail_total_tv);
        RecyclerView goodsRv = (RecyclerView) findViewById(R.id.screen_exchange_detail_rv);
        goodsRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ExchangeDtailAdapter(this);
        goodsRv.setAdapter(adapter);

        String orderId = getIntent().getStringExtra("orderId");
        // A missing extra shows an empty number instead of "null".
        orderIdTv.setText("订单编号：" + (orderId == null ? "" : orderId));
        // With no id, no request is sent, so the list stays empty and the total label keeps its
        // layout text.
        if (!TextUtils.isEmpty(orderId)) {
            loadDetail(orderId);
        }
    }

    private void loadDetail(String orderId) {
        String userId = UserPrefs.getUserId(PaperBankApplication.getAppContext());
        ApiClient.getService().searchOrderDetail(new RecordDetailRequest(userId, orderId).build())
                .subscribeOn(Schedulers.io())
                .compose(this.<OrderBean2>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderBean2>() {
                    @Override
                    public void onSuccess(OrderBean2 response) {
                        // A reply without data leaves the screen unchanged.
                        if (response.getData() != null) {
                            showGoods(response.getData());
                        }
                    }
                });
    }

    private void showGoods(OrderBean2.OrderDetail detail) {
        // The adapter receives the list even when it is null; only the total loop guards against
        // null.
        adapter.setItems(detail.getList());
        int total = 0;
        if (detail.getList() != null) {
            for (OrderBean2.OrderDetail.OrderGoods goods : detail.getList()) {
                // The total is price times count, summed over all lines. For example, 2 × 30 plus
                // 1 × 50 gives 110 points.
                total += goods.getGoodsPrice() * goods.getCount();
            }
        }
        totalTv.setText("合计：" + total + "积分");
    }
}
