/*
 * Sends withdraw status queries through a PointModel built from the given lifecycle transformer,
 * and hands each reply or failure with its request code to the ItemActionListener view. Nothing is
 * requested on initialize, so a query goes out only when loadWithdrawStatus is called.
 */
package com.brimetix.paperbank.ui.my.presenter;

import com.brimetix.paperbank.base.BasePresenter;
import com.brimetix.paperbank.base.ItemActionListener;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.ui.my.account.PointModel;

import com.trello.rxlifecycle2.LifecycleTransformer;

public class AddressPresenter extends BasePresenter<ItemActionListener> implements ItemListener {

    private PointModel request;
    public AddressPresenter(LifecycleTransformer lifecycle) {
        this.request = new PointModel(lifecycle);
    }

    @Override
    public void initialize() {
    }

    /**
     * Success and failure go to separate view methods, each with the unchanged item.
     */
    @Override
    public void onReply(Object item, int requestCode) {
        getView().showReply(item, requestCode);
    }

    @Override
    public void onReplyFailed(Object item, int requestCode) {
        getView().showReplyFailed(item, requestCode);
    }

    /**
     * The id goes to fetchWithdrawStatus unchanged. A null or empty id is not checked here.
     */
    public void loadWithdrawStatus(String id) {
        this.request.fetchWithdrawStatus(id, this);
    }
}
