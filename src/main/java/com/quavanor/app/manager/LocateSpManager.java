/*
 * Stores the current location (longitude, latitude, city id and name, an address, and a second
 * latitude/longitude pair) as key/value preferences. Each setter writes one key and commits it at
 * once. Getters fall back to 0 or the empty string when a key was never written. The getLocated…
 * and trace getters read the same keys as the plain getters under other names.
 */
package com.quavanor.app.manager;

import android.content.Context;

import com.quavanor.mobile.manager.BaseSpManager;

public class LocateSpManager extends BaseSpManager {
    private static final String SPF_LONGITUDE = "longtitude";
    private static final String SPF_LATITUDE = "latitude";
    private static final String SPF_CITY_ID = "city_id";
    private static final String SPF_CITY_NAME = "city_name";
    private static final String SPF_ADDRESS = "address";
    private static LocateSpManager instance_;

    private LocateSpManager(Context context) {
        super(context);
    }

    /**
     * Keeps one instance per application context. The passed context is first reduced to its
     * application context, and a new instance is made only when none exists or the held context
     * differs.
     */
    public static LocateSpManager getInstance(Context context) {
        context = context.getApplicationContext();
        if (null == instance_ || instance_.context != context) {
            instance_ = new LocateSpManager(context);
        }
        return instance_;
    }

    public void setAddr(String addr) {
        getEdit().putString( SPF_ADDRESS, addr).commit();
    }

    public String getCityName() {
        return getSp().getString(SPF_CITY_NAME, "");
    }
    public void setCityName(String oldCity) {
        getEdit().putString(SPF_CITY_NAME, oldCity).commit();
    }

    /**
     * 获取地理位置城市id
     */
    public long getLocationCityId() {
        return getSp().getLong(SPF_CITY_ID, 0);
    }

    /**
     * 地理位置城市id
     *
     * @param cityId
     */
    public void setLocationCityId(long cityId) {
        getEdit().putLong(SPF_CITY_ID, cityId).commit();
    }

    /**
     * 地理位置纬度
     */
    public float getLatitude() {
        return getSp().getFloat(SPF_LATITUDE, 0);
    }

    /**
     * The double is narrowed to float before saving, so getLatitude gives back only float
     * precision, roughly seven significant digits; setLongitude does the same.
     */
    public void setLatitude(double latitude) {
        getEdit().putFloat(SPF_LATITUDE, (float) latitude).commit();
    }

    /**
     * 地理位置经度
     */
    public float getLongitude() {
        return getSp().getFloat(SPF_LONGITUDE, 0);
    }

    public void setLongitude(double longitude) {
        getEdit().putFloat(SPF_LONGITUDE, (float) longitude).commit();
    }

    /**
     * Removes every key of this store, including the address and the second pair, not only the
     * located city.
     */
    public void clear() {
        getEdit().clear().commit();
    }

    /**
     * Unlike setLatitude, the value is saved as its String.valueOf text, so the full double
     * survives and getFirstTraceValue returns it as that string.
     */
    public void setSecondLatitude(double mLatitude_second) {
        getEdit().putString("latitude_second", String.valueOf(mLatitude_second)).commit();
    }

    public void setSecondLongitude(double mLongitude_second) {
        getEdit().putString("longitude_second", String.valueOf(mLongitude_second)).commit();
    }

    /** The located city's name (the one location saved). */
    public String getLocatedCityName() {
        return getCityName();
    }

    public long getLocatedCityId() {
        return getLocationCityId();
    }

    /** The trace tag's first value: the precise latitude saved by setSecondLatitude ("" if none). */
    public String getFirstTraceValue() {
        return getSp().getString("latitude_second", "");
    }

    /** The trace tag's second value: the precise longitude saved by setSecondLongitude ("" if none). */
    public String getSecondTraceValue() {
        return getSp().getString("longitude_second", "");
    }

    @Override
    protected String getSpFileName() {
        return "fdd_location.xml";
    }
}
