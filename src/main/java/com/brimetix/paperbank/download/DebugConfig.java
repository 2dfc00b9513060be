package com.brimetix.paperbank.download;

/**
 * Debug switch of the download code. RxNetLog writes to logcat only while DEBUG is true.
 */
public class DebugConfig {
    public static final boolean DEBUG = false;
}
