package com.prinonia.mobile.esfagent.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The credit each agent level starts at, in rank order; the level head draws them as the bar's
 * marks, diamond being its end.
 */
public class AgentLevelGapVo {
    @SerializedName("startUp")
    private int startUp;
    @SerializedName("bronze")
    private int bronze;
    @SerializedName("silver")
    private int silver;
    @SerializedName("gold")
    private int gold;
    @SerializedName("diamond")
    private int diamond;

    public int getStartUp() {
        return startUp;
    }

    public int getBronze() {
        return bronze;
    }

    public int getSilver() {
        return silver;
    }

    public int getGold() {
        return gold;
    }

    public int getDiamond() {
        return diamond;
    }
}
