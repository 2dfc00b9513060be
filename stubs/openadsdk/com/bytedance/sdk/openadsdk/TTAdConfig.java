// Stand-in for the Pangle ad SDK's TTAdConfig (com.bytedance.sdk.openadsdk), which no registry
// serves: the app's settings for the SDK. The stand-in reaches no ad server, so needs none of them.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {

    private TTAdConfig() {
    }

    public static class Builder {

        public Builder appId(String appId) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
