/*
 * Adds the platform number, device id, broker id and a timestamp to every event by overriding
 * buildDefaultArgs. It also sends the one-argument onEvent through the map-taking path, so these
 * fields are attached there too.
 */
package com.quavanor.rent.analytics;

import android.content.Context;

import com.quavanor.rent.app.AnalyticsConstants;

import java.util.Date;
import java.util.HashMap;

/**
 * 拓展支持platformNum，brokerId，deviceId，time
 *  统计入口注意要从这里进入
 */
public class FddAnalyticsWithArgs extends FddAnalyticsWithCore {
    public static final String ARG_PLATFORM_NUM = "platformNum";
    public static final String ARG_DEVICE_ID = "deviceId";
    public static final String ARG_BROKER_ID = "brokerId";
    public static final String ARG_TIME = "time";

    protected String platformNum;
    protected String deviceId;
    protected Long brokerId;

    /**
     * Leaves the three fields null, so each event then carries null for platformNum and deviceId
     * and the text "null" for brokerId.
     */
    public FddAnalyticsWithArgs(Context context) {
        super(context);
    }

    public FddAnalyticsWithArgs(Context context, String platformNum, String deviceId, Long brokerId) {
        super(context);
        this.platformNum = platformNum;
        this.deviceId = deviceId;
        this.brokerId = brokerId;
    }

    @Override
    protected HashMap<String, String> buildDefaultArgs() {
        HashMap<String, String> args = new HashMap<String, String>();
        args.put(ARG_PLATFORM_NUM, platformNum);
        args.put(ARG_DEVICE_ID, deviceId);
        // brokerId is a Long, so String.valueOf turns a null id into the four-letter string "null"
        // rather than failing.
        args.put(ARG_BROKER_ID, String.valueOf(brokerId));
        // The time is formatted each time the map is built, so every event gets its own timestamp.
        args.put(ARG_TIME, AnalyticsConstants.DATE_FORMAT_LONG.format(new Date()));
        return args;
    }

    @Override
    public void onEvent(String id) {
        onEvent(id, buildDefaultArgs());
    }
}
