/*
 * Adds nothing to ItemActionListener; gives the bind presenter its view type.
 */
package com.brimetix.paperbank.ui.account.view;

import com.brimetix.paperbank.base.ItemActionListener;

public interface AccountBindView extends ItemActionListener {
}
