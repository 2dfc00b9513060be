/*
 * Submits a feedback entry built from five caller-supplied strings and reports the ActionResponse
 * with tag 1. Nothing is read from UserPrefs, so the user id is only what the caller passes.
 */
package com.brimetix.paperbank.ui.my.account;

import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.bean.ActionResponse;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.http.BaseObserver;
import com.brimetix.paperbank.request.AddressRequest;
import com.trello.rxlifecycle2.LifecycleTransformer;

public class AddressSubmitter {

    private LifecycleTransformer lifecycle;

    public AddressSubmitter(LifecycleTransformer lifecycle) {
        this.lifecycle = lifecycle;
    }

    /**
     * AddressRequest receives type, content, userId, version and email positionally, so argument
     * order decides the fields sent. Only onSuccess is overridden, so failures get BaseObserver's
     * handling alone.
     */
    public void submitFeedback(ItemListener listener, String type, String content, String userId, String version, String email) {
        // No user id is added to this request. Only the five feedback fields are sent, and the
        // result is tagged 1.
        ApiClient.getService().saveFeedback(new AddressRequest(type, content, userId, version, email).build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(lifecycle)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ActionResponse>() {

                    @Override
                    public void onSuccess(ActionResponse response) {
                        listener.onReply(response, 1);
                    }
                });
    }

}
