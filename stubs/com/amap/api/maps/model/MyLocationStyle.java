// Stand-in for the Amap map SDK (a native map renderer, not available here): how the map shows the device's position.
package com.amap.api.maps.model;

public class MyLocationStyle {
    /** Locate once and move the camera there. */
    public static final int LOCATION_TYPE_LOCATE = 1;

    private int myLocationType;

    public MyLocationStyle myLocationType(int type) {
        myLocationType = type;
        return this;
    }
}
