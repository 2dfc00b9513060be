/*
 * Sends device query and finish-shredding requests to a ShredderDeliveryRequests model, with
 * itself as the ItemListener. It passes each reply or failure, with its request code, to the
 * attached ShredderCheckView.
 */
package com.brimetix.paperbank.ui.shredder.presenter;

import com.brimetix.paperbank.base.BasePresenter;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.ui.shredder.request.ShredderDeliveryRequests;
import com.brimetix.paperbank.ui.shredder.view.ShredderCheckView;

import com.trello.rxlifecycle2.LifecycleTransformer;

public class ShredderCheckPresenter extends BasePresenter<ShredderCheckView> implements ItemListener {

    /**
     * Built once in the constructor around the lifecycle transformer it is given.
     */
    private ShredderDeliveryRequests model;

    public ShredderCheckPresenter(LifecycleTransformer lifecycleProvider) {
        model = new ShredderDeliveryRequests(lifecycleProvider);
    }

    /**
     * Nothing is set up here; requests start only from queryDevice and finishShredding.
     */
    @Override
    public void initialize() {

    }


    /**
     * The second request argument is always null from here. Only imei, latitude and longitude come
     * from the caller.
     */
    public void queryDevice(String imei, String latitude, String longitude) {
        model.queryDevice(imei, null, latitude, longitude, this);
    }

    @Override
    public void onReply(Object item, int requestCode) {
        // Replies from both requests arrive here, so the view tells them apart by requestCode.
        getView().showReply(item, requestCode);
    }

    @Override
    public void onReplyFailed(Object item, int requestCode) {
        getView().showReplyFailed(item, requestCode);
    }

    /**
     * Shredding is finished by the device imei.
     */
    public void finishShredding(String imei) {
        model.finishShredding(imei, this);
    }
}
