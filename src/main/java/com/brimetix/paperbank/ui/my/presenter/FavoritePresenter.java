/*
 * Requests user info through a SettingsModel and passes each reply or failure, with its request
 * code, to the AddressView. Nothing is sent on initialize, so the request waits for loadUserInfo.
 */
package com.brimetix.paperbank.ui.my.presenter;

import com.brimetix.paperbank.base.BasePresenter;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.ui.my.account.SettingsModel;
import com.brimetix.paperbank.ui.my.view.AddressView;

import com.trello.rxlifecycle2.LifecycleTransformer;

public class FavoritePresenter extends BasePresenter<AddressView> implements ItemListener {
    private LifecycleTransformer lifecycle;
    /**
     * Built in the constructor from the lifecycle transformer argument, which is handed straight
     * to SettingsModel.
     */
    private SettingsModel request;

    public FavoritePresenter(LifecycleTransformer lifecycle) {
        if (this.request == null) {
            this.request = new SettingsModel(lifecycle);
        }
    }

    @Override
    public void initialize() {
    }

    @Override
    public void onReply(Object item, int requestCode) {
        getView().showReply(item, requestCode);
    }

    @Override
    public void onReplyFailed(Object item, int requestCode) {
        getView().showReplyFailed(item, requestCode);
    }

    /**
     * Takes no arguments and only triggers fetchUserInfo with this presenter.
     */
    public void loadUserInfo() {
        this.request.fetchUserInfo(this);
    }
}
