package com.brimetix.paperbank.ui.main.view;

import com.brimetix.paperbank.base.ItemActionListener;

/**
 * The home screen: the replies of its requests, plus the start and end of locating.
 */
public interface MainView extends ItemActionListener {

    void showLoading();

    void requestLocationPermission();
}
