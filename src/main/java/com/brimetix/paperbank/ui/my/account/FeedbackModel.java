/*
 * Changes a user's password in one request and passes the returned user record to the listener
 * with code 0.
 */
package com.brimetix.paperbank.ui.my.account;

import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.bean.UserInfoResponse;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.http.BaseObserver;
import com.brimetix.paperbank.request.FeedbackRequest2;

import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * Changes the password. The request carries no user id, only the userName, oldPassword and newPassword passed
 * in.
 */
public class FeedbackModel {
    private LifecycleTransformer provider;

    public FeedbackModel(LifecycleTransformer provider) {
        this.provider = provider;
    }

    public void changePassword(String userName,String oldPassword, String newPassword, ItemListener itemListener) {
        // The constructor takes the user name, old password and new password in that order, all as
        // plain strings from the caller.
        FeedbackRequest2 request = new FeedbackRequest2(userName, oldPassword, newPassword);
        ApiClient.getService()
                .updateUserPassword(request.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(provider)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserInfoResponse>() {
                    @Override
                    public void onSuccess(UserInfoResponse response) {
                        // Only success reaches the listener; any failure or server message is left
                        // to BaseObserver's handling and never reaches the listener.
                        itemListener.onReply(response, 0);
                    }
                });
    }
}
