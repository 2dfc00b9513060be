package com.brimetix.paperbank.ui.my.account;

import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.bean.WithdrawRecordResponse;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.http.BaseObserver;
import com.brimetix.paperbank.request.PointRequest;
import c.f.b.c_2;

public class PhoneBinder {

    private c_2 lifecycle;

    public PhoneBinder(c_2 lifecycle) {
        this.lifecycle = lifecycle;
    }

    /**
     * Sends phone, code and password as a PointRequest to the withdraw records endpoint without a
     * user id. Only success reaches the listener, tagged 0.
     */
    public void bindPhoneNumber(String phone, String code, String password, ItemListener listener) {
        ApiClient.getService().getWithdrawRecords(new PointRequest(phone, code, password).build())
                .subscribeOn(d.a.y0.a_2.b())
                .compose(lifecycle)
                .observeOn(d.a.n0.e.a_2.a())
                .subscribe(new BaseObserver<WithdrawRecordResponse>() {

                    @Override
                    public void onSuccess(WithdrawRecordResponse response) {
                        listener.onItemSelected(response, 0);
                    }
                });
    }

}
