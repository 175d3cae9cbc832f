/*
 * Static helpers that forward analytics events to the API returned by
 * RentHouseAPIMananger.getAPI(), calling onEvent, uMOnEvent, or both with the same id and options.
 * When getAPI() returns null, nothing is sent.
 */
package com.quavanor.fdd_renting.analytics;

import com.quavanor.fdd_renting.manage.RentHouseAPIMananger;

public class RentEventLog extends IRentEventType {
    private static final String TAG = "RentEventLog";

    public static void onEvent(String evenId,String... options) {
        if (RentHouseAPIMananger.getAPI() != null) {
            RentHouseAPIMananger.getAPI().onEvent(evenId, options);
        }
    }

    public static void uMOnEvent(String evenId, String... options) {
        if (RentHouseAPIMananger.getAPI() != null) {
            RentHouseAPIMananger.getAPI().uMOnEvent(evenId, options);
        }
    }

    /**
     * 同时通过 onEvent 和 uMOnEvent 上报埋点
     * @param eventId  eventId
     * @param options  字典
     */
    public static void allOnEvent(String eventId, String... options) {
        // getAPI() is called again for each forward, so both calls reach whatever it returns at
        // that moment.
        if (RentHouseAPIMananger.getAPI() != null) {
            RentHouseAPIMananger.getAPI().onEvent(eventId, options);
            RentHouseAPIMananger.getAPI().uMOnEvent(eventId,options);
        }
    }
}
