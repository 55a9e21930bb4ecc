// Stand-in for the Amap location SDK (not served): receives each position the client reads.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
