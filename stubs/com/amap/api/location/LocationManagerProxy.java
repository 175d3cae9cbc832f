// Stand-in for the AMap location SDK (not served by any registry): only the members this project calls.
// No location service is reached: no location is ever reported, so callers take their timeout path.
package com.amap.api.location;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Location requests; listeners are kept until removed, and a test may deliver a location to them. */
public class LocationManagerProxy {
    private static LocationManagerProxy sInstance;
    private final List<AMapLocationListener> listeners = new ArrayList<>();

    public static synchronized LocationManagerProxy getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new LocationManagerProxy();
        }
        return sInstance;
    }

    public void requestLocationUpdates(String provider, long minTime, float minDistance, AMapLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeUpdates(AMapLocationListener listener) {
        listeners.remove(listener);
    }

    /** Tells every listening caller about a location. */
    public void deliver(AMapLocation location) {
        for (AMapLocationListener l : new ArrayList<>(listeners)) {
            l.onLocationChanged(location);
        }
    }

    public void destory() {
        listeners.clear();
        synchronized (LocationManagerProxy.class) {
            sInstance = null;
        }
    }
}
