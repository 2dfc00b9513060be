// Stand-in for the Pangle ad SDK's TTAdNative (com.bytedance.sdk.openadsdk), which no registry
// serves. No ad server can be reached from here, so every splash ad request reports onError on
// the main thread and the app goes on without an ad.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

public class TTAdNative {
    /** The error code reported when no ad is served. */
    private static final int NO_AD = -1;

    TTAdNative() {
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public void loadSplashAd(final AdSlot adSlot, final SplashAdListener listener, int timeoutMillis) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(NO_AD, "no ad served for code id " + adSlot.getCodeId());
            }
        });
    }
}
