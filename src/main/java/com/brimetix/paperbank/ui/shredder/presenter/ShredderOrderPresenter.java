/*
 * Presenter whose public methods each hand their arguments unchanged to a ShredderRequests model,
 * with itself as the listener. The requests cover device queries, news, repair reports, goods
 * pages, finishing shredding, polling shredding records, saving red-packet integral and user info.
 * Every reply and failure returns through onReply or onReplyFailed and goes to the attached
 * ShredderOrderView. Because all results share those two methods, the view has to tell them apart
 * by the request code.
 */
package com.brimetix.paperbank.ui.shredder.presenter;

import android.content.Context;

import com.brimetix.paperbank.base.BasePresenter;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.ui.shredder.request.ShredderRequests;
import com.brimetix.paperbank.ui.shredder.view.ShredderOrderView;

import com.trello.rxlifecycle2.LifecycleTransformer;

public class ShredderOrderPresenter extends BasePresenter<ShredderOrderView> implements ItemListener {

    /**
     * Created once per presenter around the given lifecycle transformer.
     */
    private ShredderRequests model;

    public ShredderOrderPresenter(LifecycleTransformer lifecycleProvider) {
        model = new ShredderRequests(lifecycleProvider);
    }

    @Override
    public void initialize() {

    }

    /**
     * imei, latitude and longitude go to the model unchanged.
     */
    public void queryDevice(String imei, String latitude, String longitude) {
        model.queryDevice(imei, latitude, longitude, this);
    }

    public void loadNews(String type) {
        model.fetchNews(type, this);
    }

    /**
     * Replies go straight to the attached view.
     */
    @Override
    public void onReply(Object item, int requestCode) {
        getView().showReply(item, requestCode);
    }

    @Override
    public void onReplyFailed(Object item, int requestCode) {
        getView().showReplyFailed(item, requestCode);
    }


    public void reportRepair(String imei) {
        model.reportRepair(imei, this);
    }

    /**
     * Offset and page size stay strings and are passed as given, with no parsing or range check
     * here.
     */
    public void loadGoods(String category, String offset, String pageSize) {
        model.fetchGoods(category, offset, pageSize, this);
    }

    public void finishShredding(String imei) {
        model.finishShredding(imei, this);
    }

    public void pollShreddingRecord(String imei) {
        model.fetchShreddingRecord(imei, this);
    }

    /**
     * The caller's Context is handed to the model.
     */
    public void saveRedPacketIntegral(Context context) {
        model.saveRedPacketIntegral(context, this);
    }

    public void loadUserInfo() {
        model.fetchUserInfo(this);
    }


}
