/*
 * Base of the analytics chain: wraps a context and forwards events and lifecycle calls to
 * StatisticUtil. Subclasses supply default parameters by overriding buildDefaultArgs, and the
 * map-taking onEvent passes them on. Here the one-argument onEvent sends no parameters, but a
 * subclass may override it to add defaults.
 */
package com.quavanor.rent.analytics;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 统计基本功能
 */
public class FddAnalyticsWithCore {

    public static final String MODULE_HOME = "order_system";

    public static final String ARG_MODULE = "module";

    private static final String PREFIX_ANALYSIS = "";

    protected Context context;

    public FddAnalyticsWithCore(Context context) {
        this.context = context;
    }

    /**
     * 拓展点，只需要实现默认参数设定
     *
     * @return 事件基本参数
     */
    protected HashMap<String, String> buildDefaultArgs() {
        return new HashMap<String, String>();
    }

    public void onEvent(String id) {
        StatisticUtil.onEvent(context,convertUm2Fdd(id));
    }

    /**
     * 无归属页面的事件
     *
     * @param id   事件名
     * @param args 事件参数
     */
    protected void onEvent(String id, Map<String, String> args) {
        StatisticUtil.onEvent(context, convertUm2Fdd(id), args);
    }

    public void onCreate() {
        StatisticUtil.onCreate();
    }

    public void onPause() {
        // Casts the context to Activity, so onPause and onResume throw ClassCastException if this
        // was built with a non-activity context.
        StatisticUtil.onPause((Activity)context);
    }

    public void onResume() {
        StatisticUtil.onResume((Activity)context);
    }

    public void onDestroy() {
        StatisticUtil.onDestroy();
    }

    /**
     * The page start and end hooks have empty bodies, so calling them records nothing.
     */
    protected void onPageStart(String pageName) {
    }


    public void onPageStart(Activity activity) {
    }

    public void onPageEnd(Activity activity) {
    }

    public void setDebugMode() {
        StatisticUtil.setDebugMode(true);
    }

    private String convertUm2Fdd(String id) {
        // Every event id passes through here before reaching StatisticUtil, so any change to
        // PREFIX_ANALYSIS applies to all events.
        return TextUtils.concat(PREFIX_ANALYSIS, id).toString();
    }

    //operational_交付数据说明点击
    public void onEventdataExplain() {
        // onEvent is dynamically dispatched, so on an FddAnalyticsWithArgs or a subclass of it
        // this event also carries the default args.
        onEvent(EventType.DATA_EXPLAIN);
    }
}
