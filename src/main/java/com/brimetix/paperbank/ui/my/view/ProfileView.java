/*
 * Marker view type adding nothing beyond ItemActionListener.
 */
package com.brimetix.paperbank.ui.my.view;

import com.brimetix.paperbank.base.ItemActionListener;

public interface ProfileView extends ItemActionListener {
}
