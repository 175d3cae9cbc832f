package com.quavanor.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so every element type in these lists must be Serializable too, or writing the
 * object throws NotSerializableException.
 */
public class RecommendCustomerRequest implements Serializable{

    /**
     * cityId : 0
     * custAge : 0
     * custFamilyStructure : 0
     * custGender : 0
     * custLevel : string
     * custMarriageStatus : 0  // 结婚与否 1-已婚 2-未婚
     * custMobile : string
     * custName : string
     * custRemark : string
     * wholeCity : true
     * districtIds : [0]
     * intentProjects : [0]
     * purchasePurposes : [0]
     * spes : [{"projectId":0,"projectName":"string","regionsName":"string"}]
     * types : [0]
     */

    public int cityId;
    public int custAge;
    public int custFamilyStructure;
    public int custGender;
    public String custLevel;
    public int custMarriageStatus;
    public String custMobile;
    public String custName;
    public String custRemark;
    public int isHideNumber; //是否隐藏电话号码 0-不隐藏 1-范多多全民营销隐藏
    public boolean wholeCity;
    /**
     * This list and the others below stay null until assigned.
     */
    public List<Integer> districtIds;
    /**
     * 意向楼盘Id
     */
    public List<Integer> intentProjects;

    public List<SmallHousePageListEntity> spes;// 小房源信息 没有就是空

    public List<Integer> purchasePurposes;


    public List<Integer> types;
    /**
     * 户型
     */
    public List<Integer> rooms;

    /**
     * 意向楼盘
     */
    public List<IntentProjectsEntity> intentProjectList;
    //价格
    public int custPriceMax;
    /**
     * Price and area bounds read 0 when not set.
     */
    public int custPriceMin;

    //面积
    public int areaMin;
    public int areaMax;

    //户型标签列表
    public List<HouseType> familyList;

    //婚姻状况列表
    public List<HouseType> marriageList;

    //购房目的标签列表
    public List<HouseType> purposeList;




}
