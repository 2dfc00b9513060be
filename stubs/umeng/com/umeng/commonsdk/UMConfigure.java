// Stand-in for the Umeng common SDK's UMConfigure (com.umeng.commonsdk.UMConfigure), which no
// registry serves: starts the Umeng SDKs. Analytics records nothing before init.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static volatile boolean initialized;

    /**
     * Records the user's answer to the privacy policy. The stand-in sends nothing anywhere, and
     * the app calls init only after agreement, so there is nothing more to hold back.
     */
    public static void submitPolicyGrantResult(Context context, boolean granted) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
