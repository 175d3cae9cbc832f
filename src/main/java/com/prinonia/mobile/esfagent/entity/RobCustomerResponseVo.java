/*
 * Holds the JSON response to a grab-order submission, filled by Gson through the @SerializedName
 * keys. The accessors only pass field values through.
 */
package com.prinonia.mobile.esfagent.entity;

import com.google.gson.annotations.SerializedName;

public class RobCustomerResponseVo extends BaseVo {
    @SerializedName("imId")
    private String imId;
    @SerializedName("onePointRob")
    private boolean onePointRob; // 是否是一点通抢单，false不是，true是
    @SerializedName("score")
    private long score; // 抢单后的积分
    @SerializedName("scoreCost")
    private int scoreCost; // 抢单花费积分
    @SerializedName("success")
    private boolean success; // 提交抢单预约信息是否成功

    public String getImId() {
        return imId;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    public boolean isOnePointRob() {
        return onePointRob;
    }

    public void setOnePointRob(boolean onePointRob) {
        this.onePointRob = onePointRob;
    }

    /**
     * Stored as a long while scoreCost is an int, so arithmetic that mixes the two widens to long.
     */
    public long getScore() {
        return score;
    }

    public void setScore(long score) {
        this.score = score;
    }

    public int getScoreCost() {
        return scoreCost;
    }

    public void setScoreCost(int scoreCost) {
        this.scoreCost = scoreCost;
    }

    /**
     * False both when the submission failed and when the key is absent, because Gson leaves an
     * unset boolean at false.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
