// Stand-in for the Alibaba (Bailian) feedback SDK (not served by any registry): only the members this project calls.
package com.alibaba.sdk.android.feedback.impl;

import android.app.Application;

import com.alibaba.sdk.android.feedback.util.IUnreadCountCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The feedback service. Opening the feedback page hands in a feedback with the app's extension
 * info set at that time (the form's text and screenshot); the stand-in keeps each one in feedbacks.
 * Nobody answers them here, so there are never unread replies.
 */
public class FeedbackAPI {
    private static Application application;
    private static String appKey;
    private static JSONObject appExtInfo;
    /** The feedbacks handed in, oldest first. */
    public static final List<JSONObject> feedbacks = new ArrayList<>();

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
        try {
            feedbacks.add(appExtInfo == null ? new JSONObject() : new JSONObject(appExtInfo.toString()));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
