/*
 * Serializable filter for the added-property list: float lat and lng, a long city id, district,
 * type, price and sort fields, and a page.
 */
package com.quavanor.app.fddmvp.request;

import java.io.Serializable;

public class MyStoreAddedPropertyRequest implements Serializable {
    public int agentId;
    public float lat;
    public float lng;
    public long cityId;
    public String cityName;
    public int districtId;
    public int projectType;
    public int flatType;
    public int totalPrice;
    public int orderBy;
    public PageInfo page;
}
