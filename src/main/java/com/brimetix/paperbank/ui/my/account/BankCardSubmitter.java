package com.brimetix.paperbank.ui.my.account;

import com.brimetix.paperbank.PaperBankApplication;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.bean.PointsRecordBean;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.http.BaseObserver;
import com.brimetix.paperbank.request.WalletRequest;
import com.brimetix.paperbank.utils.UserPrefs;
import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * Fetch and fetch-more send identical requests. Only the tag, 0 or 1, tells the listener which call
 * answered.
 */
public class BankCardSubmitter {
    private LifecycleTransformer lifecycle;
    /**
     * Captured at construction, so a user id saved afterwards is not used by this instance.
     */
    private String userId = UserPrefs.getUserId(PaperBankApplication.getAppContext());

    public BankCardSubmitter(LifecycleTransformer lifecycle) {
        this.lifecycle = lifecycle;
    }

    public void fetchPointDetail(String offset, String month, ItemListener listener) {
        ApiClient.getService().queryPointDetail(new WalletRequest(userId, offset, month).build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycle)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PointsRecordBean>() {
                    @Override
                    public void onSuccess(PointsRecordBean response) {
                        listener.onReply(response, 0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A network error is reported like a failed response without data
                        showMessage(null);
                    }

                    @Override
                    public void showMessage(PointsRecordBean response) {
                        super.showMessage(response);
                        // After a network error this receives null, so onReplyFailed with tag 0
                        // must accept a null response.
                        listener.onReplyFailed(response, 0);
                    }
                });
    }

    public void fetchMorePointDetail(String offset, String month, ItemListener listener) {
        ApiClient.getService().queryPointDetail(new WalletRequest(userId, offset, month).build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycle)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PointsRecordBean>() {
                    @Override
                    public void onSuccess(PointsRecordBean response) {
                        listener.onReply(response, 1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // As in fetchPointDetail, an error becomes a message with no data. Null is
                        // passed to super.showMessage and then to the listener with tag 1.
                        showMessage(null);
                    }

                    @Override
                    public void showMessage(PointsRecordBean response) {
                        super.showMessage(response);
                        listener.onReplyFailed(response, 1);
                    }
                });
    }

}
