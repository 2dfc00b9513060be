/*
 * Shows a paged list of bargain goods in shopRecycle, with pull-to-refresh and load-more, under a
 * header that holds bargainRecycle for the user's own bargains. initViews wires both lists and
 * asks ShopDetailPresenter for the first page. The presenter answers through showReply or
 * showReplyFailed, which update the two adapters, the shared offset and the refresh spinner.
 * onBargainClick and onUserBargainClick forward a bargain or a claim to the presenter, and codes 2
 * and 3 restart the list from offset 0.
 */
package com.brimetix.paperbank.ui.shop;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.BaseMvpActivity;
import com.brimetix.paperbank.base.ItemActionListener;
import com.brimetix.paperbank.bean.BaseResponse;
import com.brimetix.paperbank.bean.BargainResponse;
import com.brimetix.paperbank.ui.shop.adapter.BargainAdapter;
import com.brimetix.paperbank.ui.shop.adapter.HomeAdapter;
import com.brimetix.paperbank.ui.shop.presenter.ShopDetailPresenter;

/**
 * Lists bargain offers in shopRecycle, with the user's own bargains in a header list above them.
 * Presenter results arrive with a code in requestCode, and both showReply and showReplyFailed switch
 * on that code.
 */
public class BargainActivity extends BaseMvpActivity<ItemActionListener, ShopDetailPresenter> implements ItemActionListener {

    /**
     * Header item of homeAdapter; it contains bargainRecycle and is hidden while the user has no
     * bargains.
     */
    private View headerView;
    @BindView(R.id.shop_recycle)
    RecyclerView shopRecycle;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Found inside headerView by inflateHeader, so it stays null until that method has run.
     */
    private RecyclerView bargainRecycle;
    private HomeAdapter homeAdapter;
    private AlertDialog dialog;
    private BargainAdapter bargainAdapter;
    /**
     * Item offset of the last requested page: a refresh sets it to 0 and each load-more adds 10,
     * giving 0, 10, 20 and so on.
     */
    private int offset = 0;
    @BindView(R.id.kanjia_img)
    ImageView kanjiaImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bargain);
        // Must follow setContentView, since binding searches the content layout for the annotated
        // views.
        ButterKnife.bind(this);
        titleBar.setTitleText("0元砍价到手");
        initViews();
    }


    private View inflateHeader() {
        // The swipe layout's parent is passed only to supply layout params; attachToRoot is false
        // because homeAdapter attaches the header itself.
        View mHeaderView = getLayoutInflater().inflate(R.layout.activity_bargain_head,
                (ViewGroup) mSwipeRefreshLayout.getParent(), false);
        bargainRecycle = (RecyclerView) mHeaderView.findViewById(R.id.bargain_recycle);
        return mHeaderView;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops bargainAdapter's timers when the activity is destroyed; the null check covers an
        // activity torn down before initViews created the adapter.
        if (bargainAdapter != null) {
            bargainAdapter.cancelAllTimers();
        }
    }

    private void initDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.bargain_dialog_layout, null);

        dialog = new AlertDialog.Builder(this).create();
        dialog.setView(dialogView);

        dialog.setCanceledOnTouchOutside(false);
    }

    private void initViews() {
        // Runs first because it assigns bargainRecycle, which is configured just below.
        headerView = inflateHeader();


        // The main list stays hidden until the first result shows it in case 0 of showReply.
        shopRecycle.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        bargainAdapter = new BargainAdapter(this);

        bargainRecycle.setLayoutManager(layoutManager);
        bargainRecycle.setAdapter(bargainAdapter);

        // A second LayoutManager is needed, because RecyclerView rejects a LayoutManager that is
        // already attached to another RecyclerView.
        LinearLayoutManager layoutManager4 = new LinearLayoutManager(this);
        layoutManager4.setOrientation(LinearLayoutManager.VERTICAL);

        homeAdapter = new HomeAdapter(this);
        // The header becomes the first item of shopRecycle, so the user's bargains scroll together
        // with the goods list.
        homeAdapter.addHeaderView(headerView);
        shopRecycle.setLayoutManager(layoutManager4);
        shopRecycle.setAdapter(homeAdapter);

        // Stays hidden until case 0 of showReply finds at least one user bargain.
        headerView.setVisibility(View.GONE);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.bg_green_color);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                offset = 0;
                shopRecycle.setVisibility(View.GONE);
                // Load-more is switched off during a refresh so it cannot raise offset while page
                // 0 is being fetched; case 0 of showReply turns it back on.
                homeAdapter.setEnableLoadMore(false);
                getPresenter().refreshBargainGoods(String.valueOf(offset));

            }
        });

        // Loads the next page of ten items
        BaseQuickAdapter.RequestLoadMoreListener loadMore = new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                offset = offset + 10;
                getPresenter().loadMoreBargainGoods(String.valueOf(offset));
            }
        };

        // shopRecycle is passed so the adapter can follow its scrolling and call
        // onLoadMoreRequested near the end of the list.
        homeAdapter.setOnLoadMoreListener(loadMore, shopRecycle);

        // Load-more fires once the user scrolls to within four items of the end of the list.
        homeAdapter.setPreLoadNumber(4);
        // Shows the spinner for the first load, which no pull gesture started; case 0 of showReply
        // or of showReplyFailed hides it again.
        mSwipeRefreshLayout.setRefreshing(true);

        getPresenter().refreshBargainGoods(String.valueOf(offset));

    }


    @Override
    public void showReply(Object object, int requestCode) {
        // requestCode carries a request code from the presenter, not a list position.
        switch (requestCode) {
            case 0: {
                mSwipeRefreshLayout.setRefreshing(false);

                homeAdapter.setEnableLoadMore(true);
                BargainResponse bargainResponse = (BargainResponse) object;
                // A null response or null data leaves both adapters as they were, but the list is
                // still made visible below.
                if (bargainResponse != null && bargainResponse.getData() != null) {
                    // A null or empty list of user bargains clears bargainAdapter and hides both
                    // the header and kanjiaImg; one or more entries show both.
                    if (bargainResponse.getData().getUserBargainModes() != null && bargainResponse.getData().getUserBargainModes().size() > 0) {
                        bargainAdapter.setItems(bargainResponse.getData().getUserBargainModes());
                        kanjiaImg.setVisibility(View.VISIBLE);
                        headerView.setVisibility(View.VISIBLE);
                    } else {
                        bargainAdapter.clear();
                        kanjiaImg.setVisibility(View.GONE);
                        headerView.setVisibility(View.GONE);
                    }

                    // A null goods list keeps the previous goods, while an empty one replaces them
                    // with nothing.
                    if (bargainResponse.getData().getBargainModes() != null) {
                        homeAdapter.setNewData(bargainResponse.getData().getBargainModes());
                    }
                }
                shopRecycle.setVisibility(View.VISIBLE);
            }

            break;

            // Reloads the first page from offset 0, with no message shown.
            case 2: {
                offset = 0;
                getPresenter().refreshBargainGoods(String.valueOf(offset));
            }
            break;

            // Shows the response message, then reloads from offset 0 as case 2 does.
            case 3: {
                offset = 0;
                Toast.makeText(this, ((BaseResponse) object).getMessage(), Toast.LENGTH_SHORT).show();
                getPresenter().refreshBargainGoods(String.valueOf(offset));
            }
            break;

            case 1: {
                BargainResponse bargainResponse = (BargainResponse) object;
                if (bargainResponse != null && bargainResponse.getData() != null && bargainResponse.getData().getBargainModes() != null) {
                    // A non-empty page is appended and load-more stays available; an empty page
                    // ends load-more, so no further pages are requested.
                    if (bargainResponse.getData().getBargainModes().size() > 0) {
                        homeAdapter.addData(bargainResponse.getData().getBargainModes());

                        homeAdapter.loadMoreComplete();
                    } else
                        homeAdapter.loadMoreEnd();
                }
            }
            break;
        }
    }

    @Override
    public ShopDetailPresenter createPresenter() {
        return new ShopDetailPresenter(lifecycleTransformer());
    }

    @Override
    public ItemActionListener getMvpView() {
        return this;
    }


    /**
     * Forwards the offer's bargaining id to the presenter's bargain call.
     */
    public void onBargainClick(BargainResponse.BargainData.BargainMode mode) {
        getPresenter().bargain(mode.getBargainingId());
    }

    /**
     * Forwards the user bargain id to claimBargainGoods.
     */
    public void onUserBargainClick(BargainResponse.BargainData.UserBargainMode mode) {
        getPresenter().claimBargainGoods(mode.getUserBargainId());
    }

    @Override
    public void showReplyFailed(Object object, int requestCode) {
        switch (requestCode) {
            // A failed first page still stops the spinner and reveals the list, but leaves
            // load-more off so no second page is requested.
            case 0:
                mSwipeRefreshLayout.setRefreshing(false);
                homeAdapter.setEnableLoadMore(false);
                shopRecycle.setVisibility(View.VISIBLE);
                break;
            case 1:
                // Undoes the 10 added by the load-more request: after a failed request for offset
                // 30, offset goes back to 20.
                offset -= 10;
                homeAdapter.loadMoreEnd();
                break;
            case 2:
                break;

            // Only the message is shown here; no reload follows, unlike a successful case 3.
            case 3: {
                Toast.makeText(this, ((BaseResponse) object).getMessage(), Toast.LENGTH_SHORT).show();
            }
            break;
        }
    }

}
