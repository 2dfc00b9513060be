/*
 * Handles sign-up by code. register stores the phone and password, then asks the model to check
 * the code. A later reply with request code 2 signs the password with the phone's last four
 * characters and asks the model to create the user. Replies 1, 3 and 4 and all failures go to the
 * view, and other codes are dropped. register must run before a code-2 reply, because that branch
 * reads the stored fields.
 */
package com.brimetix.paperbank.ui.account.presenter;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.brimetix.paperbank.base.BasePresenter;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.ui.account.model.AccountVerifyModel;
import com.brimetix.paperbank.ui.account.view.AccountVerifyView;
import com.brimetix.paperbank.utils.AppInstallUtil;

public class AccountVerifyPresenter extends BasePresenter<AccountVerifyView> implements ItemListener {
    private AccountVerifyModel model;
    private String phone;
    private String password;

    public AccountVerifyPresenter(LifecycleTransformer provider) {
        if (model == null) {
            model = new AccountVerifyModel(provider);
        }
    }

    @Override
    public void initialize() {

    }

    public void sendCode(String phone, String type) {
        // Hashes characters at indices 4 to 9 of phone plus a constant suffix, so phone needs at
        // least 10 characters.
        String secret = AppInstallUtil.md5Hex(phone.substring(4, 10) + "SIGN_SALT_PLACEHOLDER");
        model.sendCode(phone, type, secret, "2", this);
    }

    public void loginWithPassword(String userName, String password) {
        // password is passed unchanged, unlike the code in AccountLoginPresenter.loginWithCode, which encodes it
        // with the phone's tail.
        model.loginWithPassword(userName, password, this);

    }

    @Override
    public void onReply(Object item, int requestCode) {
        switch (requestCode) {
            case 1:
                getView().showReply(item, requestCode);
                break;
            case 2:
                // request 2 done: submit the password signed with the last four digits of the phone
                String sign = AppInstallUtil.md5Hex(password + phone.substring(phone.length() - 4));
                model.createUser(phone, sign, "1", this);
                // The view gets reply 2 as soon as createUser is sent, not when it answers.
                getView().showReply(item, requestCode);
                break;
            case 3:
                getView().showReply(item, requestCode);
                break;
            case 4:
                getView().showReply(item, requestCode);
                break;
        }
    }

    @Override
    public void onReplyFailed(Object item, int requestCode) {
        getView().showReplyFailed(item, requestCode);
    }

    /**
     * Stores phone and password so the position-2 callback can sign them after the code check.
     */
    public void register(String phone, String type, String code, String password) {
        this.phone = phone;
        this.password = password;
        model.checkCode(phone, type, code, this);
    }
}
