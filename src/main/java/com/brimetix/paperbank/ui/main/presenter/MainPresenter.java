/*
 * Fetches the help articles when initialize is called, through ConfigRequests tied to the caller's
 * lifecycle. The reply or failure, with its request code, goes unchanged to the attached
 * ItemActionListener.
 */
package com.brimetix.paperbank.ui.main.presenter;

import com.brimetix.paperbank.base.BasePresenter;
import com.brimetix.paperbank.base.ItemActionListener;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.ui.main.requests.ConfigRequests;

import com.trello.rxlifecycle2.LifecycleProvider;

public class MainPresenter extends BasePresenter<ItemActionListener> implements ItemListener {
    private ConfigRequests model;

    public MainPresenter(LifecycleProvider lifecycle) {
        if (model == null) {
            model = new ConfigRequests(lifecycle.bindToLifecycle());
        }
    }

    @Override
    public void initialize() {

        // This is the only request this presenter ever issues.
        model.fetchHelpArticles(this);
    }

    @Override
    public void onReply(Object item, int requestCode) {
        getView().showReply(item, requestCode);
    }

    @Override
    public void onReplyFailed(Object item, int requestCode) {
        getView().showReplyFailed(item, requestCode);
    }
}
