/*
 * Carries a house recommendation payload whose JSON keys are snake_case: a source string, a type
 * code, a reason and a list of HouseCardInfo cards. @SerializedName maps keys such as house_list
 * and recommend_reason onto camelCase fields, and the nested card class exposes public fields read
 * directly with no accessors.
 */
package com.prinonia.mobile.esfagent.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class IMRecommendHouse extends BaseVo {
    @SerializedName("from")
    private String from;

    /**
     * The list is null, not empty, when house_list is absent, so check it before iterating.
     */
    @SerializedName("house_list")
    private List<HouseCardInfo> houseList;

    /**
     * The type is a primitive int, so an absent type reads as 0.
     */
    @SerializedName("type")
    private int type;

    @SerializedName("recommend_reason")
    private String recommendReason;

    public String getRecommendReason() {
        return recommendReason;
    }

    public void setRecommendReason(String recommendReason) {
        this.recommendReason = recommendReason;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public List<HouseCardInfo> getHouseList() {
        return houseList;
    }

    public void setHouseList(List<HouseCardInfo> houseList) {
        this.houseList = houseList;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The class is static, so a card exists without an enclosing IMRecommendHouse. It is
     * Serializable, and every field is a String or a primitive, all of which Java serialization
     * handles.
     */
    public static class HouseCardInfo implements Serializable{
        @SerializedName("block")
        public String block;

        @SerializedName("houseArea")
        public String houseArea;

        @SerializedName("houseRoom")
        public String houseRoom;

        /**
         * Flags come in two forms here: is_hold is an int while verified is a boolean, so is_hold
         * is tested by comparing numbers.
         */
        @SerializedName("is_hold")
        public int is_hold;

        @SerializedName("name")
        public String name; //小区名；

        @SerializedName("longtitude")
        public String longtitude;

        @SerializedName("latitude")
        public String latitude;

        @SerializedName("bathroom")
        public String bathroom;

        @SerializedName("area")
        public String area;

        @SerializedName("fqd_redirect_url")
        public String fqdRedirectUrl;

        @SerializedName("cell_id")
        public int cellId;

        /**
         * price, area and total_price are held as text, so callers parse them before any
         * arithmetic, and a missing key leaves null.
         */
        @SerializedName("price")
        public String price;

        @SerializedName("redirect_url")
        public String redirectUrl;

        @SerializedName("room")
        public int room;

        @SerializedName("house_type_id")
        public long houseTypeId;


        @SerializedName("id")
        public long id;

        @SerializedName("verified")
        public boolean verified; //是否实勘


        @SerializedName("flat")
        public String flat;

        @SerializedName("district")
        public String district;

        @SerializedName("total_price")
        public String totalPrice;

        @SerializedName("house_image")
        public String houseImage; //图片

        @SerializedName("owner_id")
        public long ownerId;

        @SerializedName("living_room")
        public int livingRoom;

        @SerializedName("kitchen")
        public int kitchen;

        @SerializedName("city_id")
        public int cityId;

    }
}
