/*
 * Declares nothing beyond ItemActionListener, whose callbacks implementers must supply.
 */
package com.brimetix.paperbank.ui.shop.view;

import com.brimetix.paperbank.base.ItemActionListener;

public interface ShopOrderView extends ItemActionListener {

}
