package com.brimetix.paperbank.ui.my.presenter;

import com.brimetix.paperbank.base.BasePresenter;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.ui.my.account.BankCardBinder;
import com.brimetix.paperbank.ui.my.view.CouponView;

import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * Presenter for a CouponView. The user's info is requested on initialize.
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
        this.request.fetchUserInfo(this);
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
     * Both methods forward their two strings unchanged and in order: uploadAvatar to uploadImage, and
     * updateUserField to updateUserField.
     */
    public void uploadAvatar(String fileName, String imageBase64) {
        this.request.uploadImage(fileName, imageBase64, this);
    }

    public void updateUserField(String key, String value) {
        this.request.updateUserField(key, value, this);
    }

}
