package com.brimetix.paperbank.ui.my.account;

import com.brimetix.paperbank.PaperBankApplication;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.bean.UserInfoResponse;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.http.BaseObserver;
import com.brimetix.paperbank.request.NicknameRequest;
import com.brimetix.paperbank.utils.UserPrefs;

import c.f.b.c_2;

/**
 * Loads the user record for the settings screen.
 */
public class SettingsModel {
    private c_2 provider;

    public SettingsModel(c_2 provider) {
        this.provider = provider;
    }

    public void fetchNickname(ItemListener listener) {
        // Looks up by the stored user name, read on each call. MessageModel.fetchSettings makes
        // the same request. The result goes out with code 0.
        String name = UserPrefs.getUserName(PaperBankApplication.getAppContext());
        NicknameRequest request = new NicknameRequest(name);
        ApiClient.getService()
                .getUserByName(request.toParams())
                .subscribeOn(d.a.y0.a_2.b())
                .compose(provider)
                .observeOn(d.a.n0.e.a_2.a())
                .subscribe(new BaseObserver<UserInfoResponse>() {
                    @Override
                    public void onSuccess(UserInfoResponse response) {
                        listener.onItemSelected(response, 0);
                    }

                });
    }

}
