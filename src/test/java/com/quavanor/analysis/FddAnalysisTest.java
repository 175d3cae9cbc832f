package com.quavanor.analysis;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class FddAnalysisTest {

    @Test
    public void keepsTheNewestEventsWithTheSetData() {
        FddAnalysis.setScheduleNumber(2);
        FddAnalysis.setData("user_trace", "42", "kw", "sid", "shop");
        Map<String, String> attrs = new HashMap<>();
        attrs.put("house", "7");
        FddAnalysis.onEvent(null, "first", "4");
        FddAnalysis.onEvent(null, null, "4");
        FddAnalysis.onEvent(null, "second", attrs, "4");
        FddAnalysis.onEvent(null, "third", "1008");

        List<Map<String, String>> events = FddAnalysis.getEvents();
        assertEquals(2, events.size());
        assertEquals("second", events.get(0).get("event"));
        assertEquals("7", events.get(0).get("house"));
        assertEquals("42", events.get(0).get("userId"));
        assertEquals("third", events.get(1).get("event"));
        assertEquals("1008", events.get(1).get("sourceId"));
    }
}
