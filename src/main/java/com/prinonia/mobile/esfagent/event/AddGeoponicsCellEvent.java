package com.prinonia.mobile.esfagent.event;

import java.io.Serializable;

/**
 * AddGeoponicsCellEvent: the fields that the screens read and write (JSON names as the fields).
 */
public class AddGeoponicsCellEvent implements Serializable {

    private boolean success;

    public AddGeoponicsCellEvent() {
    }

    public AddGeoponicsCellEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
