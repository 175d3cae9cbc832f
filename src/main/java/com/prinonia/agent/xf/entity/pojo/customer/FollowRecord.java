package com.prinonia.agent.xf.entity.pojo.customer;

import java.io.Serializable;

/**
 * One follow-up of a customer (JSON names as the fields): when, what kind, the customer's level then and a remark.
 */
public class FollowRecord implements Serializable {

    private String date;
    private String time;
    private String type;
    private String level;
    private String remark;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

}
