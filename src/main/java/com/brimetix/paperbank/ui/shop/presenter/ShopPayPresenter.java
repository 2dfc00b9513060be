package com.brimetix.paperbank.ui.shop.presenter;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.brimetix.paperbank.base.BasePresenter;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.ui.shop.api.ShopPayModel;
import com.brimetix.paperbank.ui.shop.view.ShopOrderView;

/**
 * Bound to ShopOrderView; card, wallet, confirm and cancel all report back through the
 * ItemListener methods.
 */
public class ShopPayPresenter extends BasePresenter<ShopOrderView> implements ItemListener {

    private ShopPayModel model;

    public ShopPayPresenter(LifecycleTransformer provider) {
        if (model == null) {
            model = new ShopPayModel(provider);
        }
    }
    @Override
    public void initialize() {
    }

    public void payByCard(String accountCode, String cardNo) {
        model.payByCard(accountCode, cardNo, this);
    }

    public void payByWallet(String accountCode, String walletNo) {
        model.payByWallet(accountCode, walletNo, this);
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
     * amount is sent as a string; this presenter neither converts nor validates the figure.
     */
    public void confirmPayment(String orderId, String amount, String couponCode) {
        model.confirmPayment(orderId, amount, couponCode, this);
    }

    public void cancelPayment() {
        model.cancelPayment(this);
    }
}
