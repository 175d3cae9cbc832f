/*
 * Serializable recommendation result for one customer. It holds contact fields and intent summary
 * strings, a nested intention record in custInfoDto, and a list of best-matching houses. The two
 * static nested classes carry the intention filters and the match data for each house.
 */
package com.prinonia.agent.xf.entity.pojo.customer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecommendPropertyEntity  implements Serializable{

    public int custGender;
    public String custName;
    public String custMobile;
    public String intentFinishRate;
    public String purchaseIntent;
    public String latestHouseInfo;
    public String houseName;

    public CustomerIntentEntity custInfoDto;
    public List<MostMatchCustHouse> houseList;

    //意向信息
    public static class CustomerIntentEntity implements Serializable{
        public int agentId;
        public String custName;
        public String custMobile;
        public int custGender;
        public int priceMin;
        public int priceMax;
        public int cityId;
        public int areaMin;
        public int areaMax;
        /**
         * The three intent lists start empty rather than null, so a freshly built object can be
         * iterated without a null check.
         */
        public List<Integer> districtIdList = new ArrayList<>(); // 意向区域
        public List<Integer> typesList = new ArrayList<>();
        public List<Integer> roomsList = new ArrayList<>();
        public boolean wholeCity;
        public int isHideNumber;
    }

    //最匹配列表
    public static class MostMatchCustHouse implements Serializable{
        public int projectId;
        public String matchedIntent;
        public String houseLogo;
        public String houseName;
        public String district;
        /**
         * Match rate stored as an int, unlike intentFinishRate on the outer class, which is a
         * String.
         */
        public int matchRate;
        public int fullNumberReport;
    }

}
