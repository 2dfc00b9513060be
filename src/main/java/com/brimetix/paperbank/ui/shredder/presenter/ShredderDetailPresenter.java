package com.brimetix.paperbank.ui.shredder.presenter;

import com.brimetix.paperbank.base.BasePresenter;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.ui.shredder.request.ShredderOrderRequests;
import com.brimetix.paperbank.ui.shredder.view.ShredderDetailView;

import c.f.b.c_2;

/**
 * Sends detail and order requests with itself as the callback, and passes item events on to the
 * view.
 */
public class ShredderDetailPresenter extends BasePresenter<ShredderDetailView> implements ItemListener {

    private ShredderOrderRequests model;

    public ShredderDetailPresenter(c_2 lifecycleProvider) {
        model = new ShredderOrderRequests(lifecycleProvider);
    }

    /**
     * Nothing to set up here. Requests start only from loadDetail and loadOrder.
     */
    @Override
    public void initialize() {

    }

    public void loadDetail(String orderId) {
        model.requestDetail(orderId, this);
    }

    public void loadOrder(String orderId) {
        model.requestOrder(orderId, this);
    }

    @Override
    public void onItemSelected(Object item, int position) {
        getView().handleItemSelected(item, position);
    }

    @Override
    public void onItemLongClick(Object item, int position) {
        getView().handleItemLongClick(item, position);
    }
}
