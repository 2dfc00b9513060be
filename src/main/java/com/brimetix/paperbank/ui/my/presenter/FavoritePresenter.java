package com.brimetix.paperbank.ui.my.presenter;

import com.brimetix.paperbank.base.BasePresenter;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.ui.my.account.SettingsModel;
import com.brimetix.paperbank.ui.my.view.AddressView;

import c.f.b.c_2;

/**
 * Presenter for an AddressView, backed by a SettingsModel.
 */
public class FavoritePresenter extends BasePresenter<AddressView> implements ItemListener {
    private c_2 lifecycle;
    private SettingsModel request;

    public FavoritePresenter(c_2 lifecycle) {
        if (this.request == null) {
            this.request = new SettingsModel(lifecycle);
        }
    }

    @Override
    public void initialize() {
    }

    @Override
    public void onItemSelected(Object item, int position) {
        getView().onItemSwipe(item, position);
    }

    @Override
    public void onItemLongClick(Object item, int position) {
        getView().onItemAction(item, position);
    }

    /**
     * Takes no arguments and only triggers fetchNickname with this presenter.
     */
    public void removeFavorites() {
        this.request.fetchNickname(this);
    }
}
