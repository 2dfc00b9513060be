package com.brimetix.paperbank.ui.my.account;

import com.brimetix.paperbank.PaperBankApplication;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.bean.BadgeListResponse;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.http.BaseObserver;
import com.brimetix.paperbank.request.CategoryRequest;
import com.brimetix.paperbank.utils.UserPrefs;

import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * Loads the current user's badges by the user id read when the model is built.
 */
public class UserInfoModel {
    private LifecycleTransformer provider;
    private String userId = UserPrefs.getUserId(PaperBankApplication.getAppContext());
    public UserInfoModel(LifecycleTransformer provider) {
        this.provider = provider;
    }

    public void fetchUserBadges( ItemListener listener) {
        CategoryRequest request = new CategoryRequest(userId);
        ApiClient.getService()
                .searchUserBadge(request.build())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(provider)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BadgeListResponse>() {

                    @Override
                    public void onSuccess(BadgeListResponse response) {
                        listener.onReply(response, 0);
                    }

                    // A server message goes to onReplyFailed with code 0 and the base
                    // showMessage is not called. Success goes to onReply with the same
                    // code.
                    @Override
                    public void showMessage(BadgeListResponse response) {
                        listener.onReplyFailed(response, 0);
                    }
                });
    }
}
