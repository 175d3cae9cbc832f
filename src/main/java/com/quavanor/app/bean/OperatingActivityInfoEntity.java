package com.quavanor.app.bean;

import java.io.Serializable;

public class OperatingActivityInfoEntity implements Serializable {

    /**
     * activityId : 10001
     * activityType : 1
     * content : string
     * endTime : string
     * enterType : 0
     * houseId : 0
     * image : /group1/M00/20/C7/CgqKPlX8ZXuAMA3XAAB5CCAjqIo86.jpg
     * jumpAction : string
     * startTime : string
     * title : string
     * type : 10001
     * url : string
     */

    public int activityId;
    public int activityType;
    public String content;
    /**
     * startTime and endTime are kept as text exactly as received; parse them before comparing. Int
     * fields read 0 when absent.
     */
    public String endTime;
    public int enterType;
    public int houseId;
    public String image;
    public String jumpAction;
    public String startTime;
    public String title;
    public int type;
    public String url;
}
