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

    public void saveUser(UserInfo userInfo) {
        String uid = UserPrefs.getUserId(PaperBankApplication.getAppContext());
        userInfo.setUserId(uid);
        model.updateProfile(userInfo, this);
    }

    @Override
    public void initialize() {
        model.fetchSettings(this);
    }

    @Override
    public void onItemSelected(Object item, int position) {
        getView().onItemSwipe(item, position);
    }

    @Override
    public void onItemLongClick(Object item, int position) {
        getView().onItemAction(item, position);
    }

    public void loadDetail() {
        model.fetchToken(this);
    }

    public void cancel() {
        model.fetchStatus(this);
    }

    public void query(String custId, String mobile, String token) {
        model.fetchHistory(custId, mobile, token, this);
    }
}
