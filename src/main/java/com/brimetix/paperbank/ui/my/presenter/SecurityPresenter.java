package com.brimetix.paperbank.ui.my.presenter;

import com.brimetix.paperbank.base.BasePresenter;
import com.brimetix.paperbank.base.ItemActionListener;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.ui.my.account.BankCardSubmitter;

import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * Presenter that sends bank card submissions. Its initialize sends nothing.
 */
public class SecurityPresenter extends BasePresenter<ItemActionListener> implements ItemListener {

    private BankCardSubmitter request;
    public SecurityPresenter(LifecycleTransformer lifecycle) {
        this.request = new BankCardSubmitter(lifecycle);
    }

    @Override
    public void initialize() {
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
     * The identity and action are forwarded to submitBankCard in the same order.
     */
    public void saveSecret(String identity, String action) {
        this.request.submitBankCard(identity, action, this);
    }

    /**
     * This is a second submission path: tester and pwd go to resubmitBankCard unchanged.
     */
    public void verifySecret(String tester, String pwd) {
        this.request.resubmitBankCard(tester, pwd, this);
    }
}
