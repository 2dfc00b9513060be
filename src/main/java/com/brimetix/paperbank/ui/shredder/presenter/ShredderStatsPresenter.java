/*
 * Requests activity goods and news through a ShredderUserRequests model, with itself as the
 * callback. It relays each reply or failure, with its request code, to a plain ItemActionListener
 * view.
 */
package com.brimetix.paperbank.ui.shredder.presenter;

import java.util.Map;

import com.brimetix.paperbank.base.BasePresenter;
import com.brimetix.paperbank.base.ItemActionListener;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.ui.shredder.request.ShredderUserRequests;

import com.trello.rxlifecycle2.LifecycleTransformer;

public class ShredderStatsPresenter extends BasePresenter<ItemActionListener> implements ItemListener {

    private ShredderUserRequests model;

    public ShredderStatsPresenter(LifecycleTransformer lifecycleProvider) {
        model = new ShredderUserRequests(lifecycleProvider);
    }

    @Override
    public void initialize() {

    }


    /**
     * The map's keys and values are built by the caller and reach the model as they are.
     */
    public void loadActivityGoods(Map<String, Object> params) {
        model.fetchActivityGoods(params, this);
    }

    @Override
    public void onReply(Object item, int requestCode) {
        // Goods and news replies share this path and are told apart only by requestCode.
        getView().showReply(item, requestCode);
    }

    @Override
    public void onReplyFailed(Object item, int requestCode) {
        getView().showReplyFailed(item, requestCode);
    }

    /**
     * News of the given type are requested, with this presenter as the callback.
     */
    public void loadNews(String type) {
        model.fetchNews(type, this);
    }
}
