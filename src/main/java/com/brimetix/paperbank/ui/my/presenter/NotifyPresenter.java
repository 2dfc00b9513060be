/*
 * Asks an EmptyResultHandler for its result as soon as initialize runs, and shows every outcome on
 * a WalletView through showData. No other request is sent, so each call to initialize makes one
 * request.
 */
package com.brimetix.paperbank.ui.my.presenter;

import com.brimetix.paperbank.base.BasePresenter;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.ui.my.account.EmptyResultHandler;
import com.brimetix.paperbank.ui.my.view.WalletView;

import com.trello.rxlifecycle2.LifecycleTransformer;

public class NotifyPresenter extends BasePresenter<WalletView> implements ItemListener {

    EmptyResultHandler request;
    public NotifyPresenter(LifecycleTransformer lifecycle) {
        this.request = new EmptyResultHandler(lifecycle);
    }

    @Override
    public void initialize() {
        this.request.ignoreResult(this);
    }

    /**
     * Success passes the reply item unchanged with its request code.
     */
    @Override
    public void onReply(Object item, int requestCode) {
        getView().showData(item, requestCode);
    }

    /**
     * A failed reply passes the fixed error label to showData in place of an item.
     */
    @Override
    public void onReplyFailed(Object item, int requestCode) {
        getView().showData("错误",requestCode);
    }
}
