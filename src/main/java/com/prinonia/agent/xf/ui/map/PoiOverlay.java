package com.prinonia.agent.xf.ui.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Layer of the points a nearby search found around a house: one marker per point with the
 * category's icon; a tap on a marker is reported as onPoiClick with the point's index in the
 * result, and zoomToSpan centres the map on the points.
 */
public class PoiOverlay {

    private final BaiduMap baiduMap;
    private final int iconRes;
    private PoiResult poiResult;
    private final List<Overlay> markers = new ArrayList<>();

    public PoiOverlay(BaiduMap baiduMap, int iconRes) {
        this.baiduMap = baiduMap;
        this.iconRes = iconRes;
    }

    public void setData(PoiResult poiResult) {
        this.poiResult = poiResult;
    }

    public PoiResult getPoiResult() {
        return poiResult;
    }

    public void addToMap() {
        removeFromMap();
        if (poiResult == null || poiResult.getAllPoi() == null) {
            return;
        }
        for (PoiInfo poi : poiResult.getAllPoi()) {
            if (poi.location != null) {
                markers.add(baiduMap.addOverlay(new MarkerOptions().position(poi.location)
                        .icon(BitmapDescriptorFactory.fromResource(iconRes))));
            } else {
                markers.add(null);
            }
        }
    }

    public void removeFromMap() {
        for (Overlay o : markers) {
            if (o != null) {
                o.remove();
            }
        }
        markers.clear();
    }

    /** Centres the map on the middle of the points. */
    public void zoomToSpan() {
        double lat = 0, lng = 0;
        int n = 0;
        for (Overlay o : markers) {
            if (o instanceof Marker) {
                lat += ((Marker) o).getPosition().latitude;
                lng += ((Marker) o).getPosition().longitude;
                n++;
            }
        }
        if (n > 0) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(
                    new MapStatus.Builder(baiduMap.getMapStatus()).target(new LatLng(lat / n, lng / n)).build()));
        }
    }

    /** Passes a tap on one of this layer's markers on as onPoiClick. */
    public boolean onMarkerClick(Marker marker) {
        int i = markers.indexOf(marker);
        return i >= 0 && onPoiClick(i);
    }

    /** Told the index of the tapped point in getPoiResult().getAllPoi(). */
    public boolean onPoiClick(int i) {
        return false;
    }
}
