// Stand-in for Umeng analytics' MobclickAgent (com.umeng.analytics.MobclickAgent), which no
// registry serves. There is no analytics service here: an event is written to the log, once the
// SDK was started (UMConfigure.init).
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public static void onEvent(Context context, String eventId) {
        if (UMConfigure.isInitialized()) {
            Log.i(TAG, "event " + eventId);
        }
    }
}
