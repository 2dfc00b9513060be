// Stand-in for AMap location's AMapLocationListener (com.amap.api.location.AMapLocationListener),
// which no registry serves: hears each fix.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
