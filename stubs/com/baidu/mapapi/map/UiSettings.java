// Stand-in for the Baidu map SDK (not served by any registry): only the members this project calls;
// the map draws nothing and searches answer "not found" (no network).
package com.baidu.mapapi.map;

public class UiSettings {
    boolean rotateGestures = true;
    boolean compass = true;

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGestures = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }
}
