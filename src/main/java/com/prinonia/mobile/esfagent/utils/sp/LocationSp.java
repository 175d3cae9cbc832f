/*
 * Gives read access to latitude and longitude strings kept in their own preferences through
 * SharedPrefBase. One shared instance is created lazily from the application context.
 */
package com.prinonia.mobile.esfagent.utils.sp;

import android.content.Context;

import com.prinonia.mobile.esfagent.env.AgentApplication;

public class LocationSp extends SharedPrefBase {

    private static LocationSp sInstance = null;

    /**
     * Name of the shared preferences
     */
    private static final String DEFAULT_SHARED_PREF_NAME = "fdd_location.xml";

    private static final String SPF_LATITUDE = "latitude_second";
    private static final String SPF_LONGITUDE = "longitude_second";

    protected LocationSp(Context context) {
        super(context, DEFAULT_SHARED_PREF_NAME, Context.MODE_PRIVATE);
    }


    public static LocationSp getInstance() {
        if (sInstance == null) {
            Context context = AgentApplication.getAppContext();
            sInstance = new LocationSp(context);
        }
        return sInstance;
    }

    public String getLatitude() {
        // Values are stored as strings, and each getter returns an empty string when nothing is
        // stored, so callers must check before parsing.
        return getString(SPF_LATITUDE, "");
    }

    public String getLongitude() {
        return getString(SPF_LONGITUDE, "");
    }
}
