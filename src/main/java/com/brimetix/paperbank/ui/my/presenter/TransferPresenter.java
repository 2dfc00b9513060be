/*
 * Submits feedback through an AddressSubmitter and shows the results on a HistoryView.
 * submitFeedback passes type, content, user id, version and email after this presenter. A reply
 * reaches showData with its item, and a failure reaches showMessage with a fixed error label.
 */
package com.brimetix.paperbank.ui.my.presenter;

import com.brimetix.paperbank.base.BasePresenter;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.ui.my.account.AddressSubmitter;
import com.brimetix.paperbank.ui.my.view.HistoryView;

import com.trello.rxlifecycle2.LifecycleTransformer;

public class TransferPresenter extends BasePresenter<HistoryView> implements ItemListener {

    /**
     * Package-private and set in the constructor from the lifecycle transformer.
     */
    AddressSubmitter request;
    public TransferPresenter(LifecycleTransformer lifecycle) {
        if (this.request == null) {
            this.request = new AddressSubmitter(lifecycle);
        }
    }

    /**
     * Sends nothing, so feedback goes out only when submitFeedback is called.
     */
    @Override
    public void initialize() {
    }

    @Override
    public void onReply(Object item, int requestCode) {
        getView().showData(item, requestCode);
    }

    @Override
    public void onReplyFailed(Object item, int requestCode) {
        getView().showMessage("错误",requestCode);
    }

    /**
     * The five strings are passed on by position, so their order must match submitFeedback in
     * AddressSubmitter.
     */
    public void submitFeedback(String type, String content, String userId, String version, String email) {
        this.request.submitFeedback(this, type, content, userId, version, email);
    }
}
