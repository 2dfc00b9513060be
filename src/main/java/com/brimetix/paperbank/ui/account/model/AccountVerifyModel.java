package com.brimetix.paperbank.ui.account.model;

import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.http.ApiClient;
import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * Registration: code 1 sends the SMS code, 2 checks it, 3 creates the user, 4 signs the new user
 * in with the name and password the registration returned (a TokenResponse).
 */
public class AccountVerifyModel extends AccountModel {
    public AccountVerifyModel(LifecycleTransformer provider) {
        super(provider);
    }

    public void sendCode(String phone, String type, String secret, String channel, ItemListener listener) {
        send(ApiClient.getApi().sendMessage(phone, type, secret, channel), 1, listener);
    }

    public void checkCode(String phone, String type, String code, ItemListener listener) {
        send(ApiClient.getApi().validateCode(phone, type, code), 2, listener);
    }

    public void createUser(String phone, String password, String source, ItemListener listener) {
        send(ApiClient.getApi().saveUser(phone, password, source), 3, listener);
    }

    public void loginWithPassword(String userName, String password, ItemListener listener) {
        send(ApiClient.getApi().auth(userName, password), 4, listener);
    }
}
