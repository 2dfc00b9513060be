/*
 * Claims one badge for the user through ApiClient, sending the user id and badge id, and reports
 * both success and a server message to the listener with code 0.
 */
package com.brimetix.paperbank.ui.my.account;

import com.brimetix.paperbank.PaperBankApplication;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.bean.BaseResponse;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.http.BaseObserver;
import com.brimetix.paperbank.request.CategoryRequest;
import com.brimetix.paperbank.utils.UserPrefs;

import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * Receives the badge given by badgeId, for the user id captured when the model is built.
 */
public class BalanceModel {
    private LifecycleTransformer provider;
    /**
     * Read once when the model is built, so a model kept across a logout or account switch keeps
     * sending the old id.
     */
    private String userId = UserPrefs.getUserId(PaperBankApplication.getAppContext());

    public BalanceModel(LifecycleTransformer provider) {
        this.provider = provider;
    }

    public void receiveBadge(String badgeId, ItemListener listener) {
        // Built with the user id first and the badge id second.
        CategoryRequest request = new CategoryRequest(userId, badgeId);
        ApiClient.getService()
                .receiveBadge(request.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(provider)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>() {

                    // Messages go to onReplyFailed with code 0 and the base showMessage is not
                    // called here.
                    @Override
                    public void showMessage(BaseResponse response) {
                        listener.onReplyFailed(response, 0);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        // Success and message share code 0, so the listener tells them apart by
                        // which of onReply and onReplyFailed is called.
                        listener.onReply(response, 0);

                    }
                });
    }

}
