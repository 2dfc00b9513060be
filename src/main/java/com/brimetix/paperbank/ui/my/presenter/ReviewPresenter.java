/*
 * Requests news on initialize and lists or removes addresses through a HistoryModel, showing the
 * results on a RecordView. Replies go to showData with the item and failures go to showMessage
 * with a fixed error label. The request code tells the view which call answered.
 */
package com.brimetix.paperbank.ui.my.presenter;

import com.brimetix.paperbank.base.BasePresenter;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.ui.my.account.HistoryModel;
import com.brimetix.paperbank.ui.my.view.RecordView;

import com.trello.rxlifecycle2.LifecycleTransformer;

public class ReviewPresenter extends BasePresenter<RecordView> implements ItemListener {

    /**
     * Package-private and set in the constructor. Every request passes this presenter as its
     * listener.
     */
    HistoryModel request;

    public ReviewPresenter(LifecycleTransformer lifecycle) {
        if (this.request == null) {
            this.request = new HistoryModel(lifecycle);
        }
    }

    /**
     * News is requested on initialize, before any address call.
     */
    @Override
    public void initialize() {
        this.request.fetchNews(this);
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
     * The id goes to removeAddress unchanged. loadAddresses sends fetchAddresses with no
     * arguments.
     */
    public void deleteAddress(String id) {
        this.request.removeAddress(this, id);
    }

    public void loadAddresses() {
        this.request.fetchAddresses(this);
    }
}
