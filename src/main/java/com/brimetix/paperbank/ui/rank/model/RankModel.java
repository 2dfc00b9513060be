/*
 * Sends the ranking calls through ApiClient.getApi() and hands each result back to the given
 * ItemListener. Each method builds a request object, using the stored user id where the request
 * needs one. It subscribes on the RxJava io scheduler, applies the lifecycle transformer, and
 * switches to the Android main thread before a BaseObserver callback runs. Successes go to
 * onReply. Failures of the paged, detail and reward calls reach onReplyFailed after BaseObserver's
 * own handling.
 */
package com.brimetix.paperbank.ui.rank.model;

import com.trello.rxlifecycle2.LifecycleTransformer;

import com.brimetix.paperbank.PaperBankApplication;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.bean.BaseResponse;
import com.brimetix.paperbank.bean.CommunityRankingBean;
import com.brimetix.paperbank.bean.RankingBean;
import com.brimetix.paperbank.bean.RankingResponse;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.http.BaseObserver;
import com.brimetix.paperbank.request.OtherRankRequest;
import com.brimetix.paperbank.request.PagedRankRequest;
import com.brimetix.paperbank.request.RankDetailRequest;
import com.brimetix.paperbank.utils.UserPrefs;

/**
 * Issues the ranking requests and reports each result to an ItemListener with a fixed code: 0
 * community ranking, 1 paged rank, 2 detail, 3 ranking reward. Receivers switch on that code, so each request
 * must keep its own.
 */
public class RankModel {
    /**
     * Read once from UserPrefs when the model is built, so later requests keep this id even if the
     * stored one changes.
     */
    private String userId;
    /**
     * Raw LifecycleTransformer composed into every call; once the bound lifecycle ends, the stream
     * stops and no further onSuccess reaches the listener.
     */
    private LifecycleTransformer lifecycle;

    public RankModel(LifecycleTransformer lifecycleTransformer) {
        this.userId = UserPrefs.getUserId(PaperBankApplication.getAppContext());
        this.lifecycle = lifecycleTransformer;
    }

    /**
     * communityId and offset go into PagedRankRequest unchanged; the caller chooses which page
     * offset to ask for.
     */
    public void fetchPagedRank(String communityId, String offset, ItemListener listener) {
        PagedRankRequest request = new PagedRankRequest(userId, communityId, offset);
        // Observing on the main thread lets listeners update views directly from onReply and
        // onReplyFailed.
        ApiClient.getApi().queryCommunityUserRanking(request.build()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycle)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RankingBean>() {
                    @Override
                    public void onSuccess(RankingBean data) {
                        listener.onReply(data, 1);
                    }

                    // A failed paged request still runs the base handling first, then reaches the
                    // listener through onReplyFailed with the same code 1.
                    @Override
                    public void showMessage(RankingBean errorResponse) {
                        super.showMessage(errorResponse);
                        listener.onReplyFailed(errorResponse, 1);
                    }
                });
    }

    /**
     * Builds the same RankDetailRequest as receiveRankingReward but calls searchUserUpperRanking,
     * and the reply is a RankingResponse rather than a RankingBean.
     */
    public void fetchRankDetail(String communityId, ItemListener listener) {
        RankDetailRequest request = new RankDetailRequest(userId, communityId);

        ApiClient.getApi().searchUserUpperRanking(request.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycle)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RankingResponse>() {
                    @Override
                    public void onSuccess(RankingResponse data) {
                        listener.onReply(data, 2);
                    }

                    @Override
                    public void showMessage(RankingResponse errorResponse) {
                        super.showMessage(errorResponse);
                        listener.onReplyFailed(errorResponse, 2);
                    }
                });
    }

    /**
     * Posts the user id and community id to receiveRankingReward; the listener receives only a
     * plain BaseResponse under code 3.
     */
    public void receiveRankingReward(String communityId, ItemListener listener) {
        RankDetailRequest request = new RankDetailRequest(userId, communityId);

        ApiClient.getApi().receiveRankingReward(request.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycle)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        listener.onReply(data, 3);
                    }

                    @Override
                    public void showMessage(BaseResponse errorResponse) {
                        super.showMessage(errorResponse);
                        listener.onReplyFailed(errorResponse, 3);
                    }
                });
    }

    /**
     * Needs no user or community id, because OtherRankRequest is built without arguments. There is
     * no showMessage override, so a failure only gets BaseObserver's default handling and the
     * listener receives no onReplyFailed call for code 0.
     */
    public void fetchCommunityRanking(ItemListener listener) {
        OtherRankRequest request = new OtherRankRequest();

        ApiClient.getApi().queryCommunityRankingList(request.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycle)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommunityRankingBean>() {
                    @Override
                    public void onSuccess(CommunityRankingBean data) {
                        listener.onReply(data, 0);
                    }
                });
    }
}
