/*
 * Gson-mapped viewing hints for a house: notes on keys, vacancy, traffic and other matters, a key
 * remark, and suggested viewing and contact times. Each field is a String bound by @SerializedName
 * and passed through its getter and setter unchanged, so the times arrive as display text, not
 * parsed values.
 */
package com.prinonia.agent.xf.entity.pojo.house;

import com.prinonia.agent.xf.entity.pojo.BaseVo;
import com.google.gson.annotations.SerializedName;

/**
 * 带看提示
 */
public class HouseVisitGuideVo extends BaseVo {
    /**
     * All seven fields are nullable Strings; a key missing from the JSON leaves its field null, so
     * check for null before showing it.
     */
    @SerializedName("guideKey")
    private String guideKey;

    @SerializedName("guideEmpty")
    private String guideEmpty;

    @SerializedName("guideTraffic")
    private String guideTraffic;

    @SerializedName("guideOther")
    private String guideOther;

    @SerializedName("keysRemark")
    private String keysRemark;

    /**
     * Suggested times are kept as text; comparing or scheduling with them needs parsing elsewhere.
     */
    @SerializedName("suggestLookTime")
    private String suggestLookTime;

    @SerializedName("suggestContactTime")
    private String suggestContactTime;

    public String getGuideKey() {
        return guideKey;
    }

    public void setGuideKey(String guideKey) {
        this.guideKey = guideKey;
    }

    public String getGuideEmpty() {
        return guideEmpty;
    }

    public void setGuideEmpty(String guideEmpty) {
        this.guideEmpty = guideEmpty;
    }

    public String getGuideTraffic() {
        return guideTraffic;
    }

    public void setGuideTraffic(String guideTraffic) {
        this.guideTraffic = guideTraffic;
    }

    public String getGuideOther() {
        return guideOther;
    }

    public void setGuideOther(String guideOther) {
        this.guideOther = guideOther;
    }

    public String getKeysRemark() {
        return keysRemark;
    }

    public void setKeysRemark(String keysRemark) {
        this.keysRemark = keysRemark;
    }

    public String getSuggestLookTime() {
        return suggestLookTime;
    }

    public void setSuggestLookTime(String suggestLookTime) {
        this.suggestLookTime = suggestLookTime;
    }

    public String getSuggestContactTime() {
        return suggestContactTime;
    }

    public void setSuggestContactTime(String suggestContactTime) {
        this.suggestContactTime = suggestContactTime;
    }
}
