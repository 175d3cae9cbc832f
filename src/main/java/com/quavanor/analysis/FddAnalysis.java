package com.quavanor.analysis;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Event tracking front end. There is no log server here, so events are kept in memory (at most
 * the schedule number of them; the oldest are dropped) and written to the debug log.
 */
public class FddAnalysis {

    private static final List<Map<String, String>> sEvents = new ArrayList<>();
    private static final List<Long> sUploadTimeGaps = new ArrayList<>();
    private static Context sContext;
    private static String sProjectId, sChannel, sVersion;
    private static String sSchema, sUserId, sField1, sField2, sField3;
    private static String sPrePage, sCurPage;
    private static long sPageStart;
    private static int sScheduleNumber = 50;
    private static boolean sPauseUpload;

    public static void setLogPrintout(boolean print) {
        LogUtils.enabled = print;
    }

    /** Debug mode selects the test log server in NetworkManager. */
    public static void setDebugMode(boolean debug) {
        NetworkManager.mIsDebug = debug;
    }

    public static void init(Context context, String projectId, String channel, String version) {
        sContext = context.getApplicationContext();
        sProjectId = projectId;
        sChannel = channel;
        sVersion = version;
        LogUtils.debug("init " + projectId + " " + channel + " " + version);
    }

    public static void addUploadTimeGap(long... gaps) {
        sUploadTimeGaps.clear();
        for (long gap : gaps) {
            sUploadTimeGaps.add(gap);
        }
    }

    public static void setScheduleNumber(int number) {
        sScheduleNumber = number;
    }

    public static void setAppPauseUploadEnable(boolean enable) {
        sPauseUpload = enable;
    }

    /** Sets the schema and the four values every following event carries. */
    public static void setData(String schema, String userId, String field1, String field2, String field3) {
        sSchema = schema;
        sUserId = userId;
        sField1 = field1;
        sField2 = field2;
        sField3 = field3;
    }

    /** Records a sign-in of userId for the given project. */
    public static void onLogin(Context context, String userId, String projectId) {
        sUserId = userId;
        onEvent(context, "login", null, projectId);
    }

    public static void onCreate() {
        LogUtils.debug("app create");
    }

    public static void onDestory() {
        LogUtils.debug("app destroy, " + sEvents.size() + " events kept");
    }

    public static void onResume(Activity activity, String projectId) {
        sPrePage = sCurPage;
        sCurPage = activity == null ? null : activity.getClass().getName();
        sPageStart = System.currentTimeMillis();
    }

    public static void onPause(Activity activity, String projectId) {
        Map<String, String> attrs = new HashMap<>();
        attrs.put("duration", String.valueOf(System.currentTimeMillis() - sPageStart));
        onEvent(activity, "page_view", attrs, projectId);
    }

    public static void onEvent(Context context, String eventId, String projectId) {
        onEvent(context, eventId, null, projectId);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes, String projectId) {
        if (eventId == null) {
            return;
        }
        Map<String, String> event = new HashMap<>();
        if (attributes != null) {
            event.putAll(attributes);
        }
        event.put("event", eventId);
        event.put("sourceId", projectId);
        event.put("schema", sSchema);
        event.put("userId", sUserId);
        event.put("field1", sField1);
        event.put("field2", sField2);
        event.put("field3", sField3);
        event.put("prePageName", sPrePage);
        event.put("curPageName", sCurPage);
        event.put("appVersion", sVersion);
        event.put("appChannel", sChannel);
        event.put("actionTime", String.valueOf(System.currentTimeMillis()));
        synchronized (sEvents) {
            sEvents.add(event);
            while (sEvents.size() > Math.max(1, sScheduleNumber)) {
                sEvents.remove(0);
            }
        }
        LogUtils.debug("event " + event);
    }

    /** The events recorded so far, oldest first. */
    public static List<Map<String, String>> getEvents() {
        synchronized (sEvents) {
            return Collections.unmodifiableList(new ArrayList<>(sEvents));
        }
    }
}
