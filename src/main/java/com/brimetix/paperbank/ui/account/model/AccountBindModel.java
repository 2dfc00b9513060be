/*
 * Wraps the three server calls of the password-reset flow, each sent through the shared send
 * helper, so the listener tells the steps apart by the int it gets back. The model keeps no state
 * and enforces no order, so the calling screen must run the steps in sequence.
 */
package com.brimetix.paperbank.ui.account.model;

import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.http.ApiClient;
import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * Forgotten password: code 1 sends the SMS code, 2 checks it, 3 stores the new password.
 */
public class AccountBindModel extends AccountModel {
    public AccountBindModel(LifecycleTransformer provider) {
        super(provider);
    }

    public void sendCode(String phone, String type, String secret, String channel, ItemListener listener) {
        send(ApiClient.getApi().sendMessage(phone, type, secret, channel), 1, listener);
    }

    public void checkCode(String phone, String type, String code, ItemListener listener) {
        send(ApiClient.getApi().validateCode(phone, type, code), 2, listener);
    }

    public void updatePassword(String phone, String password, ItemListener listener) {
        send(ApiClient.getApi().updatePassword(phone, password), 3, listener);
    }
}
