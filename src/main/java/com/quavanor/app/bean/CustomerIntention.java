/*
 * Holds a customer's contact details and purchase-intent criteria (city, price and area bounds,
 * district, type and room ids) as serializable fields. cloneNew builds a new instance from
 * selected fields and gives it separate copies of the types and rooms lists.
 */
package com.quavanor.app.bean;

import com.quavanor.app.utils.AppUtils;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CustomerIntention implements Serializable {
    public String custName;
    public String custMobile;
    public int agentId;
    public String custGender;
    public int cityId; //意向城市Id
    public int custPriceMin; //最低总价
    public int custPriceMax; //最高总价
    public boolean wholeCity; //意向区域
    /**
     * The three id lists start empty, not null, so a new instance can be filled without null
     * checks.
     */
    public List<Integer> districtIds = new ArrayList<>(); //区域IDs
    public List<Integer> types = new ArrayList<>(); //户型IDs
    public List<Integer> rooms = new ArrayList<>(); //居室IDs
    public int areaMin; //最小面积
    public int areaMax; //最大面积
    public int isHideNumber;
    public int isPlatformCust;

    public int saasCustId;

    /**
     * Fields not assigned below keep their initial values in the result. When copying either list
     * throws, both types and rooms revert to the source's lists, which the two objects then share.
     */
    public CustomerIntention cloneNew() {
        CustomerIntention result = new CustomerIntention();
        result.agentId = this.agentId;
        result.custName = this.custName;
        result.custMobile = this.custMobile;
        result.custGender = this.custGender;
        result.cityId = this.cityId;
        result.custPriceMin = this.custPriceMin;
        result.custPriceMax = this.custPriceMax;
        result.wholeCity = this.wholeCity;
        result.areaMax = this.areaMax;
        result.agentId = this.agentId;
        result.isHideNumber = this.isHideNumber;
        result.isPlatformCust = this.isPlatformCust;
        result.saasCustId = this.saasCustId;
        try {
            result.types = (List<Integer>) AppUtils.deepCopy(this.types);
            result.rooms = (List<Integer>) AppUtils.deepCopy(this.rooms);
        } catch (IOException e) {
            e.printStackTrace();
            result.types = this.types;
            result.rooms = this.rooms;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            result.types = this.types;
            result.rooms = this.rooms;
        }
        return result;
    }
}
