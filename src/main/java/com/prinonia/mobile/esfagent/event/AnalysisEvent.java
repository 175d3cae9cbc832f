package com.prinonia.mobile.esfagent.event;

import java.io.Serializable;

/**
 * AnalysisEvent: the fields that the screens read and write (JSON names as the fields).
 */
public class AnalysisEvent implements Serializable {

    public AnalysisEvent() {
    }

    /** An analytics event by name, without parameters. */
    public AnalysisEvent(String eventName) {
        this.eventName = eventName;
    }


    private String eventName;
    private String params;

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }
}
