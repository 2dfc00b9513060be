// Stand-in for AMap's MyLocationStyle (com.amap.api.maps.model.MyLocationStyle), which no registry
// serves: how the map shows the user's own position. The stand-in draws nothing.
package com.amap.api.maps.model;

public class MyLocationStyle {
    /** Locate repeatedly, turn the dot with the device, and leave the camera where it is. */
    public static final int LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER = 5;

    public MyLocationStyle interval(long intervalMillis) {
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        return this;
    }
}
