// Stand-in for AMap's CameraPosition (com.amap.api.maps.model.CameraPosition), which no registry
// serves: where the map looks.
package com.amap.api.maps.model;

public class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
