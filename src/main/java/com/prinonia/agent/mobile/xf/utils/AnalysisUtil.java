package com.prinonia.agent.mobile.xf.utils;

import com.quavanor.analysis.FddAnalysis;
import com.prinonia.agent.mobile.xf.MyXfContext;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Reports the new-house module's events to FddAnalysis, as the second-hand module's AnalysisUtil
 * does; the request id made when the app comes to the foreground goes with every event.
 */
public class AnalysisUtil {

    private static String sRequestId = UUID.randomUUID().toString();

    /** Starts a new analytics session id (called when the app enters the foreground). */
    public static void generateRequestId() {
        sRequestId = UUID.randomUUID().toString();
    }

    public static void onEvent(String eventId) {
        onEvent(eventId, (Map<String, String>) null);
    }

    /** attributes are key/value pairs; an odd list sends no attributes. */
    public static void onEvent(String eventId, String... attributes) {
        Map<String, String> attr = new HashMap<>();
        if (attributes != null && attributes.length % 2 == 0) {
            for (int i = 0; i < attributes.length; i += 2) {
                attr.put(attributes[i], attributes[i + 1]);
            }
        }
        onEvent(eventId, attr);
    }

    public static void onEvent(String eventId, Map<String, String> attribute) {
        if (eventId == null || eventId.length() == 0) {
            return;
        }
        try {
            FddAnalysis.setData("user_trace", null, null, sRequestId, null);
            if (attribute == null) {
                FddAnalysis.onEvent(MyXfContext.getMyInstance(), eventId, "4");
            } else {
                FddAnalysis.onEvent(MyXfContext.getMyInstance(), eventId, attribute, "4");
            }
        } catch (Exception e) {
            LogUtils.e("AnalysisUtil", String.valueOf(e));
        }
    }
}
