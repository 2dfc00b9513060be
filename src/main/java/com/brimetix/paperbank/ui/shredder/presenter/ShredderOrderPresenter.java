package com.brimetix.paperbank.ui.shredder.presenter;

import android.content.Context;

import com.brimetix.paperbank.base.BasePresenter;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.ui.shredder.request.ShredderRequests;
import com.brimetix.paperbank.ui.shredder.view.ShredderOrderView;

import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * Every order action goes through one ShredderRequests built with the given lifecycleProvider,
 * with this presenter as the callback.
 */
public class ShredderOrderPresenter extends BasePresenter<ShredderOrderView> implements ItemListener {

    private ShredderRequests model;

    public ShredderOrderPresenter(LifecycleTransformer lifecycleProvider) {
        model = new ShredderRequests(lifecycleProvider);
    }

    @Override
    public void initialize() {

    }

    /**
     * urls, videos and remarks go to the model unchanged.
     */
    public void submitOrder(String urls, String videos, String remarks) {
        model.submitDeliveryForm(urls, videos, remarks, this);
    }

    public void queryOrders(String orderId) {
        model.requestUserDetail(orderId, this);
    }

    /**
     * Item events go straight to the attached view.
     */
    @Override
    public void onItemSelected(Object item, int position) {
        getView().onItemSwipe(item, position);
    }

    @Override
    public void onItemLongClick(Object item, int position) {
        getView().onItemAction(item, position);
    }


    public void cancelOrder(String orderNo) {
        model.requestRecycleInfo(orderNo, this);
    }

    public void updateOrder(String urls, String videos, String orderNo) {
        model.submitUserOrder(urls, videos, orderNo, this);
    }

    public void deleteOrder(String orderNo) {
        model.requestSubmitState(orderNo, this);
    }

    public void confirmOrder(String orderNo) {
        model.requestWeight(orderNo, this);
    }

    /**
     * The context is only handed on to the model. The presenter keeps no reference to it.
     */
    public void startPayment(Context context) {
        model.requestDeviceBind(context, this);
    }

    public void loadAddress() {
        model.requestCompanyInfo(this);
    }


}
