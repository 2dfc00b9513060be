package com.brimetix.paperbank.ui.account.model;

import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.bean.BaseResponse;
import com.brimetix.paperbank.http.BaseObserver;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;

/**
 * What the account models share: the transformer their requests are bound to and sending a
 * request whose reply reaches the listener under the caller's int.
 */
class AccountModel {
    private LifecycleTransformer provider;

    AccountModel(LifecycleTransformer provider) {
        this.provider = provider;
    }

    /**
     * Sends the request; a "200" reply goes to onReply, any other reply to onReplyFailed
     * after its message is shown, both with the given code.
     */
    @SuppressWarnings("unchecked")
    <R extends BaseResponse> void send(Observable<R> request, final int code, final ItemListener listener) {
        request.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(provider)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<R>() {
                    @Override
                    public void onSuccess(R response) {
                        listener.onReply(response, code);
                    }

                    @Override
                    public void showMessage(R response) {
                        super.showMessage(response);
                        listener.onReplyFailed(response, code);
                    }
                });
    }
}
