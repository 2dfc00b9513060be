/*
 * Sends goods-list searches and hands each reply to an ItemListener, using code 0 for refreshGoods
 * and code 1 for loadMoreGoods. Both methods read the user id at call time and build a
 * GoodsListRequest from the caller's paging, search and sort arguments plus the byCategory flag.
 * The call runs on an I/O thread and passes through the lifecycle transformer. Results are
 * delivered on the main thread.
 */
package com.brimetix.paperbank.ui.shop.api;

import com.brimetix.paperbank.PaperBankApplication;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.bean.ExchangeActivityResponse;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.http.BaseObserver;
import com.brimetix.paperbank.request.GoodsListRequest;
import com.brimetix.paperbank.utils.UserPrefs;

import com.trello.rxlifecycle2.LifecycleTransformer;

// The int handed to the listener tells which request answered.
public class AddressApi {
    /**
     * An RxLifecycle transformer applied through compose. It ends each subscription when the
     * owning screen reaches the lifecycle event it is bound to.
     */
    private LifecycleTransformer lifecycleProvider;
    /** True for the category screens: their fourth argument is a category id, not a goods name. */
    private boolean byCategory;

    /**
     * byCategory is fixed for the life of the instance, so every request from one object reads its
     * fourth argument the same way.
     */
    public AddressApi(LifecycleTransformer lifecycleProvider, boolean byCategory) {
        this.lifecycleProvider = lifecycleProvider;
        this.byCategory = byCategory;
    }

    /**
     * Code 1. It builds exactly the request that refreshGoods builds, so only the code lets the
     * listener tell a further page from a first page.
     */
    public void loadMoreGoods(String activityType, String offset, String pageSize, String goodsNameOrCategoryId, String sort, ItemListener itemListener) {
        // Reading the id on each call means a change in stored preferences after construction is
        // picked up, unlike the classes that cache it in a field.
        String userId = UserPrefs.getUserId(PaperBankApplication.getAppContext());
        // The order matters: subscribeOn moves the network work to an I/O thread, and observeOn
        // after compose makes both callbacks run on the main thread, where the listener may touch
        // views.
        ApiClient.getInstance().searchGoodsList(new GoodsListRequest(userId, activityType, offset, pageSize, goodsNameOrCategoryId, sort, byCategory).build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycleProvider)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ExchangeActivityResponse>() {
                    // BaseObserver's own onSuccess runs before the listener is told.
                    @Override public void onSuccess(ExchangeActivityResponse exchangeActivityResponse) {
                        super.onSuccess(exchangeActivityResponse);
                        itemListener.onReply(exchangeActivityResponse, 1);
                    }

                    // The message path reports the same code as success, so the listener must
                    // check which of its two methods was called.
                    @Override public void showMessage(ExchangeActivityResponse exchangeActivityResponse) {
                        itemListener.onReplyFailed(exchangeActivityResponse, 1);
                    }
                });
    }

    /**
     * Code 0. The caller chooses the offset, so resetting to the first page is the caller's job.
     */
    public void refreshGoods(String activityType, String offset, String pageSize, String goodsNameOrCategoryId, String sort, ItemListener itemListener) {
        String userId = UserPrefs.getUserId(PaperBankApplication.getAppContext());
        ApiClient.getInstance().searchGoodsList(new GoodsListRequest(userId, activityType, offset, pageSize, goodsNameOrCategoryId, sort, byCategory).build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycleProvider)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ExchangeActivityResponse>() {
                    @Override public void onSuccess(ExchangeActivityResponse exchangeActivityResponse) {
                        super.onSuccess(exchangeActivityResponse);
                        itemListener.onReply(exchangeActivityResponse, 0);
                    }

                    @Override public void showMessage(ExchangeActivityResponse exchangeActivityResponse) {
                        itemListener.onReplyFailed(exchangeActivityResponse, 0);
                    }
                });
    }
}
