/*
 * Adds a result and a failure callback, each tagged with an action code.
 */
package com.brimetix.paperbank.ui.shop.view;

import com.brimetix.paperbank.base.ItemActionListener;

public interface ShopDetailView extends ItemActionListener {
    void onResult(Object bean, int action);
    void onFailure(String err, int action);

}
