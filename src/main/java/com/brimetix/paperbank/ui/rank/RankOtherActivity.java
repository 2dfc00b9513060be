/*
 * Lists the communities handed over by RankActivity and sends the chosen one back. onCreate parses
 * the JSON array in the data extra into rankList before initRankList reads it. A missing or empty
 * extra leaves rankList null, and the screen shows the empty text instead of items. Tapping an
 * item posts that CommunityRank on the default EventBus, where RankActivity reloads its ranking
 * for it, and then closes this screen.
 */
package com.brimetix.paperbank.ui.rank;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.AdapterBaseRecycler;
import com.brimetix.paperbank.base.BaseActivity;
import com.brimetix.paperbank.bean.CommunityRankingBean;
import com.brimetix.paperbank.ui.rank.adapter.OtherRankAdapter;
import com.brimetix.paperbank.utils.LogUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RankOtherActivity extends BaseActivity {
    @BindView(R.id.rank_other_recycle)
    RecyclerView mRankOtherRecycle;
    @BindView(R.id.rank_other_null)
    TextView mRankOtherNull;
    /**
     * Null when the data extra was missing or empty, which initRankList treats the same as an
     * empty list.
     */
    private List<CommunityRankingBean.RankingPeriod.CommunityRank> rankList;

    private void initRankList() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRankOtherRecycle.setLayoutManager(mLayoutManager);
        final AdapterBaseRecycler<CommunityRankingBean.RankingPeriod.CommunityRank> recycler = new OtherRankAdapter(RankOtherActivity.this);
        // picking a community hands it back to the ranking screen
        recycler.setItemClickListener(new AdapterBaseRecycler.ItemClickListener() {
            @Override
            public void onItemClick(int position, Object object) {
                // The clicked item is cast back to its element type, which is the event type
                // RankActivity subscribes to; finish() then returns the user to that screen.
                EventBus.getDefault().post((CommunityRankingBean.RankingPeriod.CommunityRank) object);
                finish();
            }
        });
        mRankOtherRecycle.setAdapter(recycler);
        if (null != rankList && rankList.size() > 0) {
            LogUtils.logInfo("data", rankList.size() + "");
            recycler.setItems(rankList);
        } else {
            mRankOtherNull.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rank_other_layout);
        ButterKnife.bind(this);
        titleBar.setTitleText("");
        String data = getIntent().getStringExtra("data");
        if (!TextUtils.isEmpty(data)) {
            rankList = JSON.parseArray(data, CommunityRankingBean.RankingPeriod.CommunityRank.class);
        }
        initRankList();
    }
}
