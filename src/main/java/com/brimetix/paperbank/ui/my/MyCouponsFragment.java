/*
 * Shows a pull-to-refresh, paged list of the user's coupons of one type, which is read from the
 * fragment arguments under "type". Creating the view binds the widgets, attaches the adapter and
 * starts a refresh. The refresh layout then calls back into onBGARefreshLayoutBeginRefreshing for
 * the first page and onBGARefreshLayoutBeginLoadingMore for later pages. Both load paths build a
 * CouponListRequest from the stored user id, offset, page size and type, run the query on the io
 * scheduler and handle the reply on the main thread. pageOffset is shared state: a refresh resets
 * it to 0, and a successful load-more stores the offset it asked for.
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
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.brimetix.paperbank.PaperBankApplication;
import com.brimetix.paperbank.R;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.http.BaseObserver;
import com.brimetix.paperbank.base.AdapterBaseRecycler;
import com.brimetix.paperbank.bean.CouponListBean;
import com.brimetix.paperbank.request.CouponListRequest;
import com.brimetix.paperbank.request.RequestParams;
import com.brimetix.paperbank.ui.my.adapter.MyCouponsAdapter;
import com.brimetix.paperbank.ui.shop.ShoppingMallActivity;
import com.brimetix.paperbank.utils.AppUtils;
import com.brimetix.paperbank.utils.UserPrefs;
import com.brimetix.paperbank.views.GridSpacingItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class MyCouponsFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.recycle_rv)
    RecyclerView recycleRv;
    @BindView(R.id.refresh)
    BGARefreshLayout mRefresh;
    /**
     * Kept so onDestroyView can clear the bound view fields; the reply handlers test mRefresh for
     * null to detect that this has happened.
     */
    Unbinder binder;
    @BindView(R.id.show_coupons_ll)
    LinearLayout showCouponsLl;
    /**
     * Offset of the last page that loaded successfully; load-more always asks for pageOffset + 10.
     */
    private int pageOffset = 0;
    /**
     * Sent as a string in every request; the fixed step of 10 in load-more matches this size.
     */
    private String pageSize = "10";
    private MyCouponsAdapter adapter;
    /**
     * Decides item clicks: 1 opens the shop and any other value shows the expired toast. It is
     * also passed to the adapter and to every request.
     */
    private int couponType;
    /**
     * Set by the field initializer, so it is read once when the fragment object is built, before
     * onCreate; a user change after that is not picked up by this instance.
     */
    private String userId = UserPrefs.getUserId(PaperBankApplication.getAppContext());

    @Nullable
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must be set before the fragment is created; a missing "type" key yields 0,
        // which makes item clicks take the expired branch.
        couponType = getArguments().getInt("type");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my_coupons, container, false);
        binder = ButterKnife.bind(this, rootView);
        setupViews();
        return rootView;
    }

    private void setupViews() {
        mRefresh.setDelegate(this);
        BGANormalRefreshViewHolder viewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        mRefresh.setRefreshViewHolder(viewHolder);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recycleRv.setLayoutManager(manager);
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(1, 10, false);
        recycleRv.addItemDecoration(decoration);
        adapter = new MyCouponsAdapter(getActivity(), couponType);
        recycleRv.setAdapter(adapter);
        adapter.setItemClickListener(new AdapterBaseRecycler.ItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                CouponListBean.CouponSummary couponInfo = (CouponListBean.CouponSummary) data;
                // Only the fragment's type decides the outcome; the clicked coupon's own data does
                // not change it.
                if (couponType == 1) {
                    Intent intent = new Intent(getActivity(), ShoppingMallActivity.class);
                    startActivity(intent);
                } else {
                    AppUtils.showToast(getActivity(), "当前优惠券已过期");
                }
            }
        });
        // Fires onBGARefreshLayoutBeginRefreshing, so the first page loads as soon as setup ends;
        // it needs the delegate and the adapter set above it.
        mRefresh.beginRefreshing();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binder.unbind();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Reset so the next load-more asks for offset 10 again after a refresh.
        pageOffset = 0;
        loadCoupons(Integer.toString(pageOffset), pageSize, couponType);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Asks for the next page. The offset advances only once that page arrives. For example 0,
        // then 10, then 20.
        loadMoreCoupons(Integer.toString(pageOffset+10), pageSize, couponType);
        // Returning true tells the refresh layout that a load is running, so its loading-more
        // footer stays until endLoadingMore is called.
        return true;
    }

    public void loadCoupons(String offset, String size, int type) {
        RequestParams entryString = new CouponListRequest(userId, offset, size, type).build();
        ApiClient.getService()
                .queryUserCouponList(entryString)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseObserver<CouponListBean>() {
                    @Override
                    public void onSuccess(CouponListBean response) {
                        // The reply can arrive after onDestroyView has unbound the views and set
                        // mRefresh to null; returning early keeps the handler off views that are
                        // gone.
                        if (mRefresh == null) {
                            return;
                        }
                        mRefresh.endRefreshing();
                        // Only a non-null empty list shows the empty-state layout and turns
                        // pull-down off; any other reply goes to setItems and turns pull-down back
                        // on.
                        if (response.getData() != null && response.getData().size() == 0){
                            // 无数据时显示空状态
                            showCouponsLl.setVisibility(View.VISIBLE);
                            mRefresh.setPullDownRefreshEnable(false);
                        }else {
                            adapter.setItems(response.getData());
                            mRefresh.setPullDownRefreshEnable(true);
                        }
                    }

                    @Override
                    public void showMessage(CouponListBean o) {
                        // After the base handling, the refresh animation is stopped if the views
                        // still exist, so the spinner does not stay up.
                        super.showMessage(o);
                        if (mRefresh != null) {
                            mRefresh.endRefreshing();
                        }
                    }

                });
    }

    public void loadMoreCoupons(final String offset, String size, int type) {
        RequestParams entryString = new CouponListRequest(userId, offset, size, type).build();
        ApiClient
                .getService()
                .queryUserCouponList(entryString)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CouponListBean>() {
                    @Override
                    public void onSuccess(CouponListBean response) {
                        // Stored before the view check, so the offset moves on even if the view is
                        // gone. For example, with pageOffset at 10 the request carries "20", and
                        // on success pageOffset becomes 20.
                        pageOffset = Integer.parseInt(offset);
                        if (mRefresh == null) {
                            return;
                        }
                        mRefresh.endLoadingMore();
                        // A non-empty page is appended and the footer stays; an empty or null page
                        // hides the footer, which ends paging until the next refresh.
                        if(response.getData() != null && response.getData().size() > 0){
                            adapter.addItems(response.getData());
                            mRefresh.setIsShowLoadingMoreView(true);
                        }else{
                            mRefresh.setIsShowLoadingMoreView(false);
                        }

                    }

                    @Override
                    public void showMessage(CouponListBean o) {
                        super.showMessage(o);
                        // Only stops the loading footer; pageOffset is untouched, so the next
                        // load-more asks for the same offset again.
                        if (mRefresh != null) {
                            mRefresh.endLoadingMore();
                        }
                    }
                });
    }
}
