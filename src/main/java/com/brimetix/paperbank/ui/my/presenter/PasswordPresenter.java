package com.brimetix.paperbank.ui.my.presenter;

import com.brimetix.paperbank.base.BasePresenter;
import com.brimetix.paperbank.base.ItemActionListener;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.ui.my.account.WalletModel;

import com.trello.rxlifecycle2.LifecycleTransformer;

public class PasswordPresenter extends BasePresenter<ItemActionListener> implements ItemListener {

    private WalletModel request;
    public PasswordPresenter(LifecycleTransformer lifecycle) {
        this.request = new WalletModel(lifecycle);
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
     * The type selects the request. "2" and "3" send offset, while "1" and any other value send
     * nothing. A null type throws, as any switch on a null String does.
     */
    public void loadMessages(String type, String offset) {
        switch (type) {
            case "1":
                // type "1" sends no request
                break;
            case "2":
                this.request.fetchShreddedRecords(offset, this);
                break;
            case "3":
                this.request.fetchPointExpenses(offset, this);
                break;
        }
    }
}
