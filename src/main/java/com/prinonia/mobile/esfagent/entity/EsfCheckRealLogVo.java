/*
 * Records one entry of an estate audit log: operator identity, role and source, audit status, a
 * score, content, remark and creation time. Unlike its sibling entity classes, it does not extend
 * BaseVo, so it inherits only from Object. Each field maps to a JSON key through @SerializedName.
 * The accessors are plain reads and writes, grouped in a different order from the fields.
 */
package com.prinonia.mobile.esfagent.entity;

import com.google.gson.annotations.SerializedName;

public class EsfCheckRealLogVo {
    /**
     * operatorType is an int code, but operatorRole further down is free text. Role comparisons
     * need String.equals rather than ==.
     */
    @SerializedName("operatorType")
    private int operatorType;
    /**
     * auditStatus, operatingSource and checkRealScore default to 0 when the JSON omits them. A
     * real 0 therefore looks the same as a missing value.
     */
    @SerializedName("auditStatus")
    private int auditStatus;
    @SerializedName("content")
    private String content;
    @SerializedName("createTime")
    private long createTime;
    /**
     * Links the entry to an estate only by its long id. No estate object is held.
     */
    @SerializedName("estateId")
    private long estateId;
    @SerializedName("operatingSource")
    private int operatingSource;
    @SerializedName("operatorId")
    private long operatorId;
    @SerializedName("operatorName")
    private String operatorName;
    @SerializedName("operatorRole")
    private String operatorRole;
    @SerializedName("remark")
    private String remark;
    @SerializedName("checkRealScore")
    private int checkRealScore;

    public int getOperatorType() {
        return operatorType;
    }

    public void setOperatorType(int operatorType) {
        this.operatorType = operatorType;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public int getCheckRealScore() {
        return checkRealScore;
    }

    public void setCheckRealScore(int checkRealScore) {
        this.checkRealScore = checkRealScore;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getEstateId() {
        return estateId;
    }

    public void setEstateId(long estateId) {
        this.estateId = estateId;
    }

    public int getOperatingSource() {
        return operatingSource;
    }

    public void setOperatingSource(int operatingSource) {
        this.operatingSource = operatingSource;
    }

    public long getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(long operatorId) {
        this.operatorId = operatorId;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getOperatorRole() {
        return operatorRole;
    }

    public void setOperatorRole(String operatorRole) {
        this.operatorRole = operatorRole;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
