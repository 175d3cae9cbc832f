package com.quavanor.nh.ddxf.center;

import java.io.Serializable;

/**
 * One entry of the history of a viewing appointment.
 */
public class ActionTraceDto implements Serializable {
    private String actionDesc;
    private String actionTime;

    public String getActionDesc() {
        return actionDesc;
    }

    public void setActionDesc(String actionDesc) {
        this.actionDesc = actionDesc;
    }

    public String getActionTime() {
        return actionTime;
    }

    public void setActionTime(String actionTime) {
        this.actionTime = actionTime;
    }
}
