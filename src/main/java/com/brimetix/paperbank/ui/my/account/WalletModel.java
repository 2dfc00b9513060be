/*
 * Loads two paged lists for the signed-in user, shredded records and point expenses, each from an
 * offset the caller gives. Both calls run on the io scheduler, pass the lifecycle transformer and
 * answer on the main thread. Unlike the other models, these also forward errors and server
 * messages, so the listener hears of failures as well as successes.
 */
package com.brimetix.paperbank.ui.my.account;

import com.brimetix.paperbank.PaperBankApplication;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.bean.PointRecordResponse;
import com.brimetix.paperbank.bean.RecycleRecordBean;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.http.BaseObserver;
import com.brimetix.paperbank.request.WalletRequest;
import com.brimetix.paperbank.request.WithdrawRequest;
import com.brimetix.paperbank.utils.UserPrefs;

import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * Shredded records and point expenses for the stored user id, which is read on each call.
 */
public class WalletModel {
    /**
     * Composed into both chains; once its lifecycle ends, no reply or failure reaches the
     * listener.
     */
    private LifecycleTransformer provider;

    public WalletModel(LifecycleTransformer provider) {
        this.provider = provider;
    }

    /**
     * Success goes to onReply with code 1, and a server message goes to onReplyFailed
     * with code 1.
     */
    public void fetchShreddedRecords(String offset,ItemListener listener) {
        String mUserId = UserPrefs.getUserId(PaperBankApplication.getAppContext());

        // The user id goes first and the offset second; the offset is passed as a string with no
        // check.
        WithdrawRequest request = new WithdrawRequest(mUserId, offset);
        ApiClient.getService()
                .queryShreddedRecords(request.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(provider)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RecycleRecordBean>() {
                    @Override
                    public void onSuccess(RecycleRecordBean response) {
                        listener.onReply(response, 1);
                    }
                    @Override
                    public void onError(Throwable e) {
                        // The base onError runs first, so its own handling happens before the
                        // listener is told.
                        super.onError(e);
                        // A failed call gives the listener a null item with code 0.
                        // onReplyFailed must handle null and tell code 0 from code 1.
                        listener.onReplyFailed(null, 0);
                    }



                    @Override
                    public void showMessage(RecycleRecordBean response) {
                        super.showMessage(response);
                        // Example: a server message on the shredded list gives
                        // onReplyFailed(response, 1), while a network error gives
                        // onReplyFailed(null, 0).
                        listener.onReplyFailed(response, 1);
                    }
                });
    }
    /**
     * Success goes out with code 2. Messages and failures both reach onReplyFailed with code 2.
     */
    public void fetchPointExpenses(String offset, ItemListener listener) {
        String mUserId = UserPrefs.getUserId(PaperBankApplication.getAppContext());
        // Same argument order as in fetchShreddedRecords, though this uses WalletRequest rather
        // than WithdrawRequest.
        WalletRequest request = new WalletRequest(mUserId, offset);
        ApiClient.getService()
                .queryPointExpenseCalendar(request.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(provider)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PointRecordResponse>() {
                    @Override
                    public void onSuccess(PointRecordResponse response) {
                        listener.onReply(response, 2);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Routing the error through showMessage with null means a failure runs
                        // super.showMessage(null) and then onReplyFailed(null, 2), so the base
                        // showMessage must accept null.
                        showMessage((PointRecordResponse) null);
                    }

                    @Override
                    public void showMessage(PointRecordResponse response) {
                        super.showMessage(response);
                        // Because both use code 2, a listener can tell a server message from a
                        // network failure here only by whether the response is null.
                        listener.onReplyFailed(response, 2);
                    }
                });
    }
}
