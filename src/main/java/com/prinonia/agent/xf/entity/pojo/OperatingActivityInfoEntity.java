package com.prinonia.agent.xf.entity.pojo;

import java.io.Serializable;

/**
 * Activity fields as received; start and end times are kept as strings, not parsed.
 */
public class OperatingActivityInfoEntity implements Serializable {
    public int activityId;
    public int houseId;
    public String url;
    public int enterType;
    public String jumpAction;
    public int type;
    public String image;

    public String title;
    public String content;
    public String startTime;
    public String endTime;
    public int activityType; // 1. 针对楼盘的活动  2. 全国性活动  3. 业务活动类型  4. 福利充值活动

}
