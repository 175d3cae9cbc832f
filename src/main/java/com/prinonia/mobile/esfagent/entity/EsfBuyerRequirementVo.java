/*
 * Describes a buyer's requirement through public fields that Gson and callers access directly,
 * with no accessors.
 */
package com.prinonia.mobile.esfagent.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EsfBuyerRequirementVo extends BaseVo {
    @SerializedName("userId")
    public long userId;
    @SerializedName("cityId")
    public long cityId;
    @SerializedName("canTouch")
    public boolean canTouch;
    @SerializedName("blockNames")
    public ArrayList<String> blockNames;
    @SerializedName("sectionNames")
    public ArrayList<String> sectionNames;
    /**
     * maxPrice arrives as a string, so callers parse it themselves. The three lists stay null when
     * their keys are absent.
     */
    @SerializedName("maxPrice")
    public String maxPrice;
    @SerializedName("rooms")
    public ArrayList<String> rooms;
}
