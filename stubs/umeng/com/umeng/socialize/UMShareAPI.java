// Stand-in for Umeng share's UMShareAPI (com.umeng.socialize.UMShareAPI), which no registry serves.
// Third-party sign-in treats the platform's app as installed and the user as agreeing: the profile
// it reports is the one set with setSignInProfile (tests set it), and with none set it reports
// onError. Results arrive on the main thread, as they would after the platform's app returns.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    /** The action code reported with a profile request. */
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;
    private static volatile Map<String, String> signInProfile;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * The profile the signed-in user's platform account reports, keyed as the platform reports
     * it: "uid", "openid", "accessToken", "name", "iconurl", "profile_image_url"... Null means no
     * account can sign in, so sign-in fails.
     */
    public static void setSignInProfile(Map<String, String> profile) {
        signInProfile = profile == null ? null : new HashMap<>(profile);
    }

    /** Takes the options for later requests; see UMShareConfig for what they change here. */
    public void setShareConfig(UMShareConfig config) {
    }

    /** Signs in on platform and reports the account's profile to listener. */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final Map<String, String> profile = signInProfile;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                if (profile != null) {
                    listener.onComplete(platform, ACTION_GET_PROFILE, new HashMap<>(profile));
                } else {
                    listener.onError(platform, ACTION_GET_PROFILE,
                            new IllegalStateException("no " + platform + " account signed in on this device"));
                }
            }
        });
    }

    /** Forgets the sign-in on platform; the stand-in keeps none, so there is nothing to forget. */
    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
    }

    /** Takes the platform app's answer; the stand-in's answers do not come through activities. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
