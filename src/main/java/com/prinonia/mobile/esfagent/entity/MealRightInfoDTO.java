/*
 * Holds a package's rights as primitive fields read from JSON: start and end dates, days left, and
 * three left/max count pairs for free claims, score claims and freeHolder. EsfUserProfileVo embeds
 * it as the personal package, and the accessors read and write the fields with no checks.
 */
package com.prinonia.mobile.esfagent.entity;

import com.google.gson.annotations.SerializedName;

public class MealRightInfoDTO extends com.quavanor.mobile.fddhouseownersell.vo.BaseVo {
    /**
     * 权益开始时间
     */
    @SerializedName("startDate")
    private long startDate;

    /**
     * 权益结束时间
     */
    @SerializedName("endDate")
    private long endDate;


    /**
     * 套餐还剩余的天数
     */
    @SerializedName("leftDays")
    private int leftDays;

    /**
     * 免费认领剩余次数
     */
    @SerializedName("freeClaimLeftCnt")
    private long freeClaimLeftCnt;

    /**
     * 免费认领最大限额
     */
    @SerializedName("freeClaimMaxLimit")
    private long freeClaimMaxLimit;

    /**
     * 积分认领剩余次数
     */
    @SerializedName("scoreClaimLeftCnt")
    private long scoreClaimLeftCnt;

    /**
     * 积分认领最大次数
     */
    @SerializedName("scoreClaimMaxLimit")
    private long scoreClaimMaxLimit;


    /**
     * 免费锁定剩余次数
     */
    @SerializedName("freeHolderLeftCnt")
    private long freeHolderLeftCnt;

    /**
     * 免费锁定最大次数
     */
    @SerializedName("freeHolderMaxLimit")
    private long freeHolderMaxLimit;

    /**
     * The dates are long primitives, so a missing key gives 0, and the value passes through as
     * received with no unit conversion.
     */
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

    /**
     * leftDays is stored as given and is not derived from startDate and endDate; nothing here
     * reconciles them if they differ.
     */
    public int getLeftDays() {
        return leftDays;
    }

    public void setLeftDays(int leftDays) {
        this.leftDays = leftDays;
    }

    /**
     * Each left count sits beside its max limit, and no setter checks that left stays at or below
     * the limit, so a payload of left 5 and max 3 is kept as is.
     */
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

    /**
     * These primitive longs read 0 when absent, unlike MealRightInfoVo, whose boxed counters start
     * at 0L but become null on an explicit JSON null.
     */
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
}
