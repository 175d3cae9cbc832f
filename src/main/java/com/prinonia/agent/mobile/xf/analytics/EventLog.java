/*
 * Reports analytics events through MobclickAgent, with an event id alone or with string
 * attributes; each exception is caught and logged, so a reporting failure never reaches the
 * caller.
 */
package com.prinonia.agent.mobile.xf.analytics;

import android.content.Context;
import android.util.Log;

import com.prinonia.agent.mobile.xf.utils.LogUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * 埋点日志上报
 */
public class EventLog extends IEventType {

    private static final String TAG = "EventLog";

    /**
     * 根据 eventId 进行非页面事件的埋点上报
     *
     * @param context
     * @param eventId 事件 eventId
     */
    public static void onEvent(Context context, String eventId) {
        try {
            MobclickAgent.onEvent(context, eventId);
        } catch (Exception ex) {
            LogUtils.e(TAG, Log.getStackTraceString(ex));
        }
    }

    public static void onEvent(Context context, String eventId, String ... kvs) {
        try {
            HashMap<String, String> map = new HashMap<>();
            // Reads alternating key/value pairs: ("k1","v1","k2","v2") gives {k1=v1, k2=v2}, and a
            // repeated key keeps its last value; with an odd count the last key has no value, the
            // index throws and no event is sent.
            for(int i = 0; i < kvs.length; i+=2) {
                map.put(kvs[i], kvs[i+1]);
            }
            MobclickAgent.onEvent(context, eventId, map);
        } catch (Exception ex) {
            LogUtils.e(TAG, Log.getStackTraceString(ex));
        }
    }
}
