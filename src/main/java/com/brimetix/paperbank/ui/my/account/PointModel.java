/*
 * Runs the withdrawal status query on the io scheduler through the lifecycle transformer and hands
 * a successful WithdrawResponse to the listener on the main thread with code 0.
 */
package com.brimetix.paperbank.ui.my.account;

import com.brimetix.paperbank.PaperBankApplication;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.bean.WithdrawResponse;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.http.BaseObserver;
import com.brimetix.paperbank.request.PointRequest;
import com.brimetix.paperbank.utils.UserPrefs;

import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * Fetches the status of one withdrawal for the current user.
 */
public class PointModel {
    private LifecycleTransformer provider;

    public PointModel(LifecycleTransformer provider) {
        this.provider = provider;
    }

    public void fetchWithdrawStatus(String id, ItemListener listener) {
        // Read on each call, so the query always names the current user.
        String mUserId = UserPrefs.getUserId(PaperBankApplication.getAppContext());
        // The user id goes first and the withdrawal id second.
        PointRequest pointRequest= new PointRequest(mUserId, id);
        ApiClient.getService()
                .searchWithdrawStatus(pointRequest.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(provider)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WithdrawResponse>() {
                    @Override
                    public void onSuccess(WithdrawResponse response) {
                        // Failures and server messages are not overridden, so they never reach the
                        // listener.
                        listener.onReply(response, 0);

                    }
                });
    }
}
