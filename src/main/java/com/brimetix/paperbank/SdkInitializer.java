package com.brimetix.paperbank;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.brimetix.paperbank.utils.Constants;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

/**
 * Starts the third-party SDKs. Call it only after the user has accepted the agreement.
 */
public class SdkInitializer {

    private static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";
    private static final String UMENG_CHANNEL = "paperbank";
    private static final String UMENG_PUSH_SECRET = "YOUR_UMENG_PUSH_SECRET";
    private static final String WX_APP_SECRET = "YOUR_WX_APP_SECRET";
    private static final String SPLASH_AD_APP_ID = "YOUR_SPLASH_AD_APP_ID";

    public void init(Context context) {
        // Umeng common SDK: analytics and push.
        UMConfigure.init(context, UMENG_APP_KEY, UMENG_CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, UMENG_PUSH_SECRET);
        // Umeng share and sign-in through WeChat.
        PlatformConfig.setWeixin(Constants.WX_APP_ID, WX_APP_SECRET);
        // Splash-ad SDK.
        TTAdSdk.init(context, new TTAdConfig.Builder().appId(SPLASH_AD_APP_ID).build());
        // AMap location may run only once the privacy terms were shown and accepted.
        AMapLocationClient.updatePrivacyShow(context, true, true);
        AMapLocationClient.updatePrivacyAgree(context, true);
    }
}
