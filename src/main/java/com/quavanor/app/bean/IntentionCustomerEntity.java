package com.quavanor.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One intention customer of a project, as the intention-customer card screen lists them (parsed
 * from JSON by Gson). custGender: -1 unknown, 0 female, 1 male. The buying needs (city, price,
 * area, districts, house types, rooms) are copied into the report when the agent reports the customer.
 */
public class IntentionCustomerEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private String custName;
    private String custMobile;
    private int custGender = -1;
    private int isHideNumber;
    private String matchingRate;
    private String purchaseIntent;
    private String intentionRate;
    private String latestAction;
    private String latestActionTime;
    private int cityId;
    private int priceMin;
    private int priceMax;
    private int areaMin;
    private int areaMax;
    private boolean wholeCity;
    public List<Integer> districtIdList;
    private List<Integer> houseTypeList;
    private List<Integer> roomsList;

    public String getCustName() { return custName; }
    public String getCustMobile() { return custMobile; }
    public int getCustGender() { return custGender; }
    public int getIsHideNumber() { return isHideNumber; }
    public String getMatchingRate() { return matchingRate; }
    public String getPurchaseIntent() { return purchaseIntent; }
    public String getIntentionRate() { return intentionRate; }
    public String getLatestAction() { return latestAction; }
    public String getLatestActionTime() { return latestActionTime; }
    public int getCityId() { return cityId; }
    public int getPriceMin() { return priceMin; }
    public int getPriceMax() { return priceMax; }
    public int getAreaMin() { return areaMin; }
    public int getAreaMax() { return areaMax; }
    public boolean isWholeCity() { return wholeCity; }
    public List<Integer> getHouseTypeList() { return houseTypeList; }
    public List<Integer> getRoomsList() { return roomsList; }
}
