/*
 * Sends named analytics events to Umeng's MobclickAgent, with or without string parameters, and
 * logs any exception at debug level instead of passing it to the caller; extending IEventType
 * makes the event-name constants reachable through this class.
 */
package com.quavanor.app.analytics;

import android.content.Context;
import android.util.Log;

import com.quavanor.app.utils.LogUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class EventLog extends IEventType {
    private static final String logTag = EventLog.class.getSimpleName();

    public static void trackEvent(Context context, String event) {
        try {
            MobclickAgent.onEvent(context, event);
        } catch (Exception e) {
            LogUtils.d(logTag, Log.getStackTraceString(e));
        }
    }

    /**
     * Reads paramPairs as key, value, key, value; a repeated key keeps its last value, and an odd
     * count such as ("a","1","b") reads index 3, throws, and is only logged, so no event is sent.
     */
    public static void trackEventWithParams(Context context, String event, String... paramPairs) {
        try {
            HashMap<String, String> map = new HashMap<String, String>();
            for (int i = 0; i < paramPairs.length; i = i + 2) {
                map.put(paramPairs[i], paramPairs[i + 1]);
            }
            MobclickAgent.onEvent(context, event, map);
        } catch (Exception e) {
            LogUtils.d(logTag, Log.getStackTraceString(e));
        }

    }

    public static void onEvent(Context context, String event) {
        trackEvent(context, event);
    }

    public static void logEvent(Context context, String event) {
        trackEvent(context, event);
    }

    public static void log(Context context, String event) {
        trackEvent(context, event);
    }
}
