/*
 * Fetches pages of shredded-record history for the signed-in user, selected by offset and month,
 * and reports each RecycleRecordBean to the listener. Both methods read the user id from UserPrefs
 * on every call and send the same WithdrawRequest. They handle three outcomes: success goes to
 * onReply, while showMessage and network errors go to onReplyFailed. Errors deliver a null
 * response, while showMessage forwards whatever BaseObserver passed in.
 */
package com.brimetix.paperbank.ui.my.account;

import com.brimetix.paperbank.PaperBankApplication;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.bean.RecycleRecordBean;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.http.BaseObserver;
import com.brimetix.paperbank.request.WithdrawRequest;
import com.brimetix.paperbank.utils.UserPrefs;
import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * Fetch and fetch-more send the same request and differ only in the tag, 0 or 1, on every callback.
 */
public class RealNameSubmitter {

    private LifecycleTransformer lifecycle;

    public RealNameSubmitter(LifecycleTransformer lifecycle) {
        this.lifecycle = lifecycle;
    }

    public void fetchShreddedRecords(String offset, String month, ItemListener listener) {
        // Read per call, so a user change in UserPrefs takes effect on the next fetch without
        // rebuilding this object.
        String userId = UserPrefs.getUserId(PaperBankApplication.getAppContext());
        ApiClient.getService().queryShreddedRecords(new WithdrawRequest(userId, offset, month).build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycle)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RecycleRecordBean>() {
                    @Override
                    public void onSuccess(RecycleRecordBean response) {
                        listener.onReply(response, 0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Errors skip super.showMessage and pass null straight to the listener.
                        // onReplyFailed with tag 0 must therefore accept a null response.
                        listener.onReplyFailed(null, 0);
                    }

                    // super.showMessage runs before the listener here, while onError skips it. The
                    // two failure paths differ in whether BaseObserver's message handling runs,
                    // though both end in onReplyFailed with tag 0.
                    @Override
                    public void showMessage(RecycleRecordBean response) {
                        super.showMessage(response);
                        listener.onReplyFailed(response, 0);
                    }
                });
    }

    /**
     * Two calls in flight can answer in either order, and nothing here orders the replies. The
     * listener must not assume a tag 1 reply arrives after the tag 0 one.
     */
    public void fetchMoreShreddedRecords(String offset, String month, ItemListener listener) {
        String userId = UserPrefs.getUserId(PaperBankApplication.getAppContext());
        ApiClient.getService().queryShreddedRecords(new WithdrawRequest(userId, offset, month).build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycle)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RecycleRecordBean>() {
                    @Override
                    public void onSuccess(RecycleRecordBean response) {
                        listener.onReply(response, 1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Same null handling as fetchShreddedRecords, tagged 1.
                        listener.onReplyFailed(null, 1);
                    }

                    @Override
                    public void showMessage(RecycleRecordBean response) {
                        super.showMessage(response);
                        listener.onReplyFailed(response, 1);
                    }
                });
    }
}
