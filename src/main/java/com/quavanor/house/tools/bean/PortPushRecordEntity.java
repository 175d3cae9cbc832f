/*
 * Serializable record of one house's delivery: timestamps, status, total, success and failure
 * counts, and per-channel details; expand is a mutable flag carried alongside the data.
 */
package com.quavanor.house.tools.bean;

import java.io.Serializable;
import java.util.List;

public class PortPushRecordEntity implements Serializable{

    public long houseId;
    public String createTime;
    public String updateTime;
    public int deliverStatus;
    public int deliverTotal;
    public int successNum;
    public int failureNum;
    public String subheading;
    public boolean expand;
    public List<PortDetailEntity> channelDetails;

}
