package com.brimetix.paperbank.ui.my.presenter;

import com.brimetix.paperbank.base.BasePresenter;
import com.brimetix.paperbank.base.ItemActionListener;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.ui.my.account.CouponModel;

import com.trello.rxlifecycle2.LifecycleTransformer;

public class MessagePresenter extends BasePresenter<ItemActionListener> implements ItemListener {

    private CouponModel request;
    public MessagePresenter(LifecycleTransformer lifecycle) {
        this.request = new CouponModel(lifecycle);
    }

    /**
     * News is requested as soon as the presenter is initialized, before any user action.
     */
    @Override
    public void initialize() {
        this.request.fetchNews(this);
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
     * Sends a message center request. Nothing is removed locally here.
     */
    public void loadMessageCenter() {
        this.request.fetchMessageCenter(this);
    }
}
