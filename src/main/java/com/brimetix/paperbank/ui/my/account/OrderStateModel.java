package com.brimetix.paperbank.ui.my.account;

import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.bean.ExchangeOrderResponse;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.http.BaseObserver;
import com.brimetix.paperbank.request.ExchangeRecordRequest;

import c.f.b.c_2;

/**
 * Lists the exchange orders in one state for a user.
 */
public class OrderStateModel {
    private c_2 provider;

    public OrderStateModel(c_2 provider) {
        this.provider = provider;
    }

    /**
     * The user id comes from the caller, not from the stored prefs. Only success is forwarded,
     * with code 0.
     */
    public void fetchOrderState(ItemListener listener, String state, String userId) {
        ExchangeRecordRequest request = new ExchangeRecordRequest("state", state, "userId", userId);
        ApiClient.getService()
                .getOrdersByState(request.toParams())
                .subscribeOn(d.a.y0.a_2.b())
                .compose(provider)
                .observeOn(d.a.n0.e.a_2.a())
                .subscribe(new BaseObserver<ExchangeOrderResponse>() {
                    @Override
                    public void onSuccess(ExchangeOrderResponse response) {
                        listener.onItemSelected(response, 0);
                    }

                });
    }
}
