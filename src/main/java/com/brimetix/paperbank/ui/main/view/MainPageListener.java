package com.brimetix.paperbank.ui.main.view;

import com.brimetix.paperbank.base.ItemActionListener;

/**
 * The monthly shredding calendar: onMonthStats gets a month's statistics, onMonthStatsFailure a failed
 * request with its message.
 */
public interface MainPageListener extends ItemActionListener {

    void onMonthStats(Object item, int requestCode);

    void onMonthStatsFailure(String message, int requestCode);
}
