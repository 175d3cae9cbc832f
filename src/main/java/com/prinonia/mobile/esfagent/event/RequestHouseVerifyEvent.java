package com.prinonia.mobile.esfagent.event;

/**
 * Posted when the agent asked for the house check: the detail page shows its check dialog again.
 */
public class RequestHouseVerifyEvent {
    private boolean success;

    public RequestHouseVerifyEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
