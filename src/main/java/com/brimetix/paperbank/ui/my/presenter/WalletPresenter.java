package com.brimetix.paperbank.ui.my.presenter;

import com.brimetix.paperbank.base.BasePresenter;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.ui.my.account.BankCardBinder;
import com.brimetix.paperbank.ui.my.view.CouponView;

import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * Presenter for a CouponView. The user's card is requested on initialize.
 */
public class WalletPresenter extends BasePresenter<CouponView> implements ItemListener {

    BankCardBinder request;
    public WalletPresenter(LifecycleTransformer lifecycle) {
        if (this.request == null) {
            this.request = new BankCardBinder(lifecycle);
        }
    }

    @Override
    public void initialize() {
        this.request.loadUserCard(this);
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
     * Both methods forward their two strings unchanged and in order: withdraw to bindAccount, and
     * recharge to bindCard.
     */
    public void withdraw(String amount, String card) {
        this.request.bindAccount(amount, card, this);
    }

    public void recharge(String type, String msgType) {
        this.request.bindCard(type, msgType, this);
    }

}
