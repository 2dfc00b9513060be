/*
 * Wraps an AccountManager for withdraw account binding, card info, WeChat and Alipay linking, and
 * relays every reply or failure to an ItemActionListener view with its request code. initialize
 * requests the account list at once. Every request method names this presenter as the listener, so
 * all results share onReply and onReplyFailed and are told apart by request code.
 */
package com.brimetix.paperbank.ui.my.presenter;

import com.brimetix.paperbank.base.BasePresenter;
import com.brimetix.paperbank.base.ItemActionListener;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.ui.my.account.AccountManager;

import com.trello.rxlifecycle2.LifecycleTransformer;

public class CertificationPresenter extends BasePresenter<ItemActionListener> implements ItemListener {

    private AccountManager request;
    public CertificationPresenter(LifecycleTransformer lifecycle) {
        this.request = new AccountManager(lifecycle);
    }

    @Override
    public void initialize() {
        // Sends the account list request as soon as initialize runs. The other methods send only
        // when they are called.
        this.request.loadAccountList(this);
    }

    @Override
    public void onReply(Object item, int requestCode) {
        getView().showReply(item, requestCode);
    }

    @Override
    public void onReplyFailed(Object item, int requestCode) {
        getView().showReplyFailed(item, requestCode);
    }

    /**
     * The bind id goes to unbindAccount. The bind and update methods pass their four strings in the
     * order received.
     */
    public void unbindAccount(String bindId) {
        this.request.unbindAccount(bindId, this);
    }

    public void bindWithdrawAccount(String type, String name, String account, String avatarUrl) {
        this.request.bindWithdrawAccount(type, name, account, avatarUrl, this);
    }

    public void updateCardInfo(String cardNumber, String bankName, String holderName, String phone) {
        this.request.updateCardInfo(cardNumber, bankName, holderName, phone, this);
    }

    /**
     * Bind state and unbind are separate requests, each keyed only by phone.
     */
    public void loadWechatBindState(String phone) {
        this.request.loadWechatBindState(phone, this);
    }

    public void unbindWechat(String phone) {
        this.request.unbindWechat(phone, this);
    }

    public void bindWechatLogin(String accessToken, String phone) {
        // fixed values "1", "1" and "" for the remaining arguments
        this.request.bindWechatLogin(accessToken, "1", "1", phone, "", this);
    }

    /**
     * The auth code goes to bindAlipay as given. loadAlipayAuthInfo takes no argument and only
     * sends the auth info request.
     */
    public void bindAlipay(String authCode) {
        this.request.bindAlipay(authCode,this);
    }

    public void loadAlipayAuthInfo() {
        this.request.loadAlipayAuthInfo(this);
    }
}
