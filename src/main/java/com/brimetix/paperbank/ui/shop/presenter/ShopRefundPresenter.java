package com.brimetix.paperbank.ui.shop.presenter;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.brimetix.paperbank.base.BasePresenter;
import com.brimetix.paperbank.base.ItemActionListener;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.ui.shop.api.ShopCartApi;

/**
 * Backed by ShopCartApi; refund results return through showResult and failures through
 * showFailure.
 */
public class ShopRefundPresenter extends BasePresenter<ItemActionListener> implements ItemListener {
    private ShopCartApi model;

    public ShopRefundPresenter(LifecycleTransformer provider) {
        model = new ShopCartApi(provider);
    }
    public void loadRefund(int page, String status) {
        model.updateCartItem(page, status, this);
    }

    public void checkRefund(String refundId) {
        model.removeCartItems(refundId, this);
    }

    /**
     * The fourth model argument is always "1", and callers of submitRefund cannot change it.
     */
    public void submitRefund(String orderId, String refundStatus, String totalFee) {
        model.createOrder(orderId, refundStatus, totalFee, "1", this);
    }

    public void requestRefund(String orderId, int count, int action) {
        model.changeCartStatus(orderId, count, action, this);
    }

    /**
     * Unlike most presenters here, initialize makes a model call, so refund data is requested on
     * setup.
     */
    @Override
    public void initialize() {
        model.loadCart(this);
    }

    @Override
    public void onItemSelected(Object object, int position) {
        getView().onItemSwipe(object, position);
    }

    @Override
    public void onItemLongClick(Object object, int position) {
        getView().onItemAction(object, position);
    }

    /**
     * cancelRefund takes the same orderId, count and action as requestRefund.
     */
    public void cancelRefund(String orderId, int count, int action) {
        model.changeCartCount(orderId, count, action, this);
    }

    public void closeRefund() {
        model.loadCartSummary(this);
    }
}
