/*
 * Adds page-scoped events that put a pageId entry into the default parameters. It also makes the
 * map-taking onEvent public and merges the caller's map over freshly built defaults.
 */
package com.quavanor.rent.analytics;

import android.content.Context;

import java.util.Map;

/**
 * 统计拓展，自定义事件支持pageId
 */
public class FddAnalyticsWithEventPageId extends FddAnalyticsWithArgs {
    public FddAnalyticsWithEventPageId(Context context, String platformNum, String deviceId, Long brokerId) {
        super(context, platformNum, deviceId, brokerId);
    }

    /**
     * 此类方法强制必须带上pageId
     */
    public void onEventInPage(String id, String pageId) {
        onEventInPage(id, pageId, null);
    }

    /**
     * 此类统计，自动加上pageId
     *
     * @param id     事件ID,
     * @param pageId 页面ID
     * @param args   业务参数
     */
    public void onEventInPage(String id, String pageId, Map<String, String> args) {
        Map<String, String> realtiesArgs = buildDefaultArgs();
        realtiesArgs.put("pageId", pageId);
        if (args != null) {
            realtiesArgs.putAll(args);
        }
        // onEvent rebuilds the defaults and merges this map over them, so the pageId and any
        // caller entries survive.
        onEvent(id, realtiesArgs);
    }

    @Override
    public void onEvent(String id, Map<String, String> args) {
        Map<String, String> m = buildDefaultArgs();
        // args must not be null, because HashMap.putAll throws NullPointerException on null;
        // caller entries replace default keys, so a caller "time" overrides the generated one.
        m.putAll(args);
        super.onEvent(id, m);
    }
}
