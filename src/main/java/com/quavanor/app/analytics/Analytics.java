package com.quavanor.app.analytics;

import android.content.Context;

/**
 * Counts user events under their names (screen_action); the counting is EventLog's.
 */
public class Analytics {

    public static void trackEvent(Context context, String event) {
        EventLog.trackEvent(context, event);
    }

    public static void onEvent(Context context, String event) {
        EventLog.trackEvent(context, event);
    }

    public static void logEvent(Context context, String event) {
        EventLog.trackEvent(context, event);
    }

    /** The event with its parameters given as key, value, key, value... */
    public static void trackEventWithParams(Context context, String event, String... keyValues) {
        EventLog.trackEventWithParams(context, event, keyValues);
    }

    public static void onEvent(Context context, String event, String... keyValues) {
        EventLog.trackEventWithParams(context, event, keyValues);
    }
}
