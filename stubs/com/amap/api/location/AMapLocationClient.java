// Stand-in for the Amap location SDK (not served): reads the device position from Android's LocationManager (GPS and network providers).
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient implements LocationListener {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final LocationManager manager;
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** Hands over each enabled provider's last known position, then every update, on the main thread. */
    public void startLocation() {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            for (String provider : PROVIDERS) {
                // Providers that are switched off are skipped with no callback at all, and a
                // missing permission is the only error this stub reports; the real SDK reports its
                // failures through the error code of the location it delivers.
                if (manager.isProviderEnabled(provider)) {
                    Location last = manager.getLastKnownLocation(provider);
                    if (last != null) {
                        main.post(() -> onLocationChanged(last));
                    }
                    manager.requestLocationUpdates(provider, 2000L, 0f, this, Looper.getMainLooper());
                }
            }
        } catch (SecurityException e) {
            AMapLocation denied = new AMapLocation(new Location(""), AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
            main.post(() -> deliver(denied));
        }
    }

    public void stopLocation() {
        manager.removeUpdates(this);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    @Override
    public void onLocationChanged(Location location) {
        deliver(new AMapLocation(location, 0));
    }

    private void deliver(AMapLocation location) {
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }
}
