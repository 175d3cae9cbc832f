package com.prinonia.mobile.esfagent.entity;

import java.io.Serializable;

/**
 * EsfNewHouseReportNodeVo: the fields that the screens read and write (JSON names as the fields).
 */
public class EsfNewHouseReportNodeVo implements Serializable {

    private boolean done;
    private String item;

    public boolean getDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }
}
