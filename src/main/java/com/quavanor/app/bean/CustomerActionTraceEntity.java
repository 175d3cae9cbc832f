package com.quavanor.app.bean;

import java.io.Serializable;

/**
 * Description: 客户行为轨迹
 */
public class CustomerActionTraceEntity implements Serializable {

    /**
     * 行为描述
     */
    public String actionDesc;

    /**
     * 行为名称
     */
    public String actionName;

    /**
     * 修改时间
     */
    public String actionTime;

    /** Photos of the proof for this step (e.g. the guide confirmation), as image urls. */
    public String[] certUrls;

    /** The guide application this step belongs to; 0 when there is none. */
    public long guideId;
}
