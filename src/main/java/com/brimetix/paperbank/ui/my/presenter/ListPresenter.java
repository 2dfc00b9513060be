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
     * Settings are requested on initialize. Notices are requested later, one key at a time,
     * through loadByKey.
     */
    @Override
    public void initialize() {
        this.request.fetchSettings(this);
    }

    @Override
    public void onItemSelected(Object item, int position) {
        getView().onItemSwipe(item, position);
    }

    @Override
    public void onItemLongClick(Object item, int position) {
        getView().onItemAction(item, position);
    }

    /**
     * The key is forwarded unchanged. An empty or null key is not checked here.
     */
    public void loadByKey(String key) {
        this.request.fetchNotices(key, this);
    }
}
