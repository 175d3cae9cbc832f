// Stand-in for the AMap location SDK (not served by any registry): only the members this project calls.
// No location service is reached: no location is ever reported, so callers take their timeout path.
package com.amap.api.location;

import android.location.LocationListener;

public interface AMapLocationListener extends LocationListener {
    void onLocationChanged(AMapLocation location);
}
