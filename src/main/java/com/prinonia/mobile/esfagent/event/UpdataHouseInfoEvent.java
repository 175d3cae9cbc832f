package com.prinonia.mobile.esfagent.event;

import java.io.Serializable;

/**
 * UpdataHouseInfoEvent: the fields that the screens read and write (JSON names as the fields).
 */
public class UpdataHouseInfoEvent implements Serializable {

    public UpdataHouseInfoEvent(boolean success) {
        this.success = success;
    }


    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
