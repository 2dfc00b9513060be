/*
 * Sends user info and recycle stats requests through one WalletLoader and relays their replies to
 * an ItemActionListener view. Both requests report to this presenter, so their replies arrive
 * through the same callbacks and the view separates them by request code.
 */
package com.brimetix.paperbank.ui.my.presenter;

import com.brimetix.paperbank.base.BasePresenter;
import com.brimetix.paperbank.base.ItemActionListener;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.ui.my.account.WalletLoader;

import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * Presenter backed by a WalletLoader. Its initialize sends nothing, so loading waits for
 * loadUserInfo.
 */
public class CardPresenter extends BasePresenter<ItemActionListener> implements ItemListener {

    /**
     * Created in the constructor from the lifecycle transformer passed to it.
     */
    private WalletLoader request;
    public CardPresenter(LifecycleTransformer lifecycle) {
        if (this.request == null) {
            this.request = new WalletLoader(lifecycle);
        }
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

    public void loadUserInfo() {
        this.request.fetchUserInfo(this);
    }

    /**
     * Sends fetchRecycleStats. No card is removed locally here.
     */
    public void loadRecycleStats() {
        this.request.fetchRecycleStats(this);
    }
}
