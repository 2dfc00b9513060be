package com.brimetix.paperbank.ui.shop.presenter;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.brimetix.paperbank.base.BasePresenter;
import com.brimetix.paperbank.base.ItemActionListener;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.ui.shop.api.CategoryApi;
import java.util.Map;

public class ShopFilterPresenter extends BasePresenter<ItemActionListener> implements ItemListener {

    private CategoryApi model;

    public ShopFilterPresenter(LifecycleTransformer provider) {
        model = new CategoryApi(provider);
    }
    /**
     * The listener goes before the payment map, the reverse of the map calls in ShopCartPresenter.
     */
    public void pay(Map<String, Object> params) {
        model.pay(this, params);
    }

    @Override
    public void initialize() {
    }

    @Override
    public void onReply(Object object, int requestCode) {
        getView().showReply(object, requestCode);
    }

    @Override
    public void onReplyFailed(Object object, int requestCode) {
        getView().showReplyFailed(object, requestCode);
    }

    /**
     * Only the listener is passed; this presenter keeps no payment state of its own.
     */
    public void loadPayMethods() {
        model.loadPayMethods(this);
    }

}
