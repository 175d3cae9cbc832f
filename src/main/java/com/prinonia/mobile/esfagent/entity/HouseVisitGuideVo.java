/*
 * Gson-mapped value object for house visit guidance text. It has seven String fields, each bound
 * by @SerializedName to a JSON key of the same name, with plain getters and setters that do no
 * conversion or validation. Any key absent from the JSON leaves its field null, so callers read
 * nullable strings.
 */
package com.prinonia.mobile.esfagent.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Every field is a String, including the two suggested-time fields, so no date parsing happens
 * here and the server's text is stored as is.
 */
public class HouseVisitGuideVo extends BaseVo {

    /**
     * "guideKey": "",
     * "guideEmpty": "",
     * "guideTraffic": "",
     * "guideOther": "",
     * "keysRemark": "",
     * "suggestLookTime": "",
     * "suggestContactTime": ""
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

    @SerializedName("suggestLookTime")
    private String suggestLookTime;

    @SerializedName("suggestContactTime")
    private String suggestContactTime;

    /**
     * Getters return the stored reference directly, which stays null until Gson or a setter fills
     * it.
     */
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
