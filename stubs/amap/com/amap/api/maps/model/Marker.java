// Stand-in for AMap's Marker (com.amap.api.maps.model.Marker), which no registry serves: a marker
// on the map, with the app's object attached to it.
package com.amap.api.maps.model;

public class Marker {
    private final MarkerOptions options;
    private BitmapDescriptor icon;
    private Object object;

    public Marker(MarkerOptions options) {
        this.options = options;
        this.icon = options.getIcon();
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }
}
