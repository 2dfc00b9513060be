package com.brimetix.paperbank.ui.account.model;

import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.bean.BaseResponse;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.http.BaseObserver;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;

/**
 * Registration: code 1 sends the SMS code, 2 checks it, 3 creates the user, 4 signs the new user
 * in with the name and password the registration returned (a TokenResponse).
 */
public class AccountVerifyModel {
    private LifecycleTransformer provider;

    public AccountVerifyModel(LifecycleTransformer provider) {
        this.provider = provider;
    }

    public void sendCode(String phone, String type, String secret, String channel, ItemListener listener) {
        send(ApiClient.getApi().sendMessage(phone, type, secret, channel), 1, listener);
    }

    public void bindAccount(String phone, String type, String code, ItemListener listener) {
        send(ApiClient.getApi().validateCode(phone, type, code), 2, listener);
    }

    public void submitSecret(String phone, String password, String source, ItemListener listener) {
        send(ApiClient.getApi().saveUser(phone, password, source), 3, listener);
    }

    public void verifyCode(String phone, String code, ItemListener listener) {
        send(ApiClient.getApi().auth(phone, code), 4, listener);
    }

    /**
     * Sends the request; a "200" reply goes to onItemSelected, any other reply to onItemLongClick
     * after its message is shown, both with the given code.
     */
    @SuppressWarnings("unchecked")
    private <R extends BaseResponse> void send(Observable<R> request, final int code, final ItemListener listener) {
        request.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(provider)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<R>() {
                    @Override
                    public void onSuccess(R response) {
                        listener.onItemSelected(response, code);
                    }

                    @Override
                    public void showMessage(R response) {
                        super.showMessage(response);
                        listener.onItemLongClick(response, code);
                    }
                });
    }
}
