/*
 * Static pass-through to the app context, the agent ID and session key held by SharedPref, and the
 * latitude and longitude held by LocationSp, kept as a deprecated entry point. Only getCityId adds
 * logic of its own.
 */
package com.prinonia.mobile.esfagent.net.env;

import android.content.Context;

import com.prinonia.mobile.esfagent.env.AgentApplication;
import com.prinonia.mobile.esfagent.utils.sp.LocationSp;
import com.prinonia.mobile.esfagent.utils.sp.SharedPref;

@Deprecated
public class NetModuleInitApi {

    private NetModuleInitApi() {
    }

    /**
     * 获取App context
     */
    public static Context getAppContext() {
        return AgentApplication.getAppContext();
    }

    /**
     * 获取经纪人ID
     */
    public static long getAgentId() {
        return SharedPref.getInstance().getAgentId();
    }

    /**
     * 获取SessionKey
     */
    public static String getSessionKey() {
        return SharedPref.getInstance().getSessionKey();
    }

    /**
     * 获取当前城市的ID
     */
    public static long getCityId() {
        // Returns 121 when both the selected and agent city IDs are negative, and otherwise
        // prefers a positive selected ID over the agent's: selected -1 with agent 5 gives 5, and
        // selected 3 gives 3. SharedPref is queried up to four times per call.
        return (SharedPref.getInstance().getSelectedCityId() < 0 && SharedPref
                .getInstance().getAgentCityId() < 0) ? 121 : (
                SharedPref.getInstance().getSelectedCityId() > 0) ? SharedPref
                .getInstance().getSelectedCityId() : SharedPref.getInstance()
                .getAgentCityId();
    }

    /***
     * 获取纬度
     */
    public static String getLatitude() {
        return LocationSp.getInstance().getLatitude() ;
    }

    /***
     * 获取经度
     */
    public static String getLongitude() {
        return LocationSp.getInstance().getLongitude() ;
    }

}
