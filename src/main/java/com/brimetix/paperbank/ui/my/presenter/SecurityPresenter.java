package com.brimetix.paperbank.ui.my.presenter;

import com.brimetix.paperbank.base.BasePresenter;
import com.brimetix.paperbank.base.ItemActionListener;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.ui.my.account.BankCardSubmitter;

import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * Presenter that sends point detail queries. Its initialize sends nothing.
 */
public class SecurityPresenter extends BasePresenter<ItemActionListener> implements ItemListener {

    private BankCardSubmitter request;
    public SecurityPresenter(LifecycleTransformer lifecycle) {
        this.request = new BankCardSubmitter(lifecycle);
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
     * The offset and month are forwarded to fetchPointDetail in the same order.
     */
    public void refreshPointDetail(String offset, String month) {
        this.request.fetchPointDetail(offset, month, this);
    }

    /**
     * This is a second query path: offset and month go to fetchMorePointDetail unchanged.
     */
    public void loadMorePointDetail(String offset, String month) {
        this.request.fetchMorePointDetail(offset, month, this);
    }
}
