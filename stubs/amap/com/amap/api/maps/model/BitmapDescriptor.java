// Stand-in for AMap's BitmapDescriptor (com.amap.api.maps.model.BitmapDescriptor), which no
// registry serves: a marker icon, here the drawable resource it comes from.
package com.amap.api.maps.model;

public class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
