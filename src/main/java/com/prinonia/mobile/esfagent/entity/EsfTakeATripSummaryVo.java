package com.prinonia.mobile.esfagent.entity;

import java.io.Serializable;

/**
 * EsfTakeATripSummaryVo: the fields that the screens read and write (JSON names as the fields).
 */
public class EsfTakeATripSummaryVo implements Serializable {

    private String former;
    private String yesterday;
    private String today;
    private String tomorrow;
    private String future;

    public String getFormer() {
        return former;
    }

    public void setFormer(String former) {
        this.former = former;
    }

    public String getYesterday() {
        return yesterday;
    }

    public void setYesterday(String yesterday) {
        this.yesterday = yesterday;
    }

    public String getToday() {
        return today;
    }

    public void setToday(String today) {
        this.today = today;
    }

    public String getTomorrow() {
        return tomorrow;
    }

    public void setTomorrow(String tomorrow) {
        this.tomorrow = tomorrow;
    }

    public String getFuture() {
        return future;
    }

    public void setFuture(String future) {
        this.future = future;
    }
}
