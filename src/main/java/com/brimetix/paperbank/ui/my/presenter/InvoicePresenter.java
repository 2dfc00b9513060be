package com.brimetix.paperbank.ui.my.presenter;

import com.brimetix.paperbank.base.BasePresenter;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.ui.my.account.AddressModel;
import com.brimetix.paperbank.ui.my.view.OrderView;

import java.util.Map;

import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * Presenter for an OrderView, backed by one AddressModel created per instance.
 */
public class InvoicePresenter extends BasePresenter<OrderView> implements ItemListener {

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
    public void onItemSelected(Object item, int position) {
        getView().showData(item, position);
    }

    /**
     * A long click shows a fixed error label with the position instead of the item.
     */
    @Override
    public void onItemLongClick(Object item, int position) {
        getView().showMessage("错误",position);
    }

    /**
     * The eleven strings are passed on by position, so their order must match submitAddress in
     * AddressModel.
     */
    public void submitAddress(String s, String s1, String s2, String s3, String s4, String s5, String s6, String s7, String s8, String s9, String s10) {
        this.request.submitAddress(this, s, s1, s2, s3, s4, s5, s6, s7, s8, s9, s10);
    }

    public void removeAddress(String url) {
        this.request.removeAddress(this, url);
    }

    public void cancelInvoice(String id) {
        this.request.fetchCity(this, id);
    }

    public void applyInvoice(String params) {
        this.request.fetchAddress(params, this);
    }

    public void removeInvoice(String remove) {
        this.request.fetchUrl(remove, this);
    }

    /**
     * The map is handed to submitForm as the same object.
     */
    public void submitInvoice(Map<String, Object> args) {
        this.request.submitForm(this, args);
    }
}
