/*
 * Updates one field of the user record at a time, email or nickname, through the same updateUser
 * endpoint and returns the updated record to the listener. The field name, the new value and the
 * stored user name go in one EmailRequest; calls run on the io scheduler and answer on the main
 * thread.
 */
package com.brimetix.paperbank.ui.my.account;

import com.brimetix.paperbank.PaperBankApplication;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.bean.UserInfoResponse;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.http.BaseObserver;
import com.brimetix.paperbank.request.EmailRequest;
import com.brimetix.paperbank.utils.UserPrefs;

import com.trello.rxlifecycle2.LifecycleTransformer;

public class ProfileModel {
    private LifecycleTransformer provider;

    public ProfileModel(LifecycleTransformer provider) {
        this.provider = provider;
    }

    /**
     * The new email is sent as given, with no format check here.
     */
    public void updateEmail(ItemListener listener,String data) {
        String mUserName = UserPrefs.getUserName(PaperBankApplication.getAppContext());

        // The first argument names the field to change, so updateNickname differs from this method
        // only in that key and in the reply code.
        EmailRequest request = new EmailRequest("email", data, mUserName);
        ApiClient.getService()
                .updateUser(request.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(provider)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserInfoResponse>() {
                    @Override
                    public void onSuccess(UserInfoResponse response) {
                        // Email replies use code 1 and nickname replies code 0, so a shared
                        // listener tells them apart by code.
                        listener.onReply(response, 1);
                    }

                });
    }

    public void updateNickname(ItemListener listener,String data) {
        String mUserName = UserPrefs.getUserName(PaperBankApplication.getAppContext());

        EmailRequest request = new EmailRequest("nickName", data, mUserName);
        ApiClient.getService()
                .updateUser(request.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(provider)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserInfoResponse>() {
                    @Override
                    public void onSuccess(UserInfoResponse response) {
                        listener.onReply(response, 0);

                    }
                });
    }
}
