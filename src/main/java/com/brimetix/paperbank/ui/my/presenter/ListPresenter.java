package com.brimetix.paperbank.ui.my.presenter;

import com.brimetix.paperbank.base.BasePresenter;
import com.brimetix.paperbank.base.ItemActionListener;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.ui.my.account.MessageModel;

import com.trello.rxlifecycle2.LifecycleTransformer;

public class ListPresenter extends BasePresenter<ItemActionListener> implements ItemListener {

    private MessageModel request;
    public ListPresenter(LifecycleTransformer lifecycle) {
        if (this.request == null) {
            this.request = new MessageModel(lifecycle);
        }
    }

    /**
     * User info is requested on initialize. News is requested later, one type at a time,
     * through loadNews.
     */
    @Override
    public void initialize() {
        this.request.fetchUserInfo(this);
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
     * The type is forwarded unchanged. An empty or null type is not checked here.
     */
    public void loadNews(String type) {
        this.request.fetchNews(type, this);
    }
}
