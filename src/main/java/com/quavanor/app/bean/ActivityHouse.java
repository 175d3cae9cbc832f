package com.quavanor.app.bean;

/**
 * A project in the hot / new project lists (/agents/activity/projects/...), parsed by Gson.
 * avgPrice is empty when the price is not set yet; commission is the best plan's text and
 * commissionCount the number of plans; isSupportAdvanceCommission is 1 when commission can be
 * paid in advance.
 */
public class ActivityHouse {
    private int projectId;
    private String houseName;
    private String houseImage;
    private String avgPrice;
    private String district;
    private String address;
    private String commission;
    private int commissionCount;
    private int isSupportAdvanceCommission;

    public int getProjectId() { return projectId; }
    public String getHouseName() { return houseName; }
    public String getHouseImage() { return houseImage; }
    public String getAvgPrice() { return avgPrice; }
    public String getDistrict() { return district; }
    public String getAddress() { return address; }
    public String getCommission() { return commission; }
    public int getCommissionCount() { return commissionCount; }
    public int getIsSupportAdvanceCommission() { return isSupportAdvanceCommission; }
}
