// Stand-in for Umeng share's UMShareConfig (com.umeng.socialize.UMShareConfig), which no registry
// serves: share and sign-in options handed to UMShareAPI.
package com.umeng.socialize;

public class UMShareConfig {

    /**
     * Whether each profile request signs in again rather than reusing an earlier sign-in. The
     * stand-in keeps no sign-in between requests, so every request signs in again either way.
     */
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean needAuth) {
        return this;
    }
}
