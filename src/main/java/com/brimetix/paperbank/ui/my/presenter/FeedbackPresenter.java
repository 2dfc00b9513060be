/*
 * Changes the stored user's password through a FeedbackModel and shows the reply or failure on a
 * MessageView. changePassword reads the user name from UserPrefs at call time. It applies md5Hex
 * to each password with a suffix of that name appended, then sends the name and both results
 * together.
 */
package com.brimetix.paperbank.ui.my.presenter;

import com.brimetix.paperbank.PaperBankApplication;
import com.brimetix.paperbank.base.BasePresenter;
import com.brimetix.paperbank.base.ItemListener;
import com.brimetix.paperbank.ui.my.account.FeedbackModel;
import com.brimetix.paperbank.ui.my.view.MessageView;
import com.brimetix.paperbank.utils.AppInstallUtil;
import com.brimetix.paperbank.utils.UserPrefs;

import com.trello.rxlifecycle2.LifecycleTransformer;

public class FeedbackPresenter extends BasePresenter<MessageView> implements ItemListener {

    FeedbackModel request;
    public FeedbackPresenter(LifecycleTransformer lifecycle) {
        this.request = new FeedbackModel(lifecycle);
    }

    @Override
    public void initialize() {
    }

    @Override
    public void onReply(Object item, int requestCode) {
        getView().showReply(item, requestCode);
    }

    @Override
    public void onReplyFailed(Object item, int requestCode) {
        getView().showReplyFailed(item, requestCode);
    }

    public void changePassword(String oldPassword, String newPassword) {
        String userName = UserPrefs.getUserName(PaperBankApplication.getAppContext());
        // both values are encrypted with the last four characters of the user name appended
        int resIndex = userName.length() - 4;
        // The suffix is the last four characters. For the name "abcdefgh", resIndex is 4 and the
        // suffix is "efgh". A name shorter than four characters makes resIndex negative, and
        // substring throws.
        String fullName = userName.substring(resIndex, userName.length());
        oldPassword = AppInstallUtil.md5Hex(oldPassword + fullName);
        newPassword = AppInstallUtil.md5Hex(newPassword + fullName);
        // The user name itself is sent as read. Only the old and new passwords are encrypted.
        this.request.changePassword(userName, oldPassword, newPassword, this);
    }
}
