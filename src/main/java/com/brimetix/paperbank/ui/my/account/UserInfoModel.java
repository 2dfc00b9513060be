package com.brimetix.paperbank.ui.my.account;

import com.brimetix.paperbank.PaperBankApplication;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.bean.BadgeListResponse;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.http.BaseObserver;
import com.brimetix.paperbank.request.CategoryRequest;
import com.brimetix.paperbank.utils.UserPrefs;

import c.f.b.c_2;

/**
 * Loads the current user's info by the user id read when the model is built.
 */
public class UserInfoModel {
    private c_2 provider;
    private String token = UserPrefs.getUserId(PaperBankApplication.getAppContext());
    public UserInfoModel(c_2 provider) {
        this.provider = provider;
    }

    public void fetchUserInfo( ItemListener listener) {
        CategoryRequest request = new CategoryRequest(token);
        ApiClient.getService()
                .getUserInfo(request.toParams())
                .subscribeOn(d.a.y0.a_2.b())
                .compose(provider)
                .observeOn(d.a.n0.e.a_2.a())
                .subscribe(new BaseObserver<BadgeListResponse>() {

                    @Override
                    public void onSuccess(BadgeListResponse response) {
                        listener.onItemSelected(response, 0);
                    }

                    // A server message goes to onItemLongClick with code 0 and the base
                    // showMessage is not called. Success goes to onItemSelected with the same
                    // code.
                    @Override
                    public void showMessage(BadgeListResponse response) {
                        listener.onItemLongClick(response, 0);
                    }
                });
    }
}
