/*
 * Fetches the user's badges through a UserInfoModel and passes the reply or failure, with its
 * request code, unchanged to the ItemActionListener view.
 */
package com.brimetix.paperbank.ui.my.presenter;

import com.brimetix.paperbank.base.BasePresenter;
import com.brimetix.paperbank.base.ItemActionListener;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.ui.my.account.UserInfoModel;

import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * Presenter that only requests the user's badges, once per initialize call. It has no other request
 * methods.
 */
public class SettingsPresenter extends BasePresenter<ItemActionListener> implements ItemListener {

    /**
     * Package-private and built in the constructor from the lifecycle transformer. Calling
     * initialize again sends another badge request.
     */
    UserInfoModel request;
    public SettingsPresenter(LifecycleTransformer lifecycle) {
        if (this.request == null) {
            this.request = new UserInfoModel(lifecycle);
        }
    }

    @Override
    public void initialize() {
        this.request.fetchUserBadges(this);
    }

    /**
     * The view decides what to show by requestCode, since the item is passed through as received.
     */
    @Override
    public void onReply(Object item, int requestCode) {
        getView().showReply(item, requestCode);
    }

    @Override
    public void onReplyFailed(Object item, int requestCode) {
        getView().showReplyFailed(item, requestCode);
    }
}
