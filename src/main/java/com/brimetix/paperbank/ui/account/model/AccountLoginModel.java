package com.brimetix.paperbank.ui.account.model;

import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.http.ApiClient;
import com.brimetix.paperbank.request.NicknameRequest;
import com.brimetix.paperbank.request.RequestParams;
import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * Sign-in: code 1 password login, 2 WeChat login, 3 user info, 4 SMS-code login, 5 new password,
 * 6 WeChat account bound to a phone, 7 SMS code checked, 8 SMS code sent.
 */
public class AccountLoginModel extends AccountModel {
    public AccountLoginModel(LifecycleTransformer provider) {
        super(provider);
    }

    public void loginWithPassword(String phone, String password, ItemListener listener) {
        send(ApiClient.getApi().auth(phone, password), 1, listener);
    }

    /**
     * Signs in with the WeChat access token; the LoginBean's state tells whether a phone is bound.
     */
    public void loginByWechat(String accessToken, String chanId, ItemListener listener) {
        send(ApiClient.getApi().loginThird(accessToken, chanId), 2, listener);
    }

    public void loadUserInfo(String phone, ItemListener listener) {
        send(ApiClient.getApi().getUser(new NicknameRequest(phone).build()), 3, listener);
    }

    public void loginWithCode(String phone, String code, ItemListener listener) {
        send(ApiClient.getApi().verificationLogin(phone, code), 4, listener);
    }

    public void resetPassword(String phone, String password, ItemListener listener) {
        send(ApiClient.getApi().updatePassword(phone, password), 5, listener);
    }

    /**
     * Binds the WeChat account (openId) to the phone, after its SMS code.
     */
    public void bindPhone(String openId, String phone, String code, String account, String sign, String channel,
                          ItemListener listener) {
        RequestParams params = new RequestParams()
                .add("accessToken", openId)
                .add("mobile", phone)
                .add("code", code)
                .add("userName", account)
                .add("preventionDog", sign)
                .add("cat", channel);
        send(ApiClient.getApi().saveLoginThird(params), 6, listener);
    }

    /**
     * Registers the phone for the WeChat account signed in with accessToken and binds them.
     */
    public void register(String accessToken, String channel, String source, String phone, String password,
                         ItemListener listener) {
        RequestParams params = new RequestParams()
                .add("accessToken", accessToken)
                .add("chanId", channel)
                .add("source", source)
                .add("mobile", phone)
                .add("userPassword", password);
        send(ApiClient.getApi().saveLoginThird(params), 6, listener);
    }

    public void checkCode(String phone, String type, String code, ItemListener listener) {
        send(ApiClient.getApi().validateCode(phone, type, code), 7, listener);
    }

    public void sendCode(String phone, String type, String secret, String channel, ItemListener listener) {
        send(ApiClient.getApi().sendMessage(phone, type, secret, channel), 8, listener);
    }
}
