/*
 * Forwards address, region, community and url requests to an AddressModel and shows the results on
 * an OrderView. Success goes to showData with the item, and failure shows a fixed error label
 * instead. Every request names this presenter as the listener, so the view separates replies by
 * request code.
 */
package com.brimetix.paperbank.ui.my.presenter;

import com.brimetix.paperbank.base.BasePresenter;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.ui.my.account.AddressModel;
import com.brimetix.paperbank.ui.my.view.OrderView;

import java.util.Map;

import com.trello.rxlifecycle2.LifecycleTransformer;

public class InvoicePresenter extends BasePresenter<OrderView> implements ItemListener {

    /**
     * Package-private and set in the constructor from the lifecycle transformer.
     */
    AddressModel request;

    public InvoicePresenter(LifecycleTransformer lifecycle) {
        if (this.request == null) {
            this.request = new AddressModel(lifecycle);
        }
    }

    @Override
    public void initialize() {
    }

    @Override
    public void onReply(Object item, int requestCode) {
        getView().showData(item, requestCode);
    }

    /**
     * A failed reply shows a fixed error label with the requestCode instead of the item.
     */
    @Override
    public void onReplyFailed(Object item, int requestCode) {
        getView().showMessage("错误",requestCode);
    }

    /**
     * The eleven strings go on in the order received, after this presenter, so the caller's order
     * must match submitAddress in AddressModel.
     */
    public void submitAddress(String provinceName, String provinceCode, String cityName, String cityCode, String areaName, String areaCode, String detailAddress, String mobile, String receiver, String communityName, String communityCode) {
        this.request.submitAddress(this, provinceName, provinceCode, cityName, cityCode, areaName, areaCode, detailAddress, mobile, receiver, communityName, communityCode);
    }

    public void removeAddress(String addressId) {
        this.request.removeAddress(this, addressId);
    }

    public void loadRegions(String parentAdcode) {
        this.request.fetchRegions(this, parentAdcode);
    }

    /**
     * Unlike the other methods, fetchCommunities and fetchUrl take this presenter last rather than
     * first.
     */
    public void loadCommunities(String areaCode) {
        this.request.fetchCommunities(areaCode, this);
    }

    public void loadUrl(String url) {
        this.request.fetchUrl(url, this);
    }

    /**
     * The map is handed to updateAddress as the same object.
     */
    public void updateAddress(Map<String, Object> params) {
        this.request.updateAddress(this, params);
    }
}
