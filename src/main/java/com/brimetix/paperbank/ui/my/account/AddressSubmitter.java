package com.brimetix.paperbank.ui.my.account;

import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.bean.ActionResponse;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.http.BaseObserver;
import com.brimetix.paperbank.request.AddressRequest;
import c.f.b.c_2;

/**
 * The listener is reached only through onSuccess, so a failed submission produces no callback to
 * the caller.
 */
public class AddressSubmitter {

    private c_2 lifecycle;

    public AddressSubmitter(c_2 lifecycle) {
        this.lifecycle = lifecycle;
    }

    public void submitAddress(ItemListener listener, String name, String phone, String province, String city, String detail) {
        // No user id is added to this request. Only the five address fields are sent, and the
        // result is tagged 1.
        ApiClient.getService().submitAddress(new AddressRequest(name, phone, province, city, detail).build())
                .subscribeOn(d.a.y0.a_2.b())
                .compose(lifecycle)
                .observeOn(d.a.n0.e.a_2.a())
                .subscribe(new BaseObserver<ActionResponse>() {

                    @Override
                    public void onSuccess(ActionResponse response) {
                        listener.onItemSelected(response, 1);
                    }
                });
    }

}
