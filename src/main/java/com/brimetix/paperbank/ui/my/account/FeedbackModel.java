package com.brimetix.paperbank.ui.my.account;

import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.bean.UserInfoResponse;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.http.BaseObserver;
import com.brimetix.paperbank.request.FeedbackRequest2;

import c.f.b.c_2;

/**
 * Submits feedback. The request carries no user id, only the classify, content and mobile passed
 * in.
 */
public class FeedbackModel {
    private c_2 provider;

    public FeedbackModel(c_2 provider) {
        this.provider = provider;
    }

    public void submitFeedback(String classify,String content, String mobile, ItemListener itemListener) {
        FeedbackRequest2 request = new FeedbackRequest2(classify, content, mobile);
        ApiClient.getService()
                .submitFeedback(request.toParams())
                .subscribeOn(d.a.y0.a_2.b())
                .compose(provider)
                .observeOn(d.a.n0.e.a_2.a())
                .subscribe(new BaseObserver<UserInfoResponse>() {
                    // Only success is forwarded, with code 0.
                    @Override
                    public void onSuccess(UserInfoResponse response) {
                        itemListener.onItemSelected(response, 0);
                    }
                });
    }
}
