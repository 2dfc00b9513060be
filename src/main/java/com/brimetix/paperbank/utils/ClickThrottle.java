/*
 * Tells whether a click came within 800 ms of the previous one, keeping the last click time in one
 * static field shared by every caller.
 */
package com.brimetix.paperbank.utils;

/**
 * @Description Click Throttle
 */
public class ClickThrottle {
    private static int clickIntervalMillis = 800;
    private static long lastClickTime;

    /**
     * Each call stores its own time, even a call judged fast, so clicks 500 ms apart all count as
     * fast. The first call compares against 0, so it is never fast.
     */
    public static boolean isFastClick() {
        boolean isFastClick;
        long currentTime = System.currentTimeMillis();
        /*当前时间与前一次按钮点击的时间间隔*/
        long timeD = currentTime - lastClickTime;
        /*间隔不超过阈值视为快速点击*/
        isFastClick = timeD <= clickIntervalMillis;
        /*将本次点击时间记录*/
        lastClickTime = currentTime;
        return isFastClick;
    }
}
