package com.brimetix.paperbank.ui.main.view;

import com.brimetix.paperbank.base.ItemActionListener;

/**
 * The home screen: the replies of its requests, plus asking for the location permission.
 */
public interface MainView extends ItemActionListener {

    void showLoading();

    void requestLocationPermission();
}
