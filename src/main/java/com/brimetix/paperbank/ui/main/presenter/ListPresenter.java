/*
 * Loads pages of the recovery log through PageRequests, sized by an offset and a page size. Each
 * reply or failure goes unchanged, with its request code, to the attached ItemActionListener.
 * Nothing is fetched until the view calls one of the load methods.
 */
package com.brimetix.paperbank.ui.main.presenter;

import com.brimetix.paperbank.base.BasePresenter;
import com.brimetix.paperbank.base.ItemActionListener;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.ui.main.requests.PageRequests;

import com.trello.rxlifecycle2.LifecycleProvider;

public class ListPresenter extends BasePresenter<ItemActionListener> implements ItemListener {
    private PageRequests model;

    /**
     * bindToLifecycle gives a transformer that ends the requests when the provider's lifecycle
     * ends.
     */
    public ListPresenter(LifecycleProvider lifecycle) {
        if (model == null) {
            model = new PageRequests(lifecycle.bindToLifecycle());
        }
    }

    @Override
    public void initialize() {

    }

    public void loadRecoveryLog(int offset, int pageSize) {
        model.fetchPage(offset, pageSize, this);
    }

    public void loadMoreRecoveryLog(int offset, int pageSize) {
        model.fetchNextPage(offset, pageSize, this);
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
