/*
 * Shows the screen after an order succeeds: an optional coupon panel taken from the order in the
 * launching Intent, a two-column grid of recommended goods loaded from the server, and links to
 * the order detail and back to ShoppingMallActivity. onCreate binds the views, starts the goods
 * request, then reads the extras and builds the coupon panel and the grid's adapter. The request's
 * result is handed to that adapter when it reaches the main thread. Tapping a recommended item
 * opens ShopDetailActivity with that item's id.
 */
package com.brimetix.paperbank.ui.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brimetix.paperbank.PaperBankApplication;
import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.AdapterBaseRecycler;
import com.brimetix.paperbank.base.BaseActivity;
import com.brimetix.paperbank.bean.ExchangeActivityResponse;
import com.brimetix.paperbank.bean.OrderResponse;
import com.brimetix.paperbank.request.GoodsListRequest;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.http.BaseObserver;
import com.brimetix.paperbank.ui.my.ExchangeActivityDetail;
import com.brimetix.paperbank.ui.shop.adapter.ShopGiftAdapter;
import com.brimetix.paperbank.utils.ClickThrottle;
import com.brimetix.paperbank.utils.UserPrefs;
import com.brimetix.paperbank.views.GridSpacingItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ExchangeSuccActivity extends BaseActivity {


    @BindView(R.id.dingdan_tv)
    TextView dingdanTv;
    @BindView(R.id.fanhui_tv)
    TextView fanhuiTv;
    @BindView(R.id.coupons_title_tv)
    TextView couponsTitleTv;
    @BindView(R.id.coupons_provisions_tv)
    TextView couponsProvisionsTv;
    @BindView(R.id.iscoupons_ll_layout)
    LinearLayout iscouponsLlLayout;
    @BindView(R.id.finish_recycle)
    RecyclerView mShopRecycle;
    @BindView(R.id.youhuiquan_ll)
    LinearLayout youhuiquanLl;
    /**
     * Order passed as the "dataBean" extra; when it is null the coupon panel stays hidden.
     */
    private OrderResponse.OrderData orderDetail;
    private String orderId;
    private ShopGiftAdapter shopAdapter;
    /**
     * Page index sent with the goods request; it stays "0" here, so the same page is requested
     * each time.
     */
    private String page = "0";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exchange_succ_layout);
        ButterKnife.bind(this);
        // The request starts before shopAdapter is created below, but its result is posted to the
        // main thread's queue, which runs only after onCreate returns, so shopAdapter is set by
        // then.
        loadRecommendGoods();
        titleBar.setTitleText("下单成功");

        orderDetail = (OrderResponse.OrderData) getIntent().getSerializableExtra("dataBean");
        orderId = getIntent().getStringExtra("orderId");
        setupCouponAndList();
    }

    private void setupCouponAndList() {
        // 券信息显示
        if (orderDetail != null && orderDetail.getCoupon() != null && "1".equals(orderDetail.getCoupon().getStatus())) {
            couponsTitleTv.setText(orderDetail.getCoupon().getTitle());
            iscouponsLlLayout.setVisibility(View.VISIBLE);
            // Joins the coupon's limit, effective period and description into one line, with fixed
            // labels before the first two.
            couponsProvisionsTv.setText("使用限制:" + orderDetail.getCoupon().getLimit() + "; 有效期:" + orderDetail.getCoupon().getEffective() + " " + orderDetail.getCoupon().getDescription());
        } else {
            iscouponsLlLayout.setVisibility(View.GONE);
        }

        // 推荐空间
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        mShopRecycle.setLayoutManager(gridLayoutManager);
        mShopRecycle.addItemDecoration(new GridSpacingItemDecoration(2, 10, false));
        shopAdapter = new ShopGiftAdapter(this);
        mShopRecycle.setAdapter(shopAdapter);
        // Items in the grid must be ActivityGoods; the cast below fails for any other type.
        shopAdapter.setItemClickListener(new AdapterBaseRecycler.ItemClickListener() {
            @Override
            public void onItemClick(int position, Object object) {
                // The tap is ignored when ClickThrottle.isFastClick() returns true.
                if (!ClickThrottle.isFastClick()) {
                    ExchangeActivityResponse.ActivityData.ActivityGoods activityGoods = (ExchangeActivityResponse.ActivityData.ActivityGoods) object;
                    Intent intent = new Intent(ExchangeSuccActivity.this, ShopDetailActivity.class);
                    intent.putExtra("goodsId", activityGoods.getId());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Requests the goods list for the stored user id and the current page, with the network call
     * on an IO thread and the result on the main thread, where it replaces the grid's items.
     */
    public void loadRecommendGoods() {
        String userId = UserPrefs.getUserId(PaperBankApplication.getAppContext());
        ApiClient.getInstance().searchGoodsList(new GoodsListRequest(userId, "0", page, "10").build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ExchangeActivityResponse>() {
                    @Override
                    public void onSuccess(ExchangeActivityResponse exchangeActivityResponse) {
                        shopAdapter.setItems(exchangeActivityResponse.getData().getGoodsList());
                    }

                    @Override
                    public void showMessage(ExchangeActivityResponse exchangeActivityResponse) {
                        super.showMessage(exchangeActivityResponse);
                    }
                });
    }

    @OnClick({R.id.dingdan_tv, R.id.fanhui_tv, R.id.youhuiquan_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the order detail for the orderId extra; a null orderId is passed on unchanged.
            case R.id.dingdan_tv:
                if (!ClickThrottle.isFastClick()) {
                    Intent intent = new Intent(this, ExchangeActivityDetail.class);
                    intent.putExtra("orderId", orderId);
                    startActivity(intent);
                }
                break;
            // Opens the mall and finishes this screen, so going back does not return here.
            case R.id.fanhui_tv: {
                if (!ClickThrottle.isFastClick()) {
                    startActivity(new Intent(ExchangeSuccActivity.this, ShoppingMallActivity.class));
                    finish();
                }
            }
            break;
            // Same navigation as fanhui_tv, but without the ClickThrottle check.
            case R.id.youhuiquan_ll: {
                startActivity(new Intent(ExchangeSuccActivity.this, ShoppingMallActivity.class));
                finish();
            }
            break;
        }
    }
}
