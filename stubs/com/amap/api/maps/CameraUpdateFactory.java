// Stand-in for the Amap map SDK (a native map renderer, not available here): makes camera moves.
package com.amap.api.maps;

public class CameraUpdateFactory {
    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(zoom);
    }
}
