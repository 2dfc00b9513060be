package com.brimetix.paperbank.ui.account;

import com.brimetix.paperbank.PaperBankApplication;
import com.brimetix.paperbank.utils.UserPrefs;

/**
 * The stored sign-in of the user: random key, token, user id and user name.
 */
public class LoginState {

    /**
     * Forgets the stored sign-in, as logging out does, so the login screen starts signed out.
     */
    public static void reset() {
        UserPrefs.setRandomKey(PaperBankApplication.getAppContext(), "");
        UserPrefs.setSecurityToken(PaperBankApplication.getAppContext(), "");
        UserPrefs.setUserId(PaperBankApplication.getAppContext(), "");
        UserPrefs.setUserName(PaperBankApplication.getAppContext(), "");
    }
}
