/*
 * Serializable order request holding a packageId, a portTypeId, a portCount and the brokerMobile,
 * each behind a plain getter and setter.
 */
package com.prinonia.agent.xf.entity.option.request;

import java.io.Serializable;

public class OrderAddRequest implements Serializable {
    private int packageId;
    private int portTypeId;
    private int portCount;
    /**
     * Starts as an empty string, so getBrokerMobile returns "" rather than null unless it is
     * explicitly set to null.
     */
    private String brokerMobile = "";

    public int getPackageId() {
        return packageId;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    public int getPortTypeId() {
        return portTypeId;
    }

    public void setPortTypeId(int portTypeId) {
        this.portTypeId = portTypeId;
    }

    public int getPortCount() {
        return portCount;
    }

    public void setPortCount(int portCount) {
        this.portCount = portCount;
    }

    public String getBrokerMobile() {
        return brokerMobile;
    }

    public void setBrokerMobile(String brokerMobile) {
        this.brokerMobile = brokerMobile;
    }
}
