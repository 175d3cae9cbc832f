/*
 * Static helpers that forward an event name to FddEvent, to EventLog with MyXfContext's instance,
 * or to both. Each sends only while the EsfHouseImpi singleton returns a non-null IEsfHouseAPI,
 * and otherwise drops the event without any notice.
 */
package com.quavanor.house.tools.base.dot;

import com.prinonia.agent.mobile.xf.MyXfContext;
import com.prinonia.agent.mobile.xf.analytics.EventLog;
import com.prinonia.agent.mobile.xf.api.EsfHouseImpi;
import com.prinonia.agent.mobile.xf.db.dot.FddEvent;

public class HMFddEvent {
    public static void onEvent(String fddEvent) {
        if (EsfHouseImpi.getInstance().getIEsfHouseAPI() != null) {
            FddEvent.onEvent(fddEvent);
        }
    }

    public static void uMOnEvent(String umEvent) {
        if (EsfHouseImpi.getInstance().getIEsfHouseAPI() != null) {
            EventLog.onEvent(MyXfContext.getMyInstance(), umEvent);
        }
    }

    /**
     * Sends the same name to both recorders in one call, with FddEvent receiving it first.
     */
    public static void allOnEvent(String event) {
        if (EsfHouseImpi.getInstance().getIEsfHouseAPI() != null) {
            FddEvent.onEvent(event);
            EventLog.onEvent(MyXfContext.getMyInstance(), event);
        }
    }
}
