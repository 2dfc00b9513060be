package com.brimetix.paperbank.ui.main.view;

import com.brimetix.paperbank.base.ItemActionListener;

/**
 * The monthly shredding calendar: onItemAction2 gets a month's statistics, onPageChanged a failed
 * request with its message.
 */
public interface MainPageListener extends ItemActionListener {

    void onItemAction2(Object item, int position);

    void onPageChanged(String title, int position);
}
