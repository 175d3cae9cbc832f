/*
 * Concrete analytics entry point that passes context and identifying fields up to the
 * page-id-aware layer.
 */
package com.quavanor.rent.analytics;

import android.content.Context;

/**
 * 定制数据统计
 */
public class FddAnalytics extends FddAnalyticsWithEventPageId {
    public FddAnalytics(Context context, String platformNum, String deviceId, Long brokerId) {
        super(context, platformNum, deviceId, brokerId);
    }
}
