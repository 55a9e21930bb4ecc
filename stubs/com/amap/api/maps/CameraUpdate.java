// Stand-in for the Amap map SDK (a native map renderer, not available here): a camera move (here a zoom level).
package com.amap.api.maps;

public class CameraUpdate {
    final float zoom;

    CameraUpdate(float zoom) {
        this.zoom = zoom;
    }
}
