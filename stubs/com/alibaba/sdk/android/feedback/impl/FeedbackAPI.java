// Stand-in for the Alibaba (Bailian) feedback SDK (not served by any registry): only the members this project calls.
package com.alibaba.sdk.android.feedback.impl;

import android.app.Application;
import android.widget.Toast;

import com.alibaba.sdk.android.feedback.util.IUnreadCountCallback;

import org.json.JSONObject;

/**
 * The feedback service. The stand-in reaches no server: there are never unread replies, and
 * opening the feedback page only says that feedback is not available.
 */
public class FeedbackAPI {
    private static Application application;
    private static String appKey;
    private static JSONObject appExtInfo;

    public static void init(Application app, String key) {
        application = app;
        appKey = key;
    }

    public static void setAppExtInfo(JSONObject info) {
        appExtInfo = info;
    }

    public static JSONObject getAppExtInfo() {
        return appExtInfo;
    }

    public static void getFeedbackUnreadCount(IUnreadCountCallback callback) {
        if (callback != null) {
            callback.onSuccess(0);
        }
    }

    public static void openFeedbackActivity() {
        if (application != null) {
            Toast.makeText(application, "feedback is not available", Toast.LENGTH_SHORT).show();
        }
    }
}
