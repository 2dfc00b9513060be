package com.brimetix.paperbank.ui.shredder.presenter;

import com.brimetix.paperbank.base.BasePresenter;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.ui.shredder.request.ShredderOrderRequests;
import com.brimetix.paperbank.ui.shredder.view.ShredderDetailView;

import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * Sends shredding and repair requests with itself as the callback, and passes the replies on to the
 * view.
 */
public class ShredderDetailPresenter extends BasePresenter<ShredderDetailView> implements ItemListener {

    private ShredderOrderRequests model;

    public ShredderDetailPresenter(LifecycleTransformer lifecycleProvider) {
        model = new ShredderOrderRequests(lifecycleProvider);
    }

    /**
     * Nothing to set up here. Requests start only from startShredding and reportRepair.
     */
    @Override
    public void initialize() {

    }

    public void startShredding(String imei) {
        model.startShredding(imei, this);
    }

    public void reportRepair(String imei) {
        model.reportRepair(imei, this);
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
