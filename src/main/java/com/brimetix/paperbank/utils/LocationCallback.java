/*
 * Hands each AMap location result from LocationHelper to its caller.
 */
package com.brimetix.paperbank.utils;

import com.amap.api.location.AMapLocation;

public interface LocationCallback {
    void onLocationResult(AMapLocation locationInfo);
}
