/*
 * Forwards two-string requests to a ProfileEditor and relays each reply or failure to the
 * ProfileView with its request code. login sends its pair through updateName and register sends
 * its pair through updateAvatar, each with this presenter as the listener.
 */
package com.brimetix.paperbank.ui.my.presenter;

import com.brimetix.paperbank.base.BasePresenter;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.ui.my.account.ProfileEditor;
import com.brimetix.paperbank.ui.my.view.ProfileView;

import com.trello.rxlifecycle2.LifecycleTransformer;

public class AccountPresenter extends BasePresenter<ProfileView> implements ItemListener {

    private ProfileEditor request;
    public AccountPresenter(LifecycleTransformer lifecycle) {
        if (this.request == null) {
            this.request = new ProfileEditor(lifecycle);
        }
    }

    @Override
    public void initialize() {
    }

    /**
     * Both callbacks pass item and requestCode through unchanged, so the view tells requests apart
     * by the code.
     */
    @Override
    public void onReply(Object item, int requestCode) {
        getView().showReply(item, requestCode);
    }

    @Override
    public void onReplyFailed(Object item, int requestCode) {
        getView().showReplyFailed(item, requestCode);
    }

    public void login(String userName, String userPwd) {
        this.request.updateName(userName, userPwd, this);
    }

    public void register(String phone, String code) {
        this.request.updateAvatar(phone, code, this);
    }
}
