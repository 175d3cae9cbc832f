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
}
