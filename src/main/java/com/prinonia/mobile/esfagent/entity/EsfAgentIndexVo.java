/*
 * Holds one person's profile summary (name, head picture, store name, level, credit, score,
 * identity-verification status, a completeness flag and a broker's name and phone), filled from
 * JSON by Gson through the @SerializedName keys. It has only plain accessors, with no logic or
 * change notification, on top of BaseVo.
 */
package com.prinonia.mobile.esfagent.entity;

import com.google.gson.annotations.SerializedName;

public class EsfAgentIndexVo extends BaseVo {
    @SerializedName("name")
    private String name;
    @SerializedName("headPic")
    private String headPic;
    @SerializedName("storeName")
    private String storeName;
    /**
     * level, score and idVerifyStatus are primitive ints and credit is a long, so a key missing
     * from the JSON leaves 0. As a result, "not sent" cannot be told apart from zero.
     */
    @SerializedName("level")
    private int level;
    @SerializedName("credit")
    private long credit;
    @SerializedName("score")
    private int score;
    /**
     * idVerifyStatus is stored as the raw int sent, and no mapping of its codes happens here.
     */
    @SerializedName("idVerifyStatus")
    private int idVerifyStatus;
    /**
     * complete is a primitive boolean, so it reads false when the key is absent.
     */
    @SerializedName("complete")
    private boolean complete;
    @SerializedName("brokerName")
    private String brokerName;
    @SerializedName("brokerCellPhone")
    private String brokerCellPhone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public long getCredit() {
        return credit;
    }

    public void setCredit(long credit) {
        this.credit = credit;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getIdVerifyStatus() {
        return idVerifyStatus;
    }

    public void setIdVerifyStatus(int idVerifyStatus) {
        this.idVerifyStatus = idVerifyStatus;
    }

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public String getBrokerName() {
        return brokerName;
    }

    public void setBrokerName(String brokerName) {
        this.brokerName = brokerName;
    }

    public String getBrokerCellPhone() {
        return brokerCellPhone;
    }

    public void setBrokerCellPhone(String brokerCellPhone) {
        this.brokerCellPhone = brokerCellPhone;
    }
}
