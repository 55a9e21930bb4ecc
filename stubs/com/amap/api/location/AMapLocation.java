// Stand-in for the Amap location SDK (not served): a device position with the SDK's error code (0 = a fix).
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    /** The SDK's code for a missing location permission. */
    static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;

    private final int errorCode;

    AMapLocation(Location location, int errorCode) {
        super(location);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
