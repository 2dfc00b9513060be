// Stand-in for the Pangle ad SDK's TTAdSdk (com.bytedance.sdk.openadsdk), which no registry
// serves: the SDK's entry point.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static final TTAdManager AD_MANAGER = new TTAdManager();

    /** Starts the SDK for the app in config; there is no ad server to register with. */
    public static void init(Context context, TTAdConfig config) {
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }
}
