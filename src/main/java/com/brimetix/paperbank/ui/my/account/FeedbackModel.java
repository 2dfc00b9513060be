package com.brimetix.paperbank.ui.my.account;

import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.bean.UserInfoResponse;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.http.BaseObserver;
import com.brimetix.paperbank.request.FeedbackRequest2;

import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * Submits feedback. The request carries no user id, only the classify, content and mobile passed
 * in.
 */
public class FeedbackModel {
    private LifecycleTransformer provider;

    public FeedbackModel(LifecycleTransformer provider) {
        this.provider = provider;
    }

    public void submitFeedback(String classify,String content, String mobile, ItemListener itemListener) {
        FeedbackRequest2 request = new FeedbackRequest2(classify, content, mobile);
        ApiClient.getService()
                .updateUserPassword(request.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(provider)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserInfoResponse>() {
                    // Only success is forwarded, with code 0.
                    @Override
                    public void onSuccess(UserInfoResponse response) {
                        itemListener.onItemSelected(response, 0);
                    }
                });
    }
}
