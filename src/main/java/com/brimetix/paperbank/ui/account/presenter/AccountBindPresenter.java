/*
 * Handles a password reset. resetPassword stores the phone and new password, then asks the model
 * to check the code. When a reply with request code 2 arrives, onReply signs the new password and
 * asks the model to update it. Replies 1 and 3 and all failures go straight to the view, and other
 * codes are ignored.
 */
package com.brimetix.paperbank.ui.account.presenter;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.brimetix.paperbank.base.BasePresenter;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.ui.account.model.AccountBindModel;
import com.brimetix.paperbank.ui.account.view.AccountBindView;
import com.brimetix.paperbank.utils.AppInstallUtil;

public class AccountBindPresenter extends BasePresenter<AccountBindView> implements ItemListener {
    private AccountBindModel model;
    private String phone;
    private String newPassword;

    public AccountBindPresenter(LifecycleTransformer provider) {
        if (model == null) {
            model = new AccountBindModel(provider);
        }
    }

    @Override
    public void initialize() {

    }

    /**
     * Phone must have at least 10 characters. For "12345678901", the hash input is "567890"
     * followed by the constant suffix.
     */
    public void sendCode(String phone) {
        String secret = AppInstallUtil.md5Hex(phone.substring(4, 10) + "SIGN_SALT_PLACEHOLDER");
        model.sendCode(phone, "2", secret, "2", this);
    }


    @Override
    public void onReply(Object item, int requestCode) {
        switch (requestCode) {
            case 1:
                getView().showReply(item, requestCode);
                break;
            case 2:
                // request 2 done: submit the new password signed with the last four digits of the phone
                String sign = AppInstallUtil.md5Hex(newPassword + phone.substring(phone.length() - 4, phone.length()));
                model.updatePassword(phone, sign, this);
                // The view hears of reply 2 right after updatePassword is sent, without waiting
                // for that call's own reply.
                getView().showReply(item, requestCode);
                break;
            case 3:
                getView().showReply(item, requestCode);
                break;
        }
    }

    @Override
    public void onReplyFailed(Object item, int requestCode) {
        getView().showReplyFailed(item, requestCode);
    }

    /**
     * Keeps phone and newPassword so the position-2 callback can build the signature after the code
     * request.
     */
    public void resetPassword(String phone, String code, String newPassword) {
        this.phone = phone;
        this.newPassword = newPassword;
        model.checkCode(phone, "2", code, this);
    }
}
