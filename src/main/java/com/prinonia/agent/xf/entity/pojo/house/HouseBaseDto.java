/*
 * Serializable summary of one house project, read and written directly through public fields with
 * no methods. It covers identity, price and commission text, map coordinates kept as strings,
 * location ids with their names, sort keys, status flags and tags.
 */
package com.prinonia.agent.xf.entity.pojo.house;

import java.io.Serializable;
import java.util.List;

public class HouseBaseDto implements Serializable {
    public int projectId;
    public String projectName;
    public String photo;
    public String area;
    public String flat;
    public String topic;
    public String price;
    public String startTime;
    public String endTime;
    public String commission;
    public String allArea;
    public String allFlat;
    public String houseMapLng;
    public String houseMapLat;
    public int followSort;
    public int reportSort;
    public int sortValue;
    public int cityId;
    public String city;
    public int districtId;
    public String district;
    public int sectionId;
    public String section;
    public String addr;
    /**
     * These flags start false, so a source that omits them reads as not hot, not new and not
     * followed.
     */
    public boolean isHot = false;
    public boolean isNew = false;
    public boolean isFollow = false;
    public int isReadTopic;
    public List<TagDto> houseTagList;
    public boolean isWatched;
    public boolean isOtherCity = false;
    public boolean isRecommend = false;
    public String distance;
    public String allPropertyType;
    public String promotionCityIds;
    public int commissionCnt;
    public int saleCount;
    //是否占用免展号
    public int hideNumber;
    //超值专访标记
    public boolean superGuide = false;
    /**
     * 成交上报
     */
    public boolean isReport = false;
    /**
     * 0 表示普通房源，1表示为推荐房源
     */
    public int recommendType = 0;

    //是否成为落图提示
    public int fullNumberReport;

    /**
     * 是否存在预约佣
     */
    public boolean existPreCommission = false;

    public String cmmssFactoringDiscount;
    /**
     * These three strings start as empty text rather than null, so they can be shown as they are
     * until something assigns them.
     */
    public String corePoint = "";
    public boolean cmmssFactoringTag = false;
    public String projectManagerName = "";
    public String projectManagerImg = "";

    /**
     * Tag entry held in houseTagList: a numeric id and its display name.
     */
    public static class TagDto implements Serializable{
        public int id;
        public String name;
    }
}
