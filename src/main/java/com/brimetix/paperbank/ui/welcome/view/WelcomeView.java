/*
 * Declares the welcome screen's view role, adding nothing to ItemActionListener.
 */
package com.brimetix.paperbank.ui.welcome.view;

import com.brimetix.paperbank.base.ItemActionListener;

public interface WelcomeView extends ItemActionListener {
}
