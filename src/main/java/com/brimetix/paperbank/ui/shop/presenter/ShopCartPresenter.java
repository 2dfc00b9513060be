package com.brimetix.paperbank.ui.shop.presenter;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.brimetix.paperbank.base.BasePresenter;
import com.brimetix.paperbank.base.ItemActionListener;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.ui.shop.api.ShopCartModel;
import java.util.Map;

/**
 * Every model call gets this presenter as the listener, so success goes to showResult and failure
 * goes to showFailure.
 */
public class ShopCartPresenter extends BasePresenter<ItemActionListener> implements ItemListener {
    private ShopCartModel model;

    public ShopCartPresenter(LifecycleTransformer provider) {
        model = new ShopCartModel(provider);
    }

    public void updateQuantity(String itemId, int increment) {
        model.updateQuantity(itemId, increment, this);
    }

    /**
     * The cart loads when the presenter initializes; no other method here starts an initial load.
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

    public void applyCoupon(String cartId, String couponCode) {
        model.applyCoupon(cartId, couponCode, this);
    }

    public void mergeCart(Map<String, Object> params) {
        model.mergeCart(params, this);
    }

    /**
     * Unlike the other map-based calls, restoreCart takes the listener before the map.
     */
    public void restoreCart(Map<String, Object> params) {
        model.restoreCart(this, params);
    }

    public void syncCart(Map<String, Object> params) {
        model.syncCart(params, this);
    }

    public void addItem(String goodsId, int quantity, String skuId, String specIds) {
        model.addItem(goodsId, quantity, skuId, specIds, this);
    }

    public void refreshCart(Map<String, Object> params) {
        model.refreshCart(params, this);
    }
}
