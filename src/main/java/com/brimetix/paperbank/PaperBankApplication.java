package com.brimetix.paperbank;

import android.app.Application;
import android.content.Context;

import com.brimetix.paperbank.utils.UserPrefs;

/**
 * The application class. It keeps the application context for code that has none at hand, and
 * starts the SDKs at launch once the user has accepted the agreement (the first acceptance
 * starts them from the welcome screen).
 */
public class PaperBankApplication extends Application {

    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        if (UserPrefs.isAcceptAgreement(this)) {
            new SdkInitializer().init(this);
        }
    }
}
