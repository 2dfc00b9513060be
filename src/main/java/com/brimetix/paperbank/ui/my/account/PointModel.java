package com.brimetix.paperbank.ui.my.account;

import com.brimetix.paperbank.PaperBankApplication;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.bean.PointListResponse;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.http.BaseObserver;
import com.brimetix.paperbank.request.PointRequest;
import com.brimetix.paperbank.utils.UserPrefs;

import c.f.b.c_2;

/**
 * Fetches point records of one type for the current user.
 */
public class PointModel {
    private c_2 provider;

    public PointModel(c_2 provider) {
        this.provider = provider;
    }

    public void fetchPoints(String Type, ItemListener listener) {
        // Read on every call, so a change of user is picked up without rebuilding the model.
        String mUserId = UserPrefs.getUserId(PaperBankApplication.getAppContext());
        PointRequest pointRequest= new PointRequest(mUserId, Type);
        ApiClient.getService()
                .getPoints(pointRequest.toParams())
                .subscribeOn(d.a.y0.a_2.b())
                .compose(provider)
                .observeOn(d.a.n0.e.a_2.a())
                .subscribe(new BaseObserver<PointListResponse>() {
                    // Only success is forwarded, with code 0. On failure the listener hears
                    // nothing from this method.
                    @Override
                    public void onSuccess(PointListResponse response) {
                        listener.onItemSelected(response, 0);

                    }
                });
    }
}
