package com.brimetix.paperbank.ui.my.presenter;

import com.brimetix.paperbank.base.BasePresenter;
import com.brimetix.paperbank.base.ItemActionListener;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.ui.my.account.AccountManager;

import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * Presenter for the certification steps, all backed by one AccountManager. The account list is
 * requested on initialize.
 */
public class CertificationPresenter extends BasePresenter<ItemActionListener> implements ItemListener {

    private AccountManager request;
    public CertificationPresenter(LifecycleTransformer lifecycle) {
        this.request = new AccountManager(lifecycle);
    }

    @Override
    public void initialize() {
        this.request.loadAccountList(this);
    }

    @Override
    public void onItemSelected(Object item, int position) {
        getView().onItemSwipe(item, position);
    }

    @Override
    public void onItemLongClick(Object item, int position) {
        getView().onItemAction(item, position);
    }

    /**
     * The biz code goes to bindPhone. The submit and update methods pass their four strings in the
     * order received.
     */
    public void loadCertification(String bizCode) {
        this.request.bindPhone(bizCode, this);
    }

    public void submitCertification(String bizCode, String realName, String certCode, String certType) {
        this.request.saveProfile(bizCode, realName, certCode, certType, this);
    }

    public void updateCardInfo(String bizCode, String cert, String flag, String value) {
        this.request.updateCardInfo(bizCode, cert, flag, value, this);
    }

    /**
     * Status and detail are separate requests, each keyed only by certType.
     */
    public void loadCertStatus(String certType) {
        this.request.loadCertStatus(certType, this);
    }

    public void loadCertDetail(String certType) {
        this.request.loadCertDetail(certType, this);
    }

    public void submitIdentity(String user, String pwd) {
        // fixed values "1", "1" and "" for the remaining arguments
        this.request.submitIdentity(user, "1", "1", pwd, "", this);
    }

    /**
     * The code goes on unchanged, with no length or format check here.
     */
    public void verifyAuthCode(String code) {
        this.request.verifyAuthCode(code,this);
    }

    public void loadUserStats() {
        this.request.loadUserStats(this);
    }
}
