/*
 * Serializable holder for one watched house slot: ids, watch window times as strings, lead-port,
 * display and customer counters, and the nested house summary in houseBaseInfo.
 */
package com.prinonia.agent.xf.entity.pojo.house;

import java.io.Serializable;

public class HoldPropertyEntity implements Serializable{
    public int sequence;
    public int houseId;
    public int companyId;
    public int regionId;
    public int storeId;
    public String watchStartTime;
    public String watchEndTime;
    public int leadPortTotal;
    public int displayNum;
    public int custNumLastWeek;
    public int custNumTotal;
    public int leadportId;
    public HouseBaseDto houseBaseInfo;
}
