/*
 * Requests withdraw records through a PhoneBinder and shows successful replies on a FeedbackView.
 * initialize sends nothing, so records load only when loadWithdrawRecords is called with a user
 * id, version and month.
 */
package com.brimetix.paperbank.ui.my.presenter;

import com.brimetix.paperbank.base.BasePresenter;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.ui.my.account.PhoneBinder;
import com.brimetix.paperbank.ui.my.view.FeedbackView;

import com.trello.rxlifecycle2.LifecycleTransformer;

public class EmailPresenter extends BasePresenter<FeedbackView> implements ItemListener {

    private PhoneBinder request;
    public EmailPresenter(LifecycleTransformer lifecycle) {
        if (this.request == null) {
            this.request = new PhoneBinder(lifecycle);
        }
    }

    @Override
    public void initialize() {
    }

    @Override
    public void onReply(Object item, int requestCode) {
        getView().showReply(item, requestCode);
    }

    /**
     * Failed replies are ignored, so only a successful reply reaches the view.
     */
    @Override
    public void onReplyFailed(Object item, int requestCode) {

    }

    /**
     * The three strings go on in the order received. None is checked here, so empty or null values
     * reach the model as they are.
     */
    public void loadWithdrawRecords(String userId, String version, String month) {
        this.request.fetchWithdrawRecords(userId, version, month, this);
    }

}
