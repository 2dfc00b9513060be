/*
 * Fetches withdrawal records for a caller-given user id, version and month and forwards the
 * WithdrawRecordResponse with tag 0. Nothing is read from UserPrefs.
 */
package com.brimetix.paperbank.ui.my.account;

import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.bean.WithdrawRecordResponse;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.http.BaseObserver;
import com.brimetix.paperbank.request.PointRequest;
import com.trello.rxlifecycle2.LifecycleTransformer;

public class PhoneBinder {

    /**
     * Composed into the single request this class makes, tying it to the lifecycle that produced
     * the transformer.
     */
    private LifecycleTransformer lifecycle;

    public PhoneBinder(LifecycleTransformer lifecycle) {
        this.lifecycle = lifecycle;
    }

    /**
     * Sends userId, version and month as a PointRequest to the withdraw records endpoint. Only
     * success reaches the listener, tagged 0.
     */
    public void fetchWithdrawRecords(String userId, String version, String month, ItemListener listener) {
        // PointRequest takes userId, version and month positionally, so argument order decides
        // which field each value fills.
        ApiClient.getService().queryWithdraw(new PointRequest(userId, version, month).build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycle)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WithdrawRecordResponse>() {

                    @Override
                    public void onSuccess(WithdrawRecordResponse response) {
                        listener.onReply(response, 0);
                    }
                });
    }

}
