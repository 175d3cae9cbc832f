// Stand-in for the Baidu map SDK (not served by any registry): only the members this project calls;
// the map draws nothing and searches answer "not found" (no network).
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

/** Equirectangular projection around the map centre, 1e5 pixels per degree at zoom 0 scale. */
public class Projection {
    private final LatLng center;

    Projection(LatLng center) {
        this.center = center == null ? new LatLng(0, 0) : center;
    }

    public Point toScreenLocation(LatLng ll) {
        return new Point((int) Math.round((ll.longitude - center.longitude) * 1e5), (int) Math.round((center.latitude - ll.latitude) * 1e5));
    }

    public LatLng fromScreenLocation(Point p) {
        return new LatLng(center.latitude - p.y / 1e5, center.longitude + p.x / 1e5);
    }
}
