package com.brimetix.paperbank.ui.shop.presenter;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.brimetix.paperbank.base.BasePresenter;
import com.brimetix.paperbank.base.ItemActionListener;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.ui.shop.api.AddressApi;

/**
 * Every model call gets this presenter as its callback.
 */
public class ShopAddressPresenter extends BasePresenter<ItemActionListener> implements ItemListener {
    private AddressApi model;

    public ShopAddressPresenter(LifecycleTransformer provider) {
        model = new AddressApi(provider, true);
    }

    /**
     * Delete and set-default both identify an address by its id plus country and region.
     */
    public void deleteAddress(String addressId, String country, String region) {
        model.addAddress(addressId, country, "10", "", region, this);
    }

    /**
     * Create and update take the same fields in the same order, and update receives no address id.
     */
    public void createAddress(String firstName, String lastName, String phone, String zipCode, String address) {
        model.addAddress(firstName, lastName, phone, zipCode, address, this);
    }

    public void updateAddress(String firstName, String lastName, String phone, String zipCode, String address) {
        model.updateAddress(firstName, lastName, phone, zipCode, address, this);
    }

    /**
     * Left empty, so no address list loads when the presenter starts.
     */
    @Override
    public void initialize() {
    }

    @Override
    public void onItemSelected(Object object, int position) {
        getView().onItemSwipe(object, position);
    }

    @Override
    public void onItemLongClick(Object object, int position) {
        getView().onItemAction(object, position);
    }

    public void setDefaultAddress(String addressId, String country, String region) {
        model.updateAddress(addressId, country, "10", "", region, this);
    }
}
