/*
 * Fetches exchange order records for a given user, filtered by state, and passes the response to
 * the listener with code 0.
 */
package com.brimetix.paperbank.ui.my.account;

import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.bean.ExchangeOrderResponse;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.http.BaseObserver;
import com.brimetix.paperbank.request.ExchangeRecordRequest;

import com.trello.rxlifecycle2.LifecycleTransformer;

public class OrderStateModel {
    /**
     * The lifecycle transformer composed into the query chain.
     */
    private LifecycleTransformer provider;

    public OrderStateModel(LifecycleTransformer provider) {
        this.provider = provider;
    }

    public void fetchOrderState(ItemListener listener, String state, String userId) {
        // Keys and values alternate; unlike most models here, the user id comes from the caller
        // and not from preferences.
        ExchangeRecordRequest request = new ExchangeRecordRequest("state", state, "userId", userId);
        ApiClient.getService()
                .searchOrderRecord(request.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(provider)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ExchangeOrderResponse>() {
                    @Override
                    public void onSuccess(ExchangeOrderResponse response) {
                        // Only success is forwarded; a failed query leaves the listener without a
                        // reply.
                        listener.onReply(response, 0);
                    }

                });
    }
}
