/*
 * Shows a community leaderboard. On creation it asks the presenter for the community ranking,
 * makes the first community current, and then requests that community's first user page and its
 * rank detail. Replies come back through showReply, keyed by request code. They fill the user's
 * own row, a three-slot podium from the first page, and a RecyclerView of everyone ranked below
 * third. Pull-to-refresh restarts paging at offset 0, load-more steps the offset by 10, and a
 * failed page undoes the step. A community picked in RankOtherActivity arrives as an EventBus
 * event that clears the podium and reloads, and a reward dialog opens when the detail reply
 * reports a receivable prize.
 */
package com.brimetix.paperbank.ui.rank;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.fastjson.JSON;
import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.BaseMvpActivity;
import com.brimetix.paperbank.base.ItemActionListener;
import com.brimetix.paperbank.bean.CommunityRankingBean;
import com.brimetix.paperbank.bean.RankingBean;
import com.brimetix.paperbank.bean.RankingResponse;
import com.brimetix.paperbank.ui.WebViewActivity;
import com.brimetix.paperbank.ui.rank.adapter.RankAdapter;
import com.brimetix.paperbank.ui.rank.presenter.RankPresenter;
import com.brimetix.paperbank.utils.AppUtils;
import com.brimetix.paperbank.utils.LogUtils;
import com.brimetix.paperbank.views.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own MVP view (getMvpView returns this) and as the refresh layout's delegate, so
 * presenter replies and pull or load-more gestures all land in this class.
 */
public class RankActivity extends BaseMvpActivity<ItemActionListener, RankPresenter> implements ItemActionListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.rank_add)
    TextView mRankAdd;
    @BindView(R.id.rank_my_other)
    TextView mRankMyOther;
    @BindView(R.id.rank_recycle)
    RecyclerView mRankRecycle;
    @BindView(R.id.my_rank_tv)
    TextView mRankTv;
    @BindView(R.id.my_rank_img)
    CircleImageView mRankImg;
    @BindView(R.id.my_shredder_count)
    TextView mShredderCount;
    @BindView(R.id.my_shredder_weight)
    TextView mShredderWeight;
    @BindView(R.id.my_rank_lin_null)
    LinearLayout mRankLinNull;
    @BindView(R.id.my_rank_lin)
    LinearLayout mRankLin;
    @BindView(R.id.my_rank_img_null)
    CircleImageView mRankImgNull;
    @BindView(R.id.rank_null)
    LinearLayout mRankNull;
    @BindView(R.id.rank_refresh)
    BGARefreshLayout mRefresh;
    @BindView(R.id.my_rank_nick)
    TextView mRankNick;
    @BindView(R.id.headtwo_img)
    CircleImageView headtwoImg;
    @BindView(R.id.userNametwo_tv)
    TextView userNametwoTv;
    @BindView(R.id.weighttwo_tv)
    TextView weighttwoTv;
    @BindView(R.id.headone_img)
    CircleImageView headoneImg;
    @BindView(R.id.userNameone_tv)
    TextView userNameoneTv;
    @BindView(R.id.weighthone_tv)
    TextView weighthoneTv;
    @BindView(R.id.headthree_img)
    CircleImageView headthreeImg;
    @BindView(R.id.userNamethree_tv)
    TextView userNamethreeTv;
    @BindView(R.id.weightthree_tv)
    TextView weightthreeTv;

    /**
     * Holds the ranks below the podium; a first page replaces its contents and later pages are
     * appended.
     */
    private RankAdapter rankAdapter;
    /**
     * Latest community-ranking reply; it stays null until that reply arrives, and onViewClicked
     * checks it before opening the other-communities screen.
     */
    private CommunityRankingBean communityRankResponse;
    /**
     * Community whose ranking is shown. It is set from the first community on load or from an
     * EventBus pick, and passed to every page, detail and reward request.
     */
    private String communityId;
    /**
     * Only the most recent page of the user ranking, not the accumulated list, so its size alone
     * decides whether load-more fires again.
     */
    private RankingBean myRankResponse;
    /**
     * Kept in a field so onDestroy can dismiss a dialog that is still open.
     */
    private AlertDialog rankDialog;
    /**
     * Start index of the latest requested page, in steps of 10: 0 for the first page, 10 for the
     * second, 20 for the third.
     */
    private int offset = 0;

    /**
     * Must run after ButterKnife.bind because it uses the bound refresh layout and RecyclerView.
     */
    private void initViews() {
        mRefresh.setDelegate(this);
        mRefresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        rankAdapter = new RankAdapter(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRankRecycle.setLayoutManager(mLayoutManager);
        mRankRecycle.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRankRecycle.setAdapter(rankAdapter);
    }


    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // a full page of 10 entries means there may be more to load; none before the first page
        if (null != myRankResponse && null != myRankResponse.getData().getCommunity() && myRankResponse.getData().getCommunity().size() >= 10) {
            // Example: after a first page of 10, offset goes from 0 to 10 and the request asks for
            // entries from 10; if that page holds only 7, the next load-more returns false.
            offset += 10;
            getPresenter().loadPagedRank(communityId, String.valueOf(offset));
            // Returning true keeps the load-more indicator showing until showReply or
            // showReplyFailed ends it; false tells the layout there is nothing more to load.
            return true;
        }
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh always restarts at the first page, which showReply treats as replacing the
        // podium and list rather than appending to them.
        offset = 0;
        getPresenter().loadPagedRank(communityId, String.valueOf(offset));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rank_layout);
        ButterKnife.bind(this);
        // The subscription lasts from here to onDestroy, so onMessageEvent still receives the
        // community picked in RankOtherActivity while this screen is in the background.
        EventBus.getDefault().register(this);
        titleBar.setTitleText("");
        titleBar.setTitle_text_right("");
        // The title bar's right action opens the ranking rules page in WebViewActivity, passed
        // through the title and url extras.
        titleBar.setRight_click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent rule = new Intent(RankActivity.this, WebViewActivity.class);
                rule.putExtra("title", "");
                rule.putExtra("url", "https://203.0.113.10/img/paper/activitiesDetail-ranking.html");

                startActivity(rule);
            }
        });
        initViews();
        // Only the community ranking is requested here; the page and detail requests follow in
        // showReply once a community id is known.
        getPresenter().loadCommunityRanking();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering matches the register in onCreate; dismissing a reward dialog that is still
        // open keeps its window from outliving the activity.
        EventBus.getDefault().unregister(this);
        if (null != rankDialog) rankDialog.dismiss();
    }

    /**
     * Runs on the main thread because it touches views; the event comes from RankOtherActivity
     * when the user taps a community.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommunityRankingBean.RankingPeriod.CommunityRank communityRank) {
        // The podium is cleared first, so users from the previous community don't linger when the
        // new first page has fewer than three entries.
        headoneImg.setBackgroundResource(R.drawable.head);
        headtwoImg.setBackgroundResource(R.drawable.head);
        headthreeImg.setBackgroundResource(R.drawable.head);
        userNameoneTv.setText("");
        userNametwoTv.setText("");
        userNamethreeTv.setText("");
        weighthoneTv.setText("");
        weighttwoTv.setText("");
        weightthreeTv.setText("");
        mRankAdd.setText(getResources().getString(R.string.rank_address, communityRank.getCommunity()));
        communityId = communityRank.getBelongingCommunityId();
        // Resetting to 0 makes the reply rebuild the podium and list instead of appending to the
        // old community's entries.
        offset = 0;
        mRefresh.beginRefreshing();
        getPresenter().loadPagedRank(communityId, String.valueOf(offset));
    }

    @OnClick(R.id.rank_my_other)
    public void onViewClicked() {
        // The other communities are known only once the community ranking has arrived.
        if (null == communityRankResponse) return;
        Intent otherIntent = new Intent(this, RankOtherActivity.class);
        // The community list travels as a JSON string under the data extra, and RankOtherActivity
        // parses it back into CommunityRank objects.
        otherIntent.putExtra("data", JSON.toJSONString(communityRankResponse.getData().getCommunity()));
        startActivity(otherIntent);
    }

    @Override
    public RankPresenter createPresenter() {
        return new RankPresenter(lifecycleTransformer());
    }

    @Override
    public void showReplyFailed(Object object, int requestCode) {
        // Only request code 1, the page requests, needs its indicator ended and its offset step
        // undone; other failures are ignored here.
        switch (requestCode) {
            case 1:
                // Offset 0 means a refresh failed; otherwise a load-more failed and its step is
                // undone, so offset 20 goes back to 10 and the next load-more asks for 20 again.
                if (offset == 0) {
                    mRefresh.endRefreshing();
                } else {
                    mRefresh.endLoadingMore();
                    offset -= 10;
                }

                break;
        }

    }

    @Override
    public ItemActionListener getMvpView() {
        return this;
    }

    @Override
    public void showReply(Object object, int requestCode) {
        // The request code selects the reply type: 0 is a CommunityRankingBean, 1 a RankingBean
        // page, 2 a RankingResponse carrying reward data, and 3 only shows a toast.
        switch (requestCode) {
            case 0:
                communityRankResponse = (CommunityRankingBean) object;
                // With at least one community, the first becomes current and both its page and its
                // rank detail are requested; with none, the list is hidden, the empty view is
                // shown and the community label is cleared.
                if (communityRankResponse.getData().getCommunity() != null && communityRankResponse.getData().getCommunity().size() != 0) {
                    mRankNull.setVisibility(View.GONE);
                    List<CommunityRankingBean.RankingPeriod.CommunityRank> communityRanks = communityRankResponse.getData().getCommunity();
                    if (communityRanks != null && communityRanks.size() > 0) {
                        CommunityRankingBean.RankingPeriod.CommunityRank communityRank = communityRanks.get(0);
                        communityId = communityRank.getBelongingCommunityId();
                        if (communityRank != null) {
                            mRankAdd.setText(communityRank.getCommunity());
                            getPresenter().loadPagedRank(communityId, String.valueOf(offset));
                            getPresenter().loadRankDetail(communityId);
                        }
                    }
                } else {
                    mRankRecycle.setVisibility(View.GONE);
                    mRankNull.setVisibility(View.VISIBLE);
                    mRankAdd.setText("");
                }
                break;
            case 1:
                // Called for every page reply, including load-more replies, where endLoadingMore
                // below also runs.
                mRefresh.endRefreshing();
                myRankResponse = (RankingBean) object;
                RankingBean.RankingData.UserMessage userMessage = myRankResponse.getData().getUserMessage();
                LogUtils.logWarning(String.valueOf(userMessage));
                // The user's own row is filled only when the reply carries a user with a non-empty
                // name; otherwise both row layouts keep their current visibility.
                if (null != userMessage && !TextUtils.isEmpty(userMessage.getUserName())) {
                    mRankLinNull.setVisibility(View.GONE);
                    mRankLin.setVisibility(View.VISIBLE);
                    // Without a head image URL, the default head drawable is loaded through
                    // Picasso so the view still gets an image.
                    if (!TextUtils.isEmpty(userMessage.getHeadImageUrl())) {
                        Picasso.with(RankActivity.this).load(userMessage.getHeadImageUrl()).into(mRankImg);
                    } else {
                        Picasso.with(RankActivity.this).load(R.drawable.head).into(mRankImg);
                    }
                    // Concatenating with an empty string passes setText a String, so a number is
                    // never taken as a string resource id.
                    mRankTv.setText(userMessage.getRanking() + "");
                    mRankNick.setText(userMessage.getUserName());
                    mShredderCount.setText(userMessage.getCount() + "");
                    mShredderWeight.setText(userMessage.getPoint() + "");
                }

                // A missing or empty page leaves the podium and list as they were.
                if (null != myRankResponse.getData().getCommunity() && myRankResponse.getData().getCommunity().size() > 0) {
                    // A first page (offset 0) rebuilds the podium and list; any later page is
                    // appended to the adapter as returned.
                    if (offset == 0) {
                        // the first three entries fill the header podium
                        for (int i = 0; i < myRankResponse.getData().getCommunity().size(); i++) {
                            // Indexes 0, 1 and 2 fill the first, second and third podium slots; a
                            // page with fewer than three users leaves the remaining slots
                            // unchanged.
                            if (i == 0) {
                                if (!TextUtils.isEmpty(myRankResponse.getData().getCommunity().get(i).getHeadImageUrl())) {
                                    Picasso.with(RankActivity.this).load(myRankResponse.getData().getCommunity().get(i).getHeadImageUrl()).fit().placeholder(R.drawable.head).into(headoneImg);
                                } else {
                                    headoneImg.setBackgroundResource(R.drawable.head);
                                }
                                userNameoneTv.setText(myRankResponse.getData().getCommunity().get(i).getUserName());
                                weighthoneTv.setText(String.valueOf(myRankResponse.getData().getCommunity().get(i).getPoint()));
                            }
                            if (i == 1) {
                                if (!TextUtils.isEmpty(myRankResponse.getData().getCommunity().get(i).getHeadImageUrl())) {
                                    Picasso.with(RankActivity.this).load(myRankResponse.getData().getCommunity().get(i).getHeadImageUrl()).fit().placeholder(R.drawable.head).into(headtwoImg);
                                } else {
                                    headtwoImg.setBackgroundResource(R.drawable.head);
                                }
                                userNametwoTv.setText(myRankResponse.getData().getCommunity().get(i).getUserName());
                                weighttwoTv.setText(String.valueOf(myRankResponse.getData().getCommunity().get(i).getPoint()));
                            }
                            if (i == 2) {
                                if (!TextUtils.isEmpty(myRankResponse.getData().getCommunity().get(i).getHeadImageUrl())) {
                                    Picasso.with(RankActivity.this).load(myRankResponse.getData().getCommunity().get(i).getHeadImageUrl()).fit().placeholder(R.drawable.head).into(headthreeImg);
                                } else {
                                    headthreeImg.setBackgroundResource(R.drawable.head);
                                }
                                userNamethreeTv.setText(myRankResponse.getData().getCommunity().get(i).getUserName());
                                weightthreeTv.setText(String.valueOf(myRankResponse.getData().getCommunity().get(i).getPoint()));
                            }
                        }
                        // everyone below the top three goes into the list
                        List<RankingBean.RankingData.UserRank> data = new ArrayList<>();
                        if (null != myRankResponse && myRankResponse.getData().getCommunity().size() > 0) {
                            for (int i = 0; i < myRankResponse.getData().getCommunity().size(); i++) {
                                // The filter uses each entry's ranking, not its index: a page
                                // ranked 1 to 10 puts 7 users, ranks 4 to 10, into the list.
                                if (myRankResponse.getData().getCommunity().get(i).getRanking() > 3) {
                                    data.add(myRankResponse.getData().getCommunity().get(i));
                                }
                            }
                            // setItems replaces the adapter contents, dropping any entries
                            // appended by earlier load-more pages.
                            rankAdapter.setItems(data);
                            mRankRecycle.setVisibility(View.VISIBLE);
                        } else {
                            mRankRecycle.setVisibility(View.GONE);
                            mRefresh.setPullDownRefreshEnable(false);
                            mRankNull.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mRefresh.endLoadingMore();
                        // Later pages go to the adapter without the ranking filter used for the
                        // first page.
                        rankAdapter.addItems(myRankResponse.getData().getCommunity());
                    }

                }
                break;
            case 2:
                final RankingResponse rankingResponse = (RankingResponse) object;
                // The dialog opens only when receive is "1" and the point reward is above 0.
                if (null != rankingResponse.getData() && "1".equals(rankingResponse.getData().getReceive()) && rankingResponse.getData().getPoint() > 0) {
                    showRankDialog(rankingResponse);
                }
                break;
            case 3:
                AppUtils.showToast(RankActivity.this, "");
                break;
        }
    }

    /**
     * Rankings 1, 2 and 3 each get their own background and show the reward with a plus sign, so
     * 50 points shows +50. Any other ranking gets a fourth background, a line that includes the
     * ranking number, and no points.
     */
    private void showRankDialog(final RankingResponse rankingResponse) {
        final View view = LayoutInflater.from(this).inflate(R.layout.alert_rank_layout, null);
        LinearLayout rankBgLl = (LinearLayout) view.findViewById(R.id.rank_bg_ll);
        TextView rankNameTv = (TextView) view.findViewById(R.id.rank_name_tv);
        TextView rankTitleTv = (TextView) view.findViewById(R.id.rank_title_tv);
        TextView rankPointTv = (TextView) view.findViewById(R.id.rank_point_tv);
        TextView takeTv = (TextView) view.findViewById(R.id.take_tv);
        switch (rankingResponse.getData().getRanking()) {
            case 1:
                rankBgLl.setBackgroundResource(R.mipmap.rank_guanjun_bg);
                rankNameTv.setText("");
                rankTitleTv.setText("\u606d\u559c\u60a8\u4e0a\u5468\u6392\u884c\u699c\u83b7\u5f97\u51a0\u519b\u5956\u52b1\n\u672c\u5468\u4e5f\u8981\u518d\u63a5\u518d\u5389");
                rankPointTv.setText("+" + rankingResponse.getData().getPoint() + "");
                break;
            case 2:
                rankBgLl.setBackgroundResource(R.mipmap.rank_yajun_bg);
                rankNameTv.setText("");
                rankTitleTv.setText("\u606d\u559c\u60a8\u4e0a\u5468\u6392\u884c\u699c\u83b7\u5f97\u4e9a\u519b\u5956\u52b1\n\u672c\u5468\u4e5f\u8981\u518d\u63a5\u518d\u5389");
                rankPointTv.setText("+" + rankingResponse.getData().getPoint() + "");
                break;
            case 3:
                rankBgLl.setBackgroundResource(R.mipmap.rank_jijun_bg);
                rankNameTv.setText("");
                rankTitleTv.setText("\u606d\u559c\u60a8\u4e0a\u5468\u6392\u884c\u699c\u83b7\u5f97\u5b63\u519b\u5956\u52b1\n\u672c\u5468\u4e5f\u8981\u518d\u63a5\u518d\u5389");
                rankPointTv.setText("+" + rankingResponse.getData().getPoint() + "");
                break;
            default:
                rankBgLl.setBackgroundResource(R.mipmap.rank_yihan_bg);
                rankNameTv.setText("");
                rankTitleTv.setText("\u4e0a\u5468\u6392\u884c\u699c\u60a8\u83b7\u5f97\u7b2c" + rankingResponse.getData().getRanking() + "");
                rankPointTv.setText("");
                break;
        }
        // The take button's text depends on whether any points are on offer.
        if (rankingResponse.getData().getPoint() == 0) {
            takeTv.setText("");
        } else {
            takeTv.setText("");
        }
        rankDialog = new AlertDialog.Builder(this).create();
        rankDialog.setView(view);
        // requireNonNull fails at once if the dialog has no window; the rounded background set
        // before show is swapped for a transparent one after show.
        Objects.requireNonNull(rankDialog.getWindow()).setBackgroundDrawableResource(R.drawable.radius_white_wechatalert);
        rankDialog.show();

        rankDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Touching outside doesn't close the dialog; the take button dismisses it after any reward
        // request.
        rankDialog.setCanceledOnTouchOutside(false);

        takeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reward is requested for the current community only when the points are
                // positive; the dialog closes either way.
                if (rankingResponse.getData().getPoint() > 0) {
                    getPresenter().receiveRankingReward(communityId);
                }
                rankDialog.dismiss();
            }
        });
    }
}
