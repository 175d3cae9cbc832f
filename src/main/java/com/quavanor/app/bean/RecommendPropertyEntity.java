/*
 * Holds the response for a viewing booking: customer name, mobile and gender, a nested intent
 * record with price, area, district, type and room filters, and a list of matched houses with
 * match rates. The nested classes are static, so each can be built without an outer instance. All
 * three types implement Serializable, so the whole object can be serialized together with its
 * nested records.
 */
package com.quavanor.app.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 预约看房返回数据
 */
public class RecommendPropertyEntity implements Serializable{


    /**
     * custGender : 1
     * custInfoDto : {"agentId":41996,"areaMax":0,"areaMin":0,"cityId":1,"custGender":1,"districtIdList":[1],"isHideNumber":0,"priceMax":0,"priceMin":0,"roomsList":[1,2],"typesList":[1],"wholeCity":false}
     * houseList : [{"district":"福田区","matchRate":100,"projectId":1003236}]
     * intentFinishRate : title
     */

    public int custGender;
    /**
     * Customer intent filters, read from the nested CustomerIntentEntity.
     */
    public CustomerIntentEntity custInfoDto;
    public String custMobile;
    public String custName;
    public String intentFinishRate;
    public List<MostMatchCustHouse> houseList;
    //初始化标题
    public String purchaseIntent;
    public String houseName;
    /** 意向楼盘 */
    public String latestHouseInfo;

    /**
     * Customer intent record with min and max bounds for area and price and id lists for
     * districts, types and rooms.
     */
    public static class CustomerIntentEntity implements Serializable {
        /**
         * agentId : 41996
         * areaMax : 0
         * areaMin : 0
         * cityId : 1
         * custGender : 1
         * districtIdList : [1]
         * isHideNumber : 0
         * priceMax : 0
         * priceMin : 0
         * roomsList : [1,2]
         * typesList : [1]
         * wholeCity : false
         */

        public int agentId;
        public int areaMax;
        public int areaMin;
        public int cityId;
        public int custGender;
        public String custMobile;
        public String custName;
        public int isHideNumber;
        public int priceMax;
        public int priceMin;
        public boolean wholeCity;
        /**
         * These three lists start empty rather than null when an instance is constructed, so code
         * can add to them without a null check.
         */
        public List<Integer> districtIdList = new ArrayList<>();
        public List<Integer> typesList = new ArrayList<>();
        public List<Integer> roomsList = new ArrayList<>();
    }

    /**
     * One matched house with its district, name, logo, match rate, matched intent text and project
     * id.
     */
    public static class MostMatchCustHouse implements Serializable {
        /**
         * district : 福田区
         * matchRate : 100
         * projectId : 1003236
         */
        public String district;
        public String houseLogo;
        public String houseName;
        /**
         * Match rate as an int, with 100 in the sample above.
         */
        public int matchRate;
        public String matchedIntent;
        public int projectId;
        public int fullNumberReport;
    }
}
