/*
 * Order screen view type; adds nothing to ItemActionListener.
 */
package com.brimetix.paperbank.ui.shredder.view;

import com.brimetix.paperbank.base.ItemActionListener;

public interface ShredderOrderView extends ItemActionListener {
}
