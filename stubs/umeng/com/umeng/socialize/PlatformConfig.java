// Stand-in for Umeng share's PlatformConfig (com.umeng.socialize.PlatformConfig), which no registry
// serves: the app's keys for each share / sign-in platform.
package com.umeng.socialize;

public class PlatformConfig {

    /** The app's WeChat keys; the stand-in's sign-in and share reach no WeChat, so need none. */
    public static void setWeixin(String appId, String appSecret) {
    }
}
