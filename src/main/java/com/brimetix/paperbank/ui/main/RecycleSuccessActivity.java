/*
 * Screen shown after a successful booking. onCreate builds a two-column grid of gift goods and
 * loads it once through searchGoodsList for the stored user. Tapping a goods item opens
 * ShopDetailActivity with that item's id. Tapping the record label opens ReservationRecordActivity
 * and closes this screen.
 */
package com.brimetix.paperbank.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brimetix.paperbank.PaperBankApplication;
import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.AdapterBaseRecycler;
import com.brimetix.paperbank.base.BaseActivity;
import com.brimetix.paperbank.bean.ExchangeActivityResponse;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.http.BaseObserver;
import com.brimetix.paperbank.request.GoodsListRequest;
import com.brimetix.paperbank.ui.shop.ShopDetailActivity;
import com.brimetix.paperbank.ui.shop.adapter.ShopGiftAdapter;
import com.brimetix.paperbank.utils.ClickThrottle;
import com.brimetix.paperbank.utils.UserPrefs;
import com.brimetix.paperbank.views.GridSpacingItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class RecycleSuccessActivity extends BaseActivity {

    @BindView(R.id.record_tv)
    TextView recordTv;
    @BindView(R.id.shop_recycle)
    RecyclerView mShopRecycle;

    private ShopGiftAdapter adapter;
    /**
     * Never changes in this class, so every loadGoods call asks for the same page.
     */
    private String page = "0";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycle_success);
        ButterKnife.bind(this);
        titleBar.setTitleText("预约成功");
        setupRecycler();
    }

    private void setupRecycler() {
        // The span count of 2 must match the first argument of GridSpacingItemDecoration below, or
        // the spacing would be computed for the wrong number of columns.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        mShopRecycle.setLayoutManager(mLayoutManager);
        mLayoutManager.setSmoothScrollbarEnabled(true);
        mLayoutManager.setAutoMeasureEnabled(true);
        mShopRecycle.setHasFixedSize(true);
        mShopRecycle.setNestedScrollingEnabled(false);
        mShopRecycle.addItemDecoration(new GridSpacingItemDecoration(2, 10, false));
        adapter = new ShopGiftAdapter(this);
        mShopRecycle.setAdapter(adapter);
        // The click listener and adapter are ready before loadGoods runs, so onSuccess always has
        // an adapter to fill.
        adapter.setItemClickListener(new AdapterBaseRecycler.ItemClickListener() {
            @Override
            public void onItemClick(int position, Object item) {
                // Fast repeated taps are ignored so that a double tap does not open two detail
                // screens.
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                ExchangeActivityResponse.ActivityData.ActivityGoods baseExchangeBean = (ExchangeActivityResponse.ActivityData.ActivityGoods) item;
                Intent intent = new Intent(RecycleSuccessActivity.this, ShopDetailActivity.class);
                // ShopDetailActivity reads the item under the "goodsId" extra key.
                intent.putExtra("goodsId", baseExchangeBean.getId());
                startActivity(intent);
            }
        });
        loadGoods();
    }

    public void loadGoods() {
        String currentUserId = UserPrefs.getUserId(PaperBankApplication.getAppContext());

        // Numeric arguments are passed as strings; for example, 10 + "" becomes "10".
        ApiClient.getApi().searchGoodsList(
                new GoodsListRequest(currentUserId,
                        0 + "", page, 10 + "").build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ExchangeActivityResponse>() {

                    @Override
                    public void showMessage(ExchangeActivityResponse data) {
                        super.showMessage(data);

                    }

                    @Override
                    public void onSuccess(ExchangeActivityResponse data) {
                        // A null reply, data or goods list leaves the grid as it was.
                        if (data != null && data.getData() != null && data.getData().getGoodsList() != null) {
                            adapter.setItems(data.getData().getGoodsList());
                        }

                    }
                });
    }

    @OnClick(R.id.record_tv)
    public void onViewClicked() {
        startActivity(new Intent(this,ReservationRecordActivity.class));
        // Finishing removes this screen, so pressing back from the record list does not return
        // here.
        finish();
    }
}
