/*
 * Shows one paged list of exchange orders, filtered by the "type" number the host passes in its
 * arguments, inside a pull-to-refresh layout. A refresh calls loadData at offset 0 and replaces
 * the list, showing an empty-state view when nothing comes back; loading more calls loadMore at
 * offset steps of 10 and appends. Both fetch through the same ApiClient query on an IO thread and
 * handle results on the main thread, where they check that the bound views still exist before
 * touching them. The offset field is shared by both paths and moved back when a load-more page
 * fails or comes back empty.
 */
package com.brimetix.paperbank.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.AdapterBaseRecycler;
import com.brimetix.paperbank.bean.ExchangeOrderResponse;
import com.brimetix.paperbank.request.ExchangeRecordRequest;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.http.BaseObserver;
import com.brimetix.paperbank.ui.my.adapter.ExchangeRecoderAdapter;
import com.brimetix.paperbank.utils.AppUtils;
import com.brimetix.paperbank.utils.ClickThrottle;
import com.brimetix.paperbank.utils.UserPrefs;
import com.brimetix.paperbank.views.GridSpacingItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class NewExchangeRecoderFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate{

    @BindView(R.id.recoder_fg_rcl)
    RecyclerView mRecoderFgRcl;
    @BindView(R.id.rl_empty)
    RelativeLayout mEmptyRel;
    @BindView(R.id.recoder_fg_refresh)
    BGARefreshLayout mRefresh;
    private ExchangeRecoderAdapter adapter;
    Unbinder unbinder;
    private int type;
    /**
     * The last non-empty page received; null until the first one arrives.
     */
    private List<ExchangeOrderResponse.ExchangeOrderData> orders;
    /**
     * Offset of the last page requested, moved in steps of 10.
     */
    private int offset = 0;


    /**
     * Makes this fragment the refresh delegate, sets up a single-column vertical list with 10
     * spacing, and opens ExchangeActivityDetail with the tapped order's id, ignoring taps that
     * ClickThrottle treats as too quick.
     */
    private void initViews() {

        mRefresh.setDelegate(this);
        mRefresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(getActivity(), true));

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecoderFgRcl.setLayoutManager(manager);
        mRecoderFgRcl.addItemDecoration(new GridSpacingItemDecoration(1, 10, false));
        adapter = new ExchangeRecoderAdapter(getActivity());
        mRecoderFgRcl.setAdapter(adapter);
        adapter.setItemClickListener(new AdapterBaseRecycler.ItemClickListener() {
            @Override
            public void onItemClick(int position, Object t) {
                if (!ClickThrottle.isFastClick()) {
                    ExchangeOrderResponse.ExchangeOrderData data = (ExchangeOrderResponse.ExchangeOrderData) t;
                    Intent intent = new Intent(getActivity(), ExchangeActivityDetail.class);
                    intent.putExtra("orderId", data.getId());
                    startActivity(intent);
                }
            }
        });

        // Starts the first refresh, which calls onBGARefreshLayoutBeginRefreshing and so loadData.
        mRefresh.beginRefreshing();

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returning false declines the load-more; otherwise the offset advances first, so from 10
        // the request asks for offset "20", and a failed or empty reply moves it back to 10.
        if (orders != null && orders.size() == 0) {
            return false;
        }
        offset += 10;
        loadMore(type + "", offset);
        return true;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Refresh always restarts from the first page.
        offset = 0;
        loadData(type + "", offset);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the page type; getArguments must be non-null, as the host sets it for each page.
        type = getArguments().getInt("type");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.new_ex_recoder_fg_layout, container, false);

        // Binding here fills mRecoderFgRcl, mEmptyRel and mRefresh, which initViews uses right
        // after.
        unbinder = ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets mRefresh to null, which the load callbacks check to skip work after the
        // view is gone; the adapter's timers are then stopped.
        unbinder.unbind();
        if (getActivity() != null && adapter != null) {
            adapter.cancelTimers();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start triggers a refresh, so the list reloads from offset 0 whenever the fragment
        // starts again.
        mRefresh.beginRefreshing();
    }

    private void loadMore(String type, int offset) {
        String userId = UserPrefs.getUserId(getActivity());
        ApiClient.getInstance().queryExchangeGift(new ExchangeRecordRequest(type, userId, offset + "").build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ExchangeOrderResponse>() {
                    @Override
                    public void onSuccess(ExchangeOrderResponse exchangeOrderResponse) {
                        if (exchangeOrderResponse == null || exchangeOrderResponse.getData() == null
                                || exchangeOrderResponse.getData().size() == 0) {
                            // The rollback runs before the view check, so the offset is corrected
                            // even when the view is gone.
                            NewExchangeRecoderFragment.this.offset -= 10;
                        }
                        if (mRefresh == null) {
                            return;
                        }
                        mRefresh.endLoadingMore();
                        // Work stops here once the host activity is destroyed, after the load-more
                        // spinner has been ended.
                        if (AppUtils.isActivityDestroyed(getActivity())) {
                            return;
                        }

                        if (exchangeOrderResponse == null) {
                            return;
                        }
                        if (exchangeOrderResponse.getData() == null) {
                            return;
                        }
                        if (exchangeOrderResponse.getData().size() > 0) {
                            orders = exchangeOrderResponse.getData();
                            // Appends, unlike loadData, which replaces; the new page also becomes
                            // orders.
                            adapter.addItems(orders);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Routing errors through showMessage gives them the same rollback and
                        // spinner end; a failed request at offset 20 returns the offset to 10.
                        showMessage(null);
                    }

                    @Override
                    public void showMessage(ExchangeOrderResponse exchangeOrderResponse) {
                        super.showMessage(exchangeOrderResponse);
                        NewExchangeRecoderFragment.this.offset -= 10;
                        if (mRefresh != null) {
                            mRefresh.endLoadingMore();
                        }
                    }
                });
    }

    private void loadData(String type, int offset) {
        String userId = UserPrefs.getUserId(getActivity());
        ApiClient.getInstance().queryExchangeGift(new ExchangeRecordRequest(type, userId, offset + "").build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ExchangeOrderResponse>() {
                    @Override
                    public void onSuccess(ExchangeOrderResponse exchangeOrderResponse) {
                        if (mRefresh == null) {
                            return;
                        }
                        mRefresh.endRefreshing();
                        // Old rows are cleared before the reply is checked, so a null response or
                        // null data leaves the list empty while the empty view keeps its previous
                        // visibility.
                        adapter.clear();
                        if (AppUtils.isActivityDestroyed(getActivity())) {
                            return;
                        }

                        if (exchangeOrderResponse == null) {
                            return;
                        }
                        if (exchangeOrderResponse.getData() == null) {
                            return;
                        }
                        if (exchangeOrderResponse.getData().size() > 0) {
                            orders = exchangeOrderResponse.getData();
                            // The empty view shows only when the server returned an empty list.
                            mEmptyRel.setVisibility(View.GONE);
                            adapter.setItems(orders);
                        } else {
                            mEmptyRel.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        showMessage(null);
                    }

                    @Override
                    public void showMessage(ExchangeOrderResponse exchangeOrderResponse) {
                        super.showMessage(exchangeOrderResponse);
                        // Ends the refresh spinner on failure; the offset is left at the 0 set
                        // when the refresh began.
                        if (mRefresh != null) {
                            mRefresh.endRefreshing();
                        }
                    }
                });
    }
}
