/*
 * Wraps the FddAnalysis SDK for the app's event tracking. init configures the SDK: log output on,
 * debug mode chosen from the current IP profile, an upload time gap of 10 * 1000, a schedule
 * number of 50, and upload when the app goes to the background. analytics and the map form of
 * onEvent pick debug mode again before sending, so a later change of IP profile affects those
 * events. Every send first sets the common fields on SCHEMA. analytics fills them from the stored
 * agent, city and location; both onEvent forms clear them to null.
 */
package com.prinonia.agent.xf.db.dot;

import android.content.Context;

import com.quavanor.analysis.FddAnalysis;
import com.quavanor.app.manager.LocateSpManager;
import com.quavanor.app.manager.UserSpManager;
import com.prinonia.agent.mobile.xf.gray.FddGlobalConfigManager;
import com.prinonia.agent.xf.application.AppXfContext;

import java.util.HashMap;
import java.util.Map;

public class StatisticUtil {

    public static final String SCHEMA = "user_trace";//发送点事业部不同的schema，需要预先确定好

    public static void init(Context context, String key, String secret, String mode) {
        FddAnalysis.setLogPrintout(true);
        // Debug mode is off only when ipType is 0 or 3; any other value turns it on.
        if (FddGlobalConfigManager.getInstance(context).getCurrentIpInfo().ipType == 0
                || FddGlobalConfigManager.getInstance(context).getCurrentIpInfo().ipType == 3) {
            FddAnalysis.setDebugMode(false);
        } else {
            FddAnalysis.setDebugMode(true);
        }
        FddAnalysis.init(context, key, secret, mode);
        FddAnalysis.addUploadTimeGap(10 * 1000);
        FddAnalysis.setScheduleNumber(50);
        FddAnalysis.setAppPauseUploadEnable(true); // APP切换到后台时上传未发送事件
    }

    public static void analytics(Context context, String prePageUrl, String currentPageUrl) {
        // Concatenating with "" turns each value into text; a null result becomes the string
        // "null", not null.
        setData(SCHEMA, "" + UserSpManager.getInstance(AppXfContext.get()).getAgentId(),
                "" + UserSpManager.getInstance(AppXfContext.get()).getGlobalCityId(),
                "" + LocateSpManager.getInstance(AppXfContext.get()).getLongitude(),
                "" + LocateSpManager.getInstance(AppXfContext.get()).getLatitude());
        Map<String, String> param = new HashMap<>();
        param.put("currPageUrl", currentPageUrl);
        param.put("prePageUrl", prePageUrl);
        param.put("bizType", "1");
        if (FddGlobalConfigManager.getInstance(context).getCurrentIpInfo().ipType == 0
                || FddGlobalConfigManager.getInstance(context).getCurrentIpInfo().ipType == 3) {
            FddAnalysis.setDebugMode(false);
        } else {
            FddAnalysis.setDebugMode(true);
        }
        FddAnalysis.onEvent(context, "xf_agent_page_tag", param, "1008");
    }

    /**
     * 设置userId、cityId、longitude、latitude
     *
     * @param schema    各事业部指定的schema
     * @param userId    用户id
     * @param cityId    城市id
     * @param longitude 经度
     * @param latitude  纬度
     */
    public static void setData(String schema, String userId, String cityId,
                               String longitude, String latitude) {
        FddAnalysis.setData(schema, userId, cityId, longitude, latitude);
    }

    /**
     * 无参数统计，跟上面对应起来
     *
     * @param eventId 各事业部指定eventId
     */
    public static void onEvent(Context context, String eventId) {
        // A null or empty event id is dropped silently: nothing is sent and the common fields are
        // left unchanged.
        if (eventId != null && eventId.length() > 0) {
            // Clears the user fields, unlike analytics, which fills them.
            setData(SCHEMA, null, null, null, null);
            FddAnalysis.onEvent(context, eventId, "1008");
        }
    }


    /**
     * 带参数统计，跟上面对应起来
     *
     * @param eventId 各事业部指定eventId
     * @param map     该事件对应的自定义属性Map
     */
    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        if (FddGlobalConfigManager.getInstance(context).getCurrentIpInfo().ipType == 0
                || FddGlobalConfigManager.getInstance(context).getCurrentIpInfo().ipType == 3) {
            FddAnalysis.setDebugMode(false);
        } else {
            FddAnalysis.setDebugMode(true);
        }
        if (eventId != null && eventId.length() > 0) {
            setData(SCHEMA, null, null, null, null);
            FddAnalysis.onEvent(context, eventId, map, "1008");
        }
    }
}
