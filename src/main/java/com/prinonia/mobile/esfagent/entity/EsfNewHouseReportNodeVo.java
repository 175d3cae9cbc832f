package com.prinonia.mobile.esfagent.entity;

import java.io.Serializable;

/**
 * EsfNewHouseReportNodeVo: the fields that the screens read and write (JSON names as the fields).
 */
public class EsfNewHouseReportNodeVo implements Serializable {

    private String done;
    private String item;

    public String getDone() {
        return done;
    }

    public void setDone(String done) {
        this.done = done;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }
}
