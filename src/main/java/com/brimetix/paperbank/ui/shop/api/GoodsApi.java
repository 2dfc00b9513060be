/*
 * Sends bargain requests for the stored user: bargaining on an item, claiming a bargained item,
 * and fetching pages of the bargain list. The codes are 0 for refresh, 1 for load more, 2 for
 * bargain and 3 for claim. Each method builds a SearchRequest from userId and its arguments, runs
 * the call on an I/O thread under the lifecycle transformer, and reports to the ItemListener on
 * the main thread.
 */
package com.brimetix.paperbank.ui.shop.api;

import com.brimetix.paperbank.PaperBankApplication;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.bean.BargainResponse;
import com.brimetix.paperbank.bean.BaseResponse;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.http.BaseObserver;
import com.brimetix.paperbank.request.SearchRequest;
import com.brimetix.paperbank.utils.UserPrefs;

import com.trello.rxlifecycle2.LifecycleTransformer;

// The int handed to the listener tells which request answered.
public class GoodsApi {
    private LifecycleTransformer lifecycleProvider;
    /**
     * A field initializer, so the id is read once, before the constructor body runs. Every request
     * from this instance then sends the user id stored at creation.
     */
    private String userId = UserPrefs.getUserId(PaperBankApplication.getAppContext());

    public GoodsApi(LifecycleTransformer lifecycleProvider) {
        this.lifecycleProvider = lifecycleProvider;
    }

    /**
     * Code 2. Success goes to onReply and the message path to onReplyFailed. Neither
     * callback in this class calls BaseObserver's own onSuccess.
     */
    public void bargain(String bargainingId, ItemListener itemListener) {
        ApiClient.getInstance().bargain(new SearchRequest(userId, bargainingId)
                .build()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycleProvider)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void showMessage(BaseResponse baseResponse) {
                        itemListener.onReplyFailed(baseResponse, 2);
                    }

                    @Override
                    public void onSuccess(BaseResponse s) {
                        itemListener.onReply(s, 2);
                    }
                });
    }

    public void claimBargainGoods(String userBargainId, ItemListener itemListener) {
        // Uses the three-argument SearchRequest with a trailing int, unlike the two-argument form
        // used by bargain.
        ApiClient.getInstance().fetchFrancoGoods(new SearchRequest(userId, userBargainId, 1)
                .build()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycleProvider)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void showMessage(BaseResponse baseResponse) {
                        // Code 3 on both paths, so a claim reply is never confused with a bargain
                        // reply (code 2).
                        itemListener.onReplyFailed(baseResponse, 3);
                    }

                    @Override
                    public void onSuccess(BaseResponse s) {
                        itemListener.onReply(s, 3);
                    }
                });
    }

    public void refreshBargainGoods(String offset, ItemListener itemListener) {
        // Both bargain-list methods pass the constant "10" as the third argument. A change to it
        // must be made in both places to keep refresh and load-more requests alike.
        ApiClient.getInstance().searchBargainGoodsList(new SearchRequest(userId, offset, "10")
                .build()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycleProvider)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BargainResponse>() {
                    @Override
                    public void showMessage(BargainResponse baseResponse) {
                        // Code 0 marks a failed first-page load. Load-more failures use code 1.
                        itemListener.onReplyFailed(baseResponse, 0);
                    }

                    @Override
                    public void onSuccess(BargainResponse s) {
                        itemListener.onReply(s, 0);
                    }
                });
    }

    /**
     * Code 1. It builds the same request as refreshBargainGoods, so the listener can tell the two
     * replies apart only by this code.
     */
    public void loadMoreBargainGoods(String offset, ItemListener itemListener) {
        ApiClient.getInstance().searchBargainGoodsList(new SearchRequest(userId, offset, "10")
                .build()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycleProvider)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BargainResponse>() {
                    @Override
                    public void showMessage(BargainResponse baseResponse) {
                        itemListener.onReplyFailed(baseResponse, 1);
                    }

                    @Override
                    public void onSuccess(BargainResponse s) {
                        itemListener.onReply(s, 1);
                    }
                });
    }
}
