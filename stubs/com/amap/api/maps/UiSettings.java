// Stand-in for the Amap map SDK (a native map renderer, not available here): the map's on-screen controls.
package com.amap.api.maps;

public class UiSettings {
    private boolean zoomControlsEnabled = true;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }
}
