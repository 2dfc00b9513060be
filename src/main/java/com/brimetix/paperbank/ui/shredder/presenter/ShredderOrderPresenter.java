package com.brimetix.paperbank.ui.shredder.presenter;

import android.content.Context;

import com.brimetix.paperbank.base.BasePresenter;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.ui.shredder.request.ShredderRequests;
import com.brimetix.paperbank.ui.shredder.view.ShredderOrderView;

import c.f.b.c_2;

/**
 * Every order action goes through one ShredderRequests built with the given lifecycleProvider,
 * with this presenter as the callback.
 */
public class ShredderOrderPresenter extends BasePresenter<ShredderOrderView> implements ItemListener {

    private ShredderRequests model;

    public ShredderOrderPresenter(c_2 lifecycleProvider) {
        model = new ShredderRequests(lifecycleProvider);
    }

    @Override
    public void initialize() {

    }

    /**
     * urls, videos and remarks go to the model unchanged.
     */
    public void submitOrder(String urls, String videos, String remarks) {
        model.requestSubmitOrder(urls, videos, remarks, this);
    }

    public void queryOrders(String orderId) {
        model.requestQueryOrders(orderId, this);
    }

    /**
     * Item events go straight to the attached view.
     */
    @Override
    public void onItemSelected(Object item, int position) {
        getView().handleItemSelected(item, position);
    }

    @Override
    public void onItemLongClick(Object item, int position) {
        getView().handleItemLongClick(item, position);
    }


    public void cancelOrder(String orderNo) {
        model.requestCancelOrder(orderNo, this);
    }

    public void updateOrder(String urls, String videos, String orderNo) {
        model.requestUpdateOrder(urls, videos, orderNo, this);
    }

    public void deleteOrder(String orderNo) {
        model.requestDeleteOrder(orderNo, this);
    }

    public void confirmOrder(String orderNo) {
        model.requestConfirmOrder(orderNo, this);
    }

    /**
     * The context is only handed on to the model. The presenter keeps no reference to it.
     */
    public void startPayment(Context context) {
        model.requestPayment(context, this);
    }

    public void loadAddress() {
        model.requestAddress(this);
    }


}
