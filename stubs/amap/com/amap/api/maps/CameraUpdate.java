// Stand-in for AMap's CameraUpdate (com.amap.api.maps.CameraUpdate), which no registry serves: a
// camera move.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
