/*
 * Describes one package right read from JSON: its id, date range, three left/max count pairs,
 * owner type with organization and user ids, type, status and creation time. Every field is boxed
 * and can hold null. The six count fields start at 0L, so an absent key reads as zero, and the
 * accessors pass values through untouched.
 */
package com.prinonia.mobile.esfagent.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 套餐权益
 */
public class MealRightInfoVo extends BaseVo {
    /**
     * 权益ID
     */
    @SerializedName("rightId")
    private Long rightId;

    /**
     * 权益开始时间
     */
    @SerializedName("startDate")
    private Long startDate;

    /**
     * 权益结束时间
     */
    @SerializedName("endDate")
    private Long endDate;

    /**
     * 剩余免费认领次数
     */
    @SerializedName("freeClaimLeftCnt")
    private Long freeClaimLeftCnt = 0l;

    /**
     * 免费认领的最大次数
     */
    @SerializedName("freeClaimMaxLimit")
    private Long freeClaimMaxLimit = 0l;

    /**
     * 积分认领剩余认领次数
     */
    @SerializedName("scoreClaimLeftCnt")
    private Long scoreClaimLeftCnt = 0l;

    /**
     * 积分认领最大限制
     */
    @SerializedName("scoreClaimMaxLimit")
    private Long scoreClaimMaxLimit = 0l;

    /**
     * 免费锁定剩余次数
     */
    @SerializedName("freeHolderLeftCnt")
    private Long freeHolderLeftCnt = 0l;

    /**
     * 免费锁定最大限制
     */
    @SerializedName("freeHolderMaxLimit")
    private Long freeHolderMaxLimit = 0l;

    /**
     * 套餐所属者类型
     */
    @SerializedName("ownerOrgType")
    private Integer ownerOrgType;


    /**
     * 套餐拥有者的机构ID
     */
    @SerializedName("ownerOrgId")
    private Long ownerOrgId;

    /**
     * 套餐的拥有者用户ID
     */
    @SerializedName("ownerUserId")
    private Long ownerUserId;


    /**
     * 权益类型
     */
    @SerializedName("type")
    private Integer type;

    /**
     * 状态
     */
    @SerializedName("status")
    private Integer status;

    /**
     * 权益创建时间
     */
    @SerializedName("createTime")
    private Long createTime;

    /**
     * rightId and the date fields have no initializer, so they are null when the key is absent,
     * and unboxing them to long throws NullPointerException.
     */
    public Long getRightId() {
        return rightId;
    }

    public void setRightId(Long rightId) {
        this.rightId = rightId;
    }

    public Long getStartDate() {
        return startDate;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public Long getEndDate() {
        return endDate;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    /**
     * The 0L default survives only when the key is missing, because Gson then leaves the
     * constructor's value in place; an explicit JSON null overwrites it, and the setters also
     * accept null.
     */
    public Long getFreeClaimLeftCnt() {
        return freeClaimLeftCnt;
    }

    public void setFreeClaimLeftCnt(Long freeClaimLeftCnt) {
        this.freeClaimLeftCnt = freeClaimLeftCnt;
    }

    /**
     * Counts come in pairs, such as freeClaimLeftCnt with freeClaimMaxLimit, and the two values
     * are stored independently and never compared here. A caller taking their difference, for
     * example 10 - 4 = 6, must first rule out null.
     */
    public Long getFreeClaimMaxLimit() {
        return freeClaimMaxLimit;
    }

    public void setFreeClaimMaxLimit(Long freeClaimMaxLimit) {
        this.freeClaimMaxLimit = freeClaimMaxLimit;
    }

    public Long getScoreClaimLeftCnt() {
        return scoreClaimLeftCnt;
    }

    public void setScoreClaimLeftCnt(Long scoreClaimLeftCnt) {
        this.scoreClaimLeftCnt = scoreClaimLeftCnt;
    }

    public Long getScoreClaimMaxLimit() {
        return scoreClaimMaxLimit;
    }

    public void setScoreClaimMaxLimit(Long scoreClaimMaxLimit) {
        this.scoreClaimMaxLimit = scoreClaimMaxLimit;
    }

    public Long getFreeHolderLeftCnt() {
        return freeHolderLeftCnt;
    }

    public void setFreeHolderLeftCnt(Long freeHolderLeftCnt) {
        this.freeHolderLeftCnt = freeHolderLeftCnt;
    }

    public Long getFreeHolderMaxLimit() {
        return freeHolderMaxLimit;
    }

    public void setFreeHolderMaxLimit(Long freeHolderMaxLimit) {
        this.freeHolderMaxLimit = freeHolderMaxLimit;
    }

    /**
     * ownerOrgType, type and status are Integer codes that this class does not interpret; compare
     * them with equals, or unbox only after a null check.
     */
    public Integer getOwnerOrgType() {
        return ownerOrgType;
    }

    public void setOwnerOrgType(Integer ownerOrgType) {
        this.ownerOrgType = ownerOrgType;
    }

    /**
     * ownerOrgId and ownerUserId are independent fields, and nothing here ties either of them to
     * ownerOrgType.
     */
    public Long getOwnerOrgId() {
        return ownerOrgId;
    }

    public void setOwnerOrgId(Long ownerOrgId) {
        this.ownerOrgId = ownerOrgId;
    }

    public Long getOwnerUserId() {
        return ownerUserId;
    }

    public void setOwnerUserId(Long ownerUserId) {
        this.ownerUserId = ownerUserId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * createTime is a Long with no default, so it is null when its key is absent.
     */
    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }
}
