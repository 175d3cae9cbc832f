/*
 * Describes one entitlement record: its type, the owner it belongs to, its validity timestamps,
 * and three kinds of card, each with a remaining count and a maximum. Gson fills each field from
 * the key in its annotation. The accessors only store and return values and enforce none of the
 * codes or limits in the comments. Every identifier and timestamp is a primitive long, so a
 * missing key gives 0, not null.
 */
package com.prinonia.mobile.esfagent.entity;

import com.google.gson.annotations.SerializedName;

public class EsfMealRightInfoVo extends BaseVo {

    //权益类型: 0 不限 1 二手房
    @SerializedName("type")
    private int type;
    //所有者类型: 0:公司、1:部门、3: 人
    @SerializedName("ownerOrgType")
    private int ownerOrgType;
    // 所有者org id 默认-1,当ownerOrgType === 0时有值
    @SerializedName("ownerOrgId")
    private long ownerOrgId;
    // 所有者user id 默认-1, 当ownerOrgType === 3时有值对应人的id
    @SerializedName("ownerUserId")
    private long ownerUserId;

    /**
     * startDate, endDate and createTime are stored exactly as sent, with no conversion. Nothing
     * here checks that startDate comes before endDate, or that the current time lies between them.
     */
    @SerializedName("startDate")
    private long startDate;

    @SerializedName("endDate")
    private long endDate;

    @SerializedName("createTime")
    private long createTime;

    @SerializedName("rightId")
    private long rightId;

    /**
     * app自由获客卡
     */
    @SerializedName("freeClaimLeftCnt")
    private long freeClaimLeftCnt = 0L;
    /**
     * Each card type is a pair: a "LeftCnt" and a "MaxLimit". The class never compares the two, so
     * a payload with 5 left and a limit of 3 is stored as it is. The explicit 0L initializers
     * equal the default for long.
     */
    @SerializedName("freeClaimMaxLimit")
    private long freeClaimMaxLimit = 0L;

    /**
     * app积分获客卡
     */
    @SerializedName("scoreClaimLeftCnt")
    private long scoreClaimLeftCnt = 0L;
    @SerializedName("scoreClaimMaxLimit")
    private long scoreClaimMaxLimit = 0L;

    /**
     * app独家卡
     */
    @SerializedName("freeHolderLeftCnt")
    private long freeHolderLeftCnt = 0L;
    @SerializedName("freeHolderMaxLimit")
    private long freeHolderMaxLimit = 0L;

    public long getRightId() {
        return rightId;
    }

    public void setRightId(long rightId) {
        this.rightId = rightId;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public long getFreeClaimLeftCnt() {
        return freeClaimLeftCnt;
    }

    public void setFreeClaimLeftCnt(long freeClaimLeftCnt) {
        this.freeClaimLeftCnt = freeClaimLeftCnt;
    }

    public long getFreeClaimMaxLimit() {
        return freeClaimMaxLimit;
    }

    public void setFreeClaimMaxLimit(long freeClaimMaxLimit) {
        this.freeClaimMaxLimit = freeClaimMaxLimit;
    }

    public long getScoreClaimLeftCnt() {
        return scoreClaimLeftCnt;
    }

    public void setScoreClaimLeftCnt(long scoreClaimLeftCnt) {
        this.scoreClaimLeftCnt = scoreClaimLeftCnt;
    }

    public long getScoreClaimMaxLimit() {
        return scoreClaimMaxLimit;
    }

    public void setScoreClaimMaxLimit(long scoreClaimMaxLimit) {
        this.scoreClaimMaxLimit = scoreClaimMaxLimit;
    }

    public long getFreeHolderLeftCnt() {
        return freeHolderLeftCnt;
    }

    public void setFreeHolderLeftCnt(long freeHolderLeftCnt) {
        this.freeHolderLeftCnt = freeHolderLeftCnt;
    }

    public long getFreeHolderMaxLimit() {
        return freeHolderMaxLimit;
    }

    public void setFreeHolderMaxLimit(long freeHolderMaxLimit) {
        this.freeHolderMaxLimit = freeHolderMaxLimit;
    }

    public int getOwnerOrgType() {
        return ownerOrgType;
    }

    public void setOwnerOrgType(int ownerOrgType) {
        this.ownerOrgType = ownerOrgType;
    }

    /**
     * The comments on ownerOrgId and ownerUserId mention a -1 default, but neither field has an
     * initializer. An object built with new, or parsed from JSON without the key, holds 0. A -1
     * appears only when the payload sends it.
     */
    public long getOwnerOrgId() {
        return ownerOrgId;
    }

    public void setOwnerOrgId(long ownerOrgId) {
        this.ownerOrgId = ownerOrgId;
    }

    public long getOwnerUserId() {
        return ownerUserId;
    }

    public void setOwnerUserId(long ownerUserId) {
        this.ownerUserId = ownerUserId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
