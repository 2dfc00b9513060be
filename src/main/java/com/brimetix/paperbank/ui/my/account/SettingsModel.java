/*
 * Loads the signed-in user's record through ApiClient's getUser call and gives it to the listener
 * on the main thread.
 */
package com.brimetix.paperbank.ui.my.account;

import com.brimetix.paperbank.PaperBankApplication;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.bean.UserInfoResponse;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.http.BaseObserver;
import com.brimetix.paperbank.request.NicknameRequest;
import com.brimetix.paperbank.utils.UserPrefs;

import com.trello.rxlifecycle2.LifecycleTransformer;

public class SettingsModel {
    /**
     * The lifecycle transformer composed into the chain, so the chain ends with that lifecycle.
     */
    private LifecycleTransformer provider;

    public SettingsModel(LifecycleTransformer provider) {
        this.provider = provider;
    }

    public void fetchUserInfo(ItemListener listener) {
        // Looks up by the stored user name, read on each call. MessageModel.fetchUserInfo makes
        // the same request. The result goes out with code 0.
        String name = UserPrefs.getUserName(PaperBankApplication.getAppContext());
        NicknameRequest request = new NicknameRequest(name);
        // The call runs on the io scheduler and the reply comes back on the main thread, so
        // onSuccess can update views.
        ApiClient.getService()
                .getUser(request.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(provider)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserInfoResponse>() {
                    @Override
                    public void onSuccess(UserInfoResponse response) {
                        // Errors and server messages are left to BaseObserver and never reach the
                        // listener.
                        listener.onReply(response, 0);
                    }

                });
    }

}
