/*
 * Sends a user's recycle orders and the lookups around them through UserRequests tied to the
 * caller's lifecycle. initialize loads the recovery point configuration, and the other methods
 * fetch addresses or a point estimate, check addresses, or submit an order. Every reply or failure
 * goes unchanged, with its request code, to the attached ItemActionListener.
 */
package com.brimetix.paperbank.ui.main.presenter;

import com.brimetix.paperbank.PaperBankApplication;
import com.brimetix.paperbank.base.BasePresenter;
import com.brimetix.paperbank.base.ItemActionListener;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.bean.UserInfo;
import com.brimetix.paperbank.ui.main.requests.UserRequests;
import com.brimetix.paperbank.utils.UserPrefs;

import com.trello.rxlifecycle2.LifecycleProvider;

public class UserPresenter extends BasePresenter<ItemActionListener> implements ItemListener {
    private UserRequests model;

    public UserPresenter(LifecycleProvider lifecycle) {
        if (model == null) {
            model = new UserRequests(lifecycle.bindToLifecycle());
        }
    }

    public void submitRecycleOrder(UserInfo order) {
        // The stored user id overwrites any id the order carried, and it does so on the caller's
        // object, so the caller sees the change.
        String uid = UserPrefs.getUserId(PaperBankApplication.getAppContext());
        order.setUserId(uid);
        model.submitRecycleOrder(order, this);
    }

    @Override
    public void initialize() {
        model.fetchRecoveryPointConfig(this);
    }

    @Override
    public void onReply(Object item, int requestCode) {
        getView().showReply(item, requestCode);
    }

    @Override
    public void onReplyFailed(Object item, int requestCode) {
        getView().showReplyFailed(item, requestCode);
    }

    public void loadAddresses() {
        model.fetchAddresses(this);
    }

    public void loadPointEstimate() {
        model.fetchPointEstimate(this);
    }

    /**
     * Unlike the other calls, this one passes the caller's ids through rather than reading them
     * from UserPrefs.
     */
    public void checkAddresses(String custId, String mobile, String token) {
        model.checkAddresses(custId, mobile, token, this);
    }
}
