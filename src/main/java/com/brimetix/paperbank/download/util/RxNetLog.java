/*
 * Debug-gated logging helpers. logError writes to the Android error log under the tag RxNet only
 * while DebugConfig.DEBUG is true; logDebug and logTrace print nothing.
 */
package com.brimetix.paperbank.download.util;

import android.util.Log;

import com.brimetix.paperbank.download.DebugConfig;

public class RxNetLog {
    private static final String LOG_TAG = "RxNet";

    public static void logError(String msg) {
        if (DebugConfig.DEBUG) {
            Log.e(LOG_TAG, msg);
        }
    }

    public static void logDebug(String msg) {
        // 只读取调试开关，不输出日志
        boolean debug = DebugConfig.DEBUG;
    }

    public static void logTrace(String msg) {
        // 只读取调试开关，不输出日志
        boolean debug = DebugConfig.DEBUG;
    }
}
