/*
 * Shows the signed-in user's recharge records as a list that loads ten at a time. Pulling down
 * reloads from offset 0 and replaces the list, and scrolling to the end advances offset by 10 and
 * appends the next page. Both paths send the same RecordRequest on an IO thread and handle the
 * reply on the main thread. Tapping a row opens PayTopRecordDetailActivity with that record.
 * onCreate must bind the views before initRecordList runs, because initRecordList starts the first
 * refresh.
 */
package com.brimetix.paperbank.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.brimetix.paperbank.PaperBankApplication;
import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.AdapterBaseRecycler;
import com.brimetix.paperbank.base.BaseActivity;
import com.brimetix.paperbank.bean.RechargeRecordBean;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.http.BaseObserver;
import com.brimetix.paperbank.request.RecordRequest;
import com.brimetix.paperbank.ui.my.adapter.PayTopRecordAdapter;
import com.brimetix.paperbank.utils.AppUtils;
import com.brimetix.paperbank.utils.ClickThrottle;
import com.brimetix.paperbank.utils.UserPrefs;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Description: 充值明细
 */
public class PayTopRecordActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Read once when the activity object is built, so a user change made elsewhere is not seen by
     * this screen until it is recreated.
     */
    private String userId = UserPrefs.getUserId(PaperBankApplication.getAppContext());
    @BindView(R.id.shop_recycle)
    RecyclerView mShopRecycle;
    @BindView(R.id.shop_refresh)
    BGARefreshLayout mRefresh;
    private PayTopRecordAdapter adapter;
    @BindView(R.id.ispay_tv)
    TextView ispayTv;
    /**
     * Offset of the page most recently asked for, moving in steps of 10 to match the page size
     * sent with each request. For example, a refresh asks for 0 and two load-mores ask for 10 and
     * then 20.
     */
    private int offset = 0;

    private void initRecordList() {
        adapter = new PayTopRecordAdapter(PayTopRecordActivity.this);
        // The delegate must be set before beginRefreshing at the end of this method, or the first
        // refresh would never reach onBGARefreshLayoutBeginRefreshing.
        mRefresh.setDelegate(this);
        // The true flag enables the load-more footer, which drives
        // onBGARefreshLayoutBeginLoadingMore.
        BGANormalRefreshViewHolder holder = new BGANormalRefreshViewHolder(this, true);
        mRefresh.setRefreshViewHolder(holder);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mShopRecycle.setLayoutManager(manager);
        mShopRecycle.setAdapter(adapter);
        adapter.setItemClickListener(new AdapterBaseRecycler.ItemClickListener() {
            @Override
            public void onItemClick(int position, Object entity) {
                // Taps arriving too close together are dropped, so one burst of taps opens a
                // single detail screen.
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                RechargeRecordBean.RechargeRecord rec = (RechargeRecordBean.RechargeRecord) entity;
                Intent intent = new Intent(PayTopRecordActivity.this, PayTopRecordDetailActivity.class);
                // PayTopRecordDetailActivity reads this back with getSerializableExtra under the
                // same "data" key.
                intent.putExtra("data", rec);
                startActivity(intent);
            }
        });
        // Starts the first load by calling onBGARefreshLayoutBeginRefreshing, which resets offset
        // to 0 and calls loadRecords.
        mRefresh.beginRefreshing();
    }

    /**
     * Fetches one page and replaces the adapter contents with it. A non-empty page shows the list
     * and hides ispayTv, and an empty page does the reverse. A null response or null data leaves
     * both views as they were. lifecycleTransformer ties the request to this activity.
     */
    public void loadRecords(String offset) {
        ApiClient.getInstance().queryRechargeRecord(new RecordRequest(userId, offset, "10").build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycleTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RechargeRecordBean>() {
                    @Override
                    public void onSuccess(RechargeRecordBean response) {
                        // Stopped first so the refresh header closes whatever the reply holds.
                        mRefresh.endRefreshing();
                        if (response != null) {
                            if (response.getData() != null) {
                                if (response.getData() != null && response.getData().size() > 0) {
                                    adapter.setItems(response.getData());
                                    mRefresh.setVisibility(View.VISIBLE);
                                    ispayTv.setVisibility(View.GONE);
                                } else {
                                    mRefresh.setVisibility(View.GONE);
                                    ispayTv.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }

                    /**
                     * 错误
                     */
                    @Override
                    public void showMessage(RechargeRecordBean t) {
                        // On failure only the refresh header is closed, and the current items stay
                        // on screen.
                        super.showMessage(t);
                        mRefresh.endRefreshing();
                    }
                });
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Moves to the next page before the request is sent. For example, 0 becomes 10, and a
        // failure in loadMoreRecords takes it back to 0.
        offset = offset + 10;
        loadMoreRecords(String.valueOf(offset));
        // Returning true keeps the layout in its loading-more state until loadMoreRecords calls
        // endLoadingMore.
        return true;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh always restarts paging from the first page, whatever load-mores came before
        // it.
        offset = 0;
        loadRecords(String.valueOf(offset));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_top_record);
        // Binding fills mShopRecycle, mRefresh and ispayTv, so it must come after setContentView
        // and before initRecordList uses them.
        ButterKnife.bind(this);
        titleBar.setTitleText("");
        initRecordList();
    }

    /**
     * Like loadRecords, but appends the page to the adapter. An empty page keeps the current items
     * and shows a toast.
     */
    public void loadMoreRecords(String offset) {
        ApiClient.getInstance().queryRechargeRecord(new RecordRequest(userId, offset, "10").build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycleTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RechargeRecordBean>() {
                    @Override
                    public void onSuccess(RechargeRecordBean response) {
                        mRefresh.endLoadingMore();
                        if (response.getData() != null && response.getData().size() > 0) {
                            adapter.addItems(response.getData());
                        } else {
                            AppUtils.showToast(PayTopRecordActivity.this, "");
                        }
                    }

                    /**
                     * 错误
                     */
                    @Override
                    public void showMessage(RechargeRecordBean t) {
                        super.showMessage(t);
                        // The field is named through PayTopRecordActivity.this because the String
                        // parameter offset hides it. The step is undone so the next load-more asks
                        // for the same page again: if a request for 20 fails, offset returns to 10
                        // and the retry asks for 20.
                        PayTopRecordActivity.this.offset -= 10;
                        mRefresh.endLoadingMore();
                    }
                });
    }
}
