// Stand-in for the Pangle ad SDK's TTAdLoadType (com.bytedance.sdk.openadsdk), which no registry
// serves: how an ad is loaded.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    PRELOAD
}
