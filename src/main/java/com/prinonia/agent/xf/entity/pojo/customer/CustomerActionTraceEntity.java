/*
 * Serializable entry in a customer's action trace: guide id, time, action name and description,
 * and an array of certificate URLs.
 */
package com.prinonia.agent.xf.entity.pojo.customer;

import java.io.Serializable;

public class CustomerActionTraceEntity implements Serializable{

    public long guideId;
    public String actionTime;
    public String actionName;
    public String actionDesc;
    public String[] certUrls;
}
