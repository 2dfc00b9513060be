/*
 * Passes each login-screen action to the model with itself as listener, so every reply and failure
 * reaches the view unchanged. No state is kept between calls. Only sendCode, loginWithCode and
 * bindPhone transform input first. They use md5Hex on part of a phone or account string joined
 * with either a constant suffix or the entered code.
 */
package com.brimetix.paperbank.ui.account.presenter;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.brimetix.paperbank.base.BasePresenter;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.ui.account.model.AccountLoginModel;
import com.brimetix.paperbank.ui.account.view.AccountLoginView;
import com.brimetix.paperbank.utils.AppInstallUtil;

public class AccountLoginPresenter extends BasePresenter<AccountLoginView> implements ItemListener {
    private AccountLoginModel model;

    public AccountLoginPresenter(LifecycleTransformer provider) {
        model = new AccountLoginModel(provider);
    }

    @Override
    public void initialize() {

    }

    public void loadUserInfo(String phone) {
        model.loadUserInfo(phone, this);
    }

    public void loginByWechat(String accessToken, String loginType) {
        model.loginByWechat(accessToken, loginType, this);
    }

    public void loginWithPassword(String mPhone,String mPwd){
        model.loginWithPassword(mPhone,mPwd,this);
    }

    /**
     * Sends a code request signed with digits 5 to 10 of the phone number.
     */
    public void sendCode(String phone, String verifyType) {
        // Throws StringIndexOutOfBoundsException if phone is shorter than 10 characters.
        String secret = AppInstallUtil.md5Hex(phone.substring(4, 10) + "SIGN_SALT_PLACEHOLDER");
        model.sendCode(phone, verifyType, secret, "2", this);
    }

    public void resetPassword(String phone,String mPwd){
        model.resetPassword(phone,mPwd,this);
    }

    public void loginWithCode(String phone,String code){
        // For code "1234" and phone "12345678901", this hashes "12348901". Only the hash goes to
        // the model, and a phone under four characters throws.
        String authCode = AppInstallUtil.md5Hex(code + phone.substring(phone.length() - 4, phone.length()));
        model.loginWithCode(phone,authCode,this);
    }
    @Override
    public void onReplyFailed(Object item, int requestCode) {
        getView().showReplyFailed(item, requestCode);
    }

    @Override
    public void onReply(Object item, int requestCode) {
        // Forwards every requestCode, with no per-request handling like the bind and verify
        // presenters have.
        getView().showReply(item, requestCode);
    }

    public void checkCode(String phone, String type, String code) {
        model.checkCode(phone, type, code, this);
    }

    public void bindPhone(String openId,String phone,String code,String account){
       // The signature comes from account, not phone, so account needs at least 10 characters.
       // Phone and code are passed to the model unhashed.
       String authCode = AppInstallUtil.md5Hex(account.substring(4, 10) + "SIGN_SALT_PLACEHOLDER");
        model.bindPhone(openId,phone,code,account,authCode,"2",this);
    }

    public void registerAccount(String accessToken,String channel,String source,String phone,String password){
        // Password goes to the model unhashed here, unlike the code in loginWithCode.
        model.register(accessToken,channel,source,phone,password,this);
    }
}
