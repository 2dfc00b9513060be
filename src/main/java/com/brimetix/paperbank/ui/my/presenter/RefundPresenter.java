/*
 * Updates the profile's email or nickname through a ProfileModel and reports to a CartView. A
 * reply reaches showData with its item. A failure reaches showMessage with a fixed error label, so
 * the view does not see the failed item.
 */
package com.brimetix.paperbank.ui.my.presenter;

import com.brimetix.paperbank.base.BasePresenter;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.ui.my.account.ProfileModel;
import com.brimetix.paperbank.ui.my.view.CartView;

import com.trello.rxlifecycle2.LifecycleTransformer;

public class RefundPresenter extends BasePresenter<CartView> implements ItemListener {

    /**
     * Package-private and created in the constructor from the lifecycle transformer. Both update
     * methods use it with this presenter as the listener.
     */
    ProfileModel request;

    public RefundPresenter(LifecycleTransformer lifecycle) {
        if (this.request == null) {
            this.request = new ProfileModel(lifecycle);
        }
    }

    @Override
    public void initialize() {
    }

    @Override
    public void onReply(Object item, int requestCode) {
        getView().showData(item, requestCode);
    }

    @Override
    public void onReplyFailed(Object item, int requestCode) {
        getView().showMessage("错误",requestCode);
    }

    /**
     * The string is forwarded to updateEmail. updateNickname forwards its string to updateNickname
     * in the same way. Neither value is validated here.
     */
    public void updateEmail(String email) {
        this.request.updateEmail(this, email);
    }

    public void updateNickname(String nickname) {
        this.request.updateNickname(this, nickname);
    }
}
