/*
 * Static bridge to the FddAnalysis library: it sets the library up, forwards lifecycle calls with
 * the fixed code "1012", and reports events. onEvent packs caller parameters into one JSON string
 * under "type". It adds the current and previous page tags when the context is a
 * BaseAnalyticsActivity with both tags set, and always sets bizType to "1". eventFromUriToJson
 * does the same from a URL, using its path as the event id and its query parameters as the JSON.
 */
package com.quavanor.rent.analytics;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.quavanor.analysis.FddAnalysis;
import com.quavanor.rent.app.UserSpManager;
import com.quavanor.rent.base.BaseAnalyticsActivity;
import com.quavanor.rent.utils.LogUtils;
import com.quavanor.rent.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据统计类
 */
public class StatisticUtil {
    private StatisticUtil() {
    }

    private static final String TAG = "StatisticUtil";


    public static void setDebugMode(boolean isDebugModel) {
        FddAnalysis.setDebugMode(isDebugModel);
    }

    /**
     * 初始化
     */
    public static void init(Context context, String projectId, String packageId, String version) {
        try {
            FddAnalysis.init(context, projectId, packageId, version);
            // Upload gaps are given in milliseconds, here 10, 30, 60 and 90 seconds.
            FddAnalysis.addUploadTimeGap(10 * 1000L, 30 * 1000L, 60 * 1000L, 90 * 1000L);
            FddAnalysis.setScheduleNumber(50);
            FddAnalysis.setAppPauseUploadEnable(true);
            // The literal "user_trace" fills setData's first parameter, and the second gets the
            // stored user id as text, or an empty string when the id is not positive.
            setData("user_trace", UserSpManager.getInstance(context).getUserId() > 0 ? String
                .valueOf(UserSpManager.getInstance(context).getUserId()) : "", null, null, null);
        } catch (NullPointerException e) {
            Log.d(TAG, "init: " + e.getMessage());
        }
    }

    //埋点用户id
    public static void initUserId(Context context) {
        // Repeats only the user-trace step of init, so it can be rerun when the stored user id
        // changes.
        setData("user_trace", UserSpManager.getInstance(context).getUserId() > 0 ? String
            .valueOf(UserSpManager.getInstance(context).getUserId()) : "", null, null, null);
    }

    /**
     * 页面跳转时使用
     */
    public static void analytics(Context context, String prePageUrl, String currPageUrl) {
        // These keys are sent as top-level keys.
        Map<String, String> map = new HashMap<>();
        // Unlike onEvent, no "type" JSON is built and both page URLs come from the caller, not
        // from the activity.
        map.put("currPageUrl", currPageUrl);
        map.put("prePageUrl", prePageUrl);
        map.put("bizType", "1");
        FddAnalysis.onEvent(context, "xf_page_tag", map, "1012");
    }

    public static void setData(String userId, String userName, String phone, String phoneCode, String orgId) {
        FddAnalysis.setData(userId, userName, phone, phoneCode, orgId);
    }

    public static void onCreate() {
        FddAnalysis.onCreate();
    }

    public static void onDestroy() {
        // The library's method is spelled onDestory.
        FddAnalysis.onDestory();
    }


    public static void onResume(Activity activity) {
        setData(null, null, null, null, null);
        FddAnalysis.onResume(activity, "1012");
    }

    public static void onPause(Activity activity) {
        setData(null, null, null, null, null);
        FddAnalysis.onPause(activity, "1012");
    }

    /**
     * 上报事件，参数以json方式放入type，并添加当前页面和上一页面的tag及bizType
     */
    public static void onEvent(Context context, String eventId) {
        onEvent(context, eventId, null);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> param) {
        // A null or blank eventId reports nothing at all.
        if (StringUtils.hasText(eventId)) {
            Map<String, String> map = new HashMap<>();
            // A null or empty param map produces no "type" key.
            if (param != null && param.size() > 0) {
                JSONObject json = new JSONObject();
                try {
                    for (Map.Entry<String, String> entry : param.entrySet()) {
                        if (entry != null) {
                            json.put(entry.getKey(), entry.getValue());
                        }
                    }
                } catch (JSONException e) {
                    Log.e(Exception.class.getSimpleName(), e.getMessage(), e);
                } finally {
                    // If put throws partway through, the entries added before it are still sent,
                    // because this finally block stores any non-empty JSON; for example, {a=1}
                    // becomes type={"a":"1"}.
                    if (json.length() > 0) {
                        map.put("type", json.toString());
                    }
                }
            }
            try {
                // A non-Activity context makes this cast throw, which is caught below, so the
                // event is still sent, only without page tags.
                Activity activity = (Activity) context;
                if (activity instanceof BaseAnalyticsActivity) {
                    String currentTag = ((BaseAnalyticsActivity) activity).getCurrent();
                    String lastPageUrlTag = ((BaseAnalyticsActivity) activity).getLastPage();
                    // Both tags must be non-empty; if either is empty, neither is added.
                    if (!TextUtils.isEmpty(currentTag) && !TextUtils.isEmpty(lastPageUrlTag)) {
                        map.put("currPageUrl", ((BaseAnalyticsActivity) activity).getCurrent());
                        map.put("prePageUrl", ((BaseAnalyticsActivity) activity).getLastPage());
                    }
                }
            } catch (Exception e) {
                Log.e(Exception.class.getSimpleName(), e.getMessage(), e);
            }
            map.put("bizType", "1");
            // For example, eventId "x" with param {a=1} on an activity without tags sends
            // type={"a":"1"} and bizType=1.
            FddAnalysis.onEvent(context, eventId, map, "1012");
        }
    }


    /**
     * 使用uri传递页面参数 通过url传递,json方式上传
     *
     * @param context
     * @param url
     */
    public static void eventFromUriToJson(Context context, String url) {
        // A null or blank url reports nothing.
        if (StringUtils.hasText(url)) {
            Map<String, String> param = new HashMap<>();
            try {
                Uri uri = Uri.parse(url);
                if (uri != null && StringUtils.hasText(uri.getPath())) {
                    // The path replaces url only when it is non-empty; otherwise the whole url
                    // string becomes the event id.
                    url = uri.getPath();
                    Set<String> queryNames = uri.getQueryParameterNames();
                    if (queryNames != null && !queryNames.isEmpty()) {
                        JSONObject json = new JSONObject();
                        for (String name : queryNames) {
                            // For a name repeated in the query, getQueryParameter returns its
                            // first value, so "?x=1&x=2" records x as "1".
                            String value = uri.getQueryParameter(name);
                            json.put(name, value);
                        }
                        if (json.length() > 0) {
                            param.put("type", json.toString());
                        }
                    }
                }
            } catch (Exception e) {
                // A parse failure is only logged, and the event is still sent with page tags and
                // bizType, possibly without "type".
                LogUtils.logException(e);
            }

            try {
                // Same page-tag step as in onEvent: a non-Activity context is caught and just
                // skips the tags.
                Activity activity = (Activity) context;
                if (activity instanceof BaseAnalyticsActivity) {
                    String currentTag = ((BaseAnalyticsActivity) activity).getCurrent();
                    String lastPageUrlTag = ((BaseAnalyticsActivity) activity).getLastPage();
                    if (!TextUtils.isEmpty(currentTag) && !TextUtils.isEmpty(lastPageUrlTag)) {
                        param.put("currPageUrl", ((BaseAnalyticsActivity) activity).getCurrent());
                        param.put("prePageUrl", ((BaseAnalyticsActivity) activity).getLastPage());
                    }
                }
            } catch (Exception e) {
                Log.e(Exception.class.getSimpleName(), e.getMessage(), e);
            }
            param.put("bizType", "1");
            // param already holds "type", the page tags and bizType, so it is sent as is. For
            // example, "/a?x=1" sends eventId "/a" with type={"x":"1"} and bizType=1.
            FddAnalysis.onEvent(context, url, param, "1012");
        }
    }
}
