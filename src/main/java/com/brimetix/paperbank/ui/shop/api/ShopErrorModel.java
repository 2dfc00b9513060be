package com.brimetix.paperbank.ui.shop.api;

import com.brimetix.paperbank.base.ItemListener;

import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * Hands an error back to the listener as a failure: the message, under the error code as the int.
 * It sends no request.
 */
public class ShopErrorModel extends ShopModel {
    public ShopErrorModel(LifecycleTransformer lifecycleProvider) {
        super(lifecycleProvider, false);
    }

    /**
     * errorCode must be a whole number.
     */
    public void reportError(ItemListener itemListener, String errorCode, String message) {
        itemListener.onReplyFailed(message, Integer.parseInt(errorCode));
    }
}
