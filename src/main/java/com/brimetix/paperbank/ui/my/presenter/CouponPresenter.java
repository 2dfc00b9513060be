/*
 * Sends phone code and phone change requests through a PhoneBindModel and passes each reply or
 * failure with its request code to the AccountView. sendPhoneCode and changePhone each hand their
 * strings plus this presenter to the model, so both results come back through onReply or
 * onReplyFailed.
 */
package com.brimetix.paperbank.ui.my.presenter;

import com.brimetix.paperbank.base.BasePresenter;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.ui.my.account.PhoneBindModel;
import com.brimetix.paperbank.ui.my.view.AccountView;

import com.trello.rxlifecycle2.LifecycleTransformer;

public class CouponPresenter extends BasePresenter<AccountView> implements ItemListener {

    private PhoneBindModel request;
    public CouponPresenter(LifecycleTransformer lifecycle) {
        if (this.request == null) {
            this.request = new PhoneBindModel(lifecycle);
        }
    }

    @Override
    public void initialize() {
    }

    /**
     * The view tells the code request from the phone change by requestCode.
     */
    @Override
    public void onReply(Object item, int requestCode) {
        getView().showReply(item, requestCode);
    }

    @Override
    public void onReplyFailed(Object item, int requestCode) {
        getView().showReplyFailed(item, requestCode);
    }

    /**
     * The phone goes to sendCode. changePhone forwards phone, code and nickName to bindPhone in
     * that order.
     */
    public void sendPhoneCode(String phone) {
        this.request.sendCode(phone, this);
    }

    public void changePhone(String phone, String code, String nickName) {
        this.request.bindPhone(phone, code, nickName, this);
    }
}
