/*
 * Gson-mapped row that describes one agent attached to a house, with the agent's name, agentUrl,
 * company, level, brokerage, price, stick text and tags. The flags isSelf, isMyCompany and
 * isPremierAccount are ints rather than booleans, so callers compare them to numbers, and a
 * missing key reads as 0. All state lives in private fields that are reached only through getters
 * and setters.
 */
package com.prinonia.agent.xf.entity.pojo.house;

import com.prinonia.agent.xf.entity.pojo.BaseVo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EsfHouseAgentListItemVo extends BaseVo {

    @SerializedName("isSelf")
    private int isSelf;

    @SerializedName("isMyCompany")
    private int isMyCompany;

    @SerializedName("agentName")
    private String agentName;

    @SerializedName("agentUrl")
    private String agentUrl;

    @SerializedName("companyName")
    private String companyName;

    @SerializedName("isPremierAccount")
    private int isPremierAccount;

    @SerializedName("level")
    private int level;

    /**
     * apHouseId is a long that defaults to 0 when absent; its accessors sit at the end of the
     * class.
     */
    @SerializedName("apHouseId")
    private long apHouseId;

    @SerializedName("brokerage")
    private String brokerage;

    /**
     * A boxed Double stays null when the JSON has no price, so unboxing getPrice into a double
     * without a check throws NullPointerException.
     */
    @SerializedName("price")
    private Double price;

    @SerializedName("stick")
    private String stick;

    /**
     * The list is null when the key is absent, and getTags returns the same list object, so
     * changes made to it show in this object.
     */
    @SerializedName("tags")
    private List<String> tags;

    public int getIsSelf() {
        return isSelf;
    }

    public void setIsSelf(int isSelf) {
        this.isSelf = isSelf;
    }

    public int getIsMyCompany() {
        return isMyCompany;
    }

    public void setIsMyCompany(int isMyCompany) {
        this.isMyCompany = isMyCompany;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getAgentUrl() {
        return agentUrl;
    }

    public void setAgentUrl(String agentUrl) {
        this.agentUrl = agentUrl;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getIsPremierAccount() {
        return isPremierAccount;
    }

    public void setIsPremierAccount(int isPremierAccount) {
        this.isPremierAccount = isPremierAccount;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getBrokerage() {
        return brokerage;
    }

    public void setBrokerage(String brokerage) {
        this.brokerage = brokerage;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public String getStick() {
        return stick;
    }

    public void setStick(String stick) {
        this.stick = stick;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public long getApHouseId() {
        return apHouseId;
    }

    public void setApHouseId(long apHouseId) {
        this.apHouseId = apHouseId;
    }
}
