package com.brimetix.paperbank.ui.rank.presenter;

import com.trello.rxlifecycle2.LifecycleTransformer;

import com.brimetix.paperbank.base.BasePresenter;
import com.brimetix.paperbank.base.ItemActionListener;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.ui.rank.model.RankModel;

/**
 * Forwards model results to the view. Successes go to showReply and paged-rank failures go to
 * showReplyFailed, with the request code (0 to 3) passed as requestCode.
 */
public class RankPresenter extends BasePresenter<ItemActionListener> implements ItemListener {
    private RankModel model;

    public RankPresenter(LifecycleTransformer lifecycleTransformer) {
        this.model = new RankModel(lifecycleTransformer);
    }

    @Override
    public void initialize() {
    }

    public void loadPagedRank(String communityId, String offset) {
        model.fetchPagedRank(communityId, offset, this);
    }

    public void loadRankDetail(String communityId) {
        model.fetchRankDetail(communityId, this);
    }

    @Override
    public void onReply(Object object, int requestCode) {
        getView().showReply(object, requestCode);
    }

    /**
     * This calls the ranking-reward endpoint, so its result arrives with code 3.
     */
    public void receiveRankingReward(String communityId) {
        model.receiveRankingReward(communityId, this);
    }

    public void loadCommunityRanking() {
        model.fetchCommunityRanking(this);
    }

    @Override
    public void onReplyFailed(Object object, int requestCode) {
        getView().showReplyFailed(object, requestCode);
    }
}
