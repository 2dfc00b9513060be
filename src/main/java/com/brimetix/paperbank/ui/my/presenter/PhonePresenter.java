package com.brimetix.paperbank.ui.my.presenter;

import com.brimetix.paperbank.base.BasePresenter;
import com.brimetix.paperbank.base.ItemActionListener;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.ui.my.account.RealNameSubmitter;

import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * Presenter whose refresh and load-more both go through the real-name submitter. Its initialize sends
 * nothing.
 */
public class PhonePresenter extends BasePresenter<ItemActionListener> implements ItemListener {

    private RealNameSubmitter request;
    public PhonePresenter(LifecycleTransformer lifecycle) {
        this.request = new RealNameSubmitter(lifecycle);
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
     * Both methods take offset then month and forward them unchanged. They differ only in
     * the model call.
     */
    public void refreshRecords(String offset, String month) {
        this.request.fetchShreddedRecords(offset, month, this);
    }

    public void loadMoreRecords(String offset, String month) {
        this.request.fetchMoreShreddedRecords(offset, month, this);
    }
}
