/*
 * Describes one port package through getters and setters only: its name, business type, free-claim
 * and station limits, a free-text mark, package and port type ids, port count, price and usable
 * days. It holds no logic, so numbers default to zero and strings to null until set.
 */
package com.prinonia.agent.xf.entity.pojo.kdd;

import com.prinonia.agent.xf.entity.pojo.BaseVo;

public class PortDetailInfo extends BaseVo {

    private String name;
    /**
     * Has the same name and int type as PayRecordInfo.businessType, so the two can be copied field
     * for field.
     */
    private int businessType;
    private int freeClaimLimit;
    /**
     * A free-form string with no format rule here; it stays null when nothing is set.
     */
    private String mark;
    private int packageId;
    private int portCount;
    /**
     * An int, matching OpenKddPayInfo but not PayRecordInfo, whose portTypeId is a long.
     */
    private int portTypeId;
    private String portTypeName;
    private int price;
    private int stationLimit;
    private int useableDays;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public int getFreeClaimLimit() {
        return freeClaimLimit;
    }

    public void setFreeClaimLimit(int freeClaimLimit) {
        this.freeClaimLimit = freeClaimLimit;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public int getPackageId() {
        return packageId;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    public int getPortCount() {
        return portCount;
    }

    public void setPortCount(int portCount) {
        this.portCount = portCount;
    }

    public int getPortTypeId() {
        return portTypeId;
    }

    public void setPortTypeId(int portTypeId) {
        this.portTypeId = portTypeId;
    }

    public String getPortTypeName() {
        return portTypeName;
    }

    public void setPortTypeName(String portTypeName) {
        this.portTypeName = portTypeName;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getStationLimit() {
        return stationLimit;
    }

    public void setStationLimit(int stationLimit) {
        this.stationLimit = stationLimit;
    }

    public int getUseableDays() {
        return useableDays;
    }

    public void setUseableDays(int useableDays) {
        this.useableDays = useableDays;
    }
}
