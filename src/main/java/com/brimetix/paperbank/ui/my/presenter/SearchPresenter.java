package com.brimetix.paperbank.ui.my.presenter;

import com.brimetix.paperbank.base.BasePresenter;
import com.brimetix.paperbank.base.ItemActionListener;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.ui.my.account.BalanceModel;

import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * Presenter backed by a BalanceModel. Its initialize sends nothing, so no request goes out until
 * receiveBadge is called.
 */
public class SearchPresenter extends BasePresenter<ItemActionListener> implements ItemListener {

    private BalanceModel request;
    public SearchPresenter(LifecycleTransformer lifecycle) {
        if (this.request == null) {
            this.request = new BalanceModel(lifecycle);
        }
    }

    /**
     * The badge id goes to receiveBadge unchanged, whether empty or not.
     */
    public void receiveBadge(String badgeId) {
        this.request.receiveBadge(badgeId, this);
    }

    @Override
    public void onReply(Object item, int requestCode) {
        getView().showReply(item, requestCode);
    }

    @Override
    public void onReplyFailed(Object item, int requestCode) {
        getView().showReplyFailed(item, requestCode);
    }

    @Override
    public void initialize() {
    }

}
