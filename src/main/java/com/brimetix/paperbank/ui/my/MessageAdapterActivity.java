/*
 * Shows one kind of message as a paged list, stepping in tens, with pull to refresh and load more
 * from a BGARefreshLayout. setupList reads the type, requests offset 0 and installs the matching
 * adapter; the presenter replies through showReply or showReplyFailed. The shared offset field
 * tells which page a reply belongs to: 0 replaces the list and toggles the empty view, anything
 * larger appends. Load more raises offset by 10 unless the last batch was short, a failed load
 * more lowers it again, and refresh resets it to 0.
 */
package com.brimetix.paperbank.ui.my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.BaseMvpActivity;
import com.brimetix.paperbank.base.ItemActionListener;
import com.brimetix.paperbank.bean.PointRecordResponse;
import com.brimetix.paperbank.bean.RecycleRecordBean;
import com.brimetix.paperbank.ui.my.adapter.NotificationAdapter;
import com.brimetix.paperbank.ui.my.adapter.PointsConsumeAdapter;
import com.brimetix.paperbank.ui.my.adapter.ShredderMsgAdapter;
import com.brimetix.paperbank.ui.my.presenter.PasswordPresenter;

/**
 * Paged list for the message type given in the "type" extra: "1" notifications, "2" delivery
 * records, "3" points spending. Results come back through showReply.
 */
public class MessageAdapterActivity extends BaseMvpActivity<ItemActionListener, PasswordPresenter> implements
        ItemActionListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.message_adapter_recycle)
    RecyclerView mMsgRcl;
    @BindView(R.id.message_refresh)
    BGARefreshLayout mMsgRefresh;
    /**
     * Empty-state view, shown in place of the list when a first page comes back with no entries.
     */
    @BindView(R.id.message_null)
    LinearLayout mMsgNull;
    private PointsConsumeAdapter pointsAdapter;
    private NotificationAdapter notificationAdapter;
    private ShredderMsgAdapter shredderAdapter;
    /**
     * Offset of the last page requested, in steps of 10; 0 marks the first page, which is how
     * showReply and showReplyFailed tell a refresh from a load more.
     */
    private int offset = 0;
    /**
     * The last replies are kept so load more can check whether the previous batch was full.
     */
    private PointRecordResponse pointsResponse;
    private RecycleRecordBean detailResponse;
    /**
     * Type from the launching intent, "1" to "3"; it picks the adapter and is sent with every
     * request.
     */
    private String messageType;

    private void setupList() {
        String title = getIntent().getStringExtra("title");
        titleBar.setTitleText(title);
        messageType = getIntent().getStringExtra("type");

        // Shows the refresh indicator for the first request; showReply or showReplyFailed ends it
        // because offset is still 0.
        mMsgRefresh.beginRefreshing();
        // offset is 0 here, so the presenter receives "0" as the starting offset.
        getPresenter().loadMessages(messageType, offset + "");
        mMsgRefresh.setDelegate(this);
        mMsgRefresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mMsgRcl.setLayoutManager(manager);
        // A null type throws NullPointerException in this string switch; any other unlisted value
        // sets no adapter.
        switch (messageType) {
            case "1":
                notificationAdapter = new NotificationAdapter(this);
                mMsgRcl.setAdapter(notificationAdapter);
                break;
            case "2":
                shredderAdapter = new ShredderMsgAdapter(this);
                mMsgRcl.setAdapter(shredderAdapter);
                break;
            case "3":
                pointsAdapter = new PointsConsumeAdapter(this);
                mMsgRcl.setAdapter(pointsAdapter);
                break;
        }
    }

    @Override
    public void showReplyFailed(Object object, int requestCode) {
        // Offset 0 means a refresh failed, so only the indicator is stopped.
        if (offset == 0) {
            mMsgRefresh.endRefreshing();
        } else {
            mMsgRefresh.endLoadingMore();
            // Undoes the step taken in onBGARefreshLayoutBeginLoadingMore, so the next load more
            // asks for the same page again: a failure at offset 20 returns it to 10, and the retry
            // requests 20.
            offset -= 10;
        }
    }

    @Override
    public void showReply(Object object, int requestCode) {
        // Ends whichever indicator matches the page that was asked for.
        if (offset == 0) {
            mMsgRefresh.endRefreshing();
        } else {
            mMsgRefresh.endLoadingMore();
        }
        // requestCode 1 needs shredderAdapter and requestCode 2 needs pointsAdapter. Each adapter is created
        // only for its own type, "2" and "3" respectively.
        switch (requestCode) {
            case 0:

                break;
            case 1:
                //投递记录
                detailResponse = (RecycleRecordBean) object;

                // First page: the empty view is shown when the reply has no entries, and the list
                // contents are replaced.
                if (offset == 0) {
                    if (detailResponse.getData() != null && detailResponse.getData().getDetail() != null && detailResponse.getData().getDetail().size() != 0) {
                        mMsgRcl.setVisibility(View.VISIBLE);
                        mMsgNull.setVisibility(View.GONE);

                    } else {
                        mMsgRcl.setVisibility(View.GONE);
                        mMsgNull.setVisibility(View.VISIBLE);
                    }
                    shredderAdapter.setItems(detailResponse.getData() == null ? null : detailResponse.getData().getDetail());
                } else {
                    // Later pages are appended without changing visibility.
                    shredderAdapter.addItems(detailResponse.getData() == null ? null : detailResponse.getData().getDetail());

                }
                break;
            case 2:
                //积分消费记录
                pointsResponse = (PointRecordResponse) object;

                // Same rule for points records: an empty first page shows the empty view, and
                // later pages append below.
                if (offset == 0) {
                    if (pointsResponse.getData() != null && pointsResponse.getData().size() != 0) {

                        mMsgRcl.setVisibility(View.VISIBLE);
                        mMsgNull.setVisibility(View.GONE);

                    } else {
                        mMsgRcl.setVisibility(View.GONE);
                        mMsgNull.setVisibility(View.VISIBLE);
                    }
                    pointsAdapter.setItems(pointsResponse.getData());
                } else {
                    pointsAdapter.addItems(pointsResponse.getData());
                }
                break;
        }
    }


    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        switch (messageType) {
            case "1":
                break;
            case "2":

                // A batch shorter than ten means the end was reached, so loading more is refused
                // and offset keeps its value. Type "1" always allows another request.
                if (detailResponse.getData() == null || detailResponse.getData().getDetail() == null
                        || detailResponse.getData().getDetail().size() < 10) {
                    return false;
                }
                break;
            case "3":
                // Same end-of-list check, applied to the points records.
                if (pointsResponse.getData() == null || pointsResponse.getData().size() < 10) {
                    return false;
                }
                break;
        }
        // Moves to the next page, for example 10 to 20, before requesting it; returning true tells
        // the layout loading has started and that showReply or showReplyFailed will end it.
        offset += 10;
        getPresenter().loadMessages(messageType, offset + "");
        return true;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Pull to refresh restarts at offset 0, so showReply replaces the list instead of
        // appending.
        offset = 0;
        getPresenter().loadMessages(messageType, offset + "");
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_adapter_layout);
        ButterKnife.bind(this);
        // Runs after binding because setupList uses the bound refresh layout and list.
        setupList();
    }

    @Override
    public PasswordPresenter createPresenter() {
        return new PasswordPresenter(lifecycleTransformer());
    }

    @Override
    public ItemActionListener getMvpView() {
        return this;
    }
}
