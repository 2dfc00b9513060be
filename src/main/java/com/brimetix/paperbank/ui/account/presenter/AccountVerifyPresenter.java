package com.brimetix.paperbank.ui.account.presenter;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.brimetix.paperbank.base.BasePresenter;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.ui.account.model.AccountVerifyModel;
import com.brimetix.paperbank.ui.account.view.AccountVerifyView;
import com.brimetix.paperbank.utils.AppInstallUtil;

public class AccountVerifyPresenter extends BasePresenter<AccountVerifyView> implements ItemListener {
    private AccountVerifyModel model;
    private String account;
    private String secret;

    public AccountVerifyPresenter(LifecycleTransformer provider) {
        if (model == null) {
            model = new AccountVerifyModel(provider);
        }
    }

    @Override
    public void initialize() {

    }

    public void sendCode(String phone, String type) {
        // phone needs at least 10 characters for substring(4, 10).
        String secret = AppInstallUtil.encode(phone.substring(4, 10) + "SIGN_SALT_PLACEHOLDER");
        model.sendCode(phone, type, secret, "2", this);
    }

    public void verifyCode(String phone, String oldCode) {
        // oldCode is passed unchanged, unlike AccountLoginPresenter.verifyCode, which encodes it
        // with the phone's tail.
        model.verifyCode(phone, oldCode, this);

    }

    @Override
    public void onItemSelected(Object item, int position) {
        switch (position) {
            case 1:
                getView().onItemSwipe(item, position);
                break;
            case 2:
                // request 2 done: submit the secret signed with the last four digits of the account
                String sign = AppInstallUtil.encode(secret + account.substring(account.length() - 4));
                model.submitSecret(account, sign, "1", this);
                getView().onItemSwipe(item, position);
                break;
            case 3:
                getView().onItemSwipe(item, position);
                break;
            case 4:
                getView().onItemSwipe(item, position);
                break;
        }
    }

    @Override
    public void onItemLongClick(Object item, int position) {
        getView().onItemAction(item, position);
    }

    /**
     * Stores account and secret so the position-2 callback can sign them after the bind request.
     */
    public void bindAccount(String account, String phone, String code, String secret) {
        this.account = account;
        this.secret = secret;
        model.bindAccount(account, phone, code, this);
    }
}
