/*
 * Shows one paged list of the user's reservation records inside a pull-to-refresh layout, filtered
 * by the "type" int it receives as an argument. Pulling down, onStart and initView all start a
 * refresh, which resets offset to 0 and replaces the list. Scrolling to the end loads the next
 * page at offset plus 10 and appends it. The offset field is the only paging state: both load
 * paths share it, and a failed load-more rolls it back. Replies that arrive after the view is
 * unbound are dropped by checking the refresh field for null.
 */
package com.brimetix.paperbank.ui.main;

import android.os.Bundle;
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

import com.brimetix.paperbank.PaperBankApplication;
import com.brimetix.paperbank.R;
import com.brimetix.paperbank.bean.OrderListResponse;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.http.BaseObserver;
import com.brimetix.paperbank.request.PageRequest;
import com.brimetix.paperbank.ui.main.adapter.ReservationRecordAdapter;
import com.brimetix.paperbank.utils.UserPrefs;
import com.brimetix.paperbank.views.GridSpacingItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

/**
 * 预约记录列表Fragment，按type加载
 */
public class ReservationRecordFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate{

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which nulls the
     * bound fields.
     */
    Unbinder unbinder;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.recoder_rl)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    BGARefreshLayout refresh;
    private ReservationRecordAdapter adapter;
    /**
     * Holds only the most recent page fetched by load-more, not the whole list.
     */
    private List<OrderListResponse.OrderItem> records;
    private int type;
    private String userId = UserPrefs.getUserId(PaperBankApplication.getAppContext());
    /**
     * Start of the next page to request; it steps by 10 per load-more, the same as pageSize.
     */
    private int offset = 0;
    private int pageSize = 10;
    /**
     * Sets this fragment as the refresh delegate before calling beginRefreshing, so the refresh it
     * starts reaches onBGARefreshLayoutBeginRefreshing and loads from offset 0.
     */
    private void initView() {

        refresh.setDelegate(this);
        refresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(getActivity(), true));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, 10, false));
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new ReservationRecordAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        refresh.beginRefreshing();
    }

    /**
     * Advances offset before the request, for example from 0 to 10 for the second page. Returning
     * true tells the layout a load is under way, and endLoadingMore in either callback ends it.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        offset = offset + 10;
        loadMoreRecords(offset, pageSize, type);
        return true;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh always restarts from offset 0.
        offset = 0;
        loadRecords(offset, pageSize, type);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created with an arguments Bundle, as the activity does;
        // getArguments returning null would throw here.
        this.type = getArguments().getInt("type");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reservation_record, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, and the request callbacks test for that before
        // touching views.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each return to the foreground reloads from the first page.
        offset = 0;
        refresh.beginRefreshing();
    }

    public void loadMoreRecords(int offset, int pageSize, int type) {

        ApiClient.getInstance()
                .queryUserRecoveryLog(new PageRequest(userId, offset, pageSize, type).build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderListResponse>() {
                    @Override
                    public void onSuccess(OrderListResponse orderResponse) {
                        // The view may have been unbound while the request was in flight.
                        if (refresh == null) {
                            return;
                        }
                        // Stops the loading-more indicator whatever the reply holds; an empty page
                        // appends nothing.
                        refresh.endLoadingMore();
                        if (orderResponse != null && orderResponse.getData() != null) {
                            records = orderResponse.getData();
                            if (orderResponse.getData().size() > 0) {
                                adapter.addItems(records);
                            }
                        }
                    }

                    @Override
                    public void showMessage(OrderListResponse orderListError) {
                        super.showMessage(orderListError);
                        // Undoes the advance made before the request. For example, a failed
                        // request at 20 sets offset back to 10, and the next load-more asks for 20
                        // again.
                        ReservationRecordFragment.this.offset -= 10;
                        if (refresh != null) {
                            refresh.endLoadingMore();
                        }
                    }
                });
    }

    public void loadRecords(int offset, int pageSize, int type) {

        ApiClient.getInstance()
                .queryUserRecoveryLog(new PageRequest(userId, offset, pageSize, type).build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderListResponse>() {
                    @Override
                    public void onSuccess(OrderListResponse orderRecordResponse) {
                        if (refresh == null) {
                            return;
                        }
                        refresh.endRefreshing();
                        // Old items are cleared before the new first page is set. When data is
                        // null, the list stays empty and the empty view keeps its previous
                        // visibility.
                        adapter.clear();
                        if (orderRecordResponse != null && orderRecordResponse.getData() != null) {
                            if (orderRecordResponse.getData().size() > 0) {
                                adapter.setItems(orderRecordResponse.getData());
                                rlEmpty.setVisibility(View.GONE);
                            }else {
                                rlEmpty.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void showMessage(OrderListResponse orderListError) {
                        super.showMessage(orderListError);
                        if (refresh != null) {
                            refresh.endRefreshing();
                        }
                    }
                });
    }
}
