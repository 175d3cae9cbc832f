/*
 * Serializable detail of one customer for an agent: name, gender and phone, the projects the
 * customer is linked to, and the customer's wish, which holds price and room ranges, chosen
 * districts and house types, a whole-city flag, a recommendation count and a precision score.
 */
package com.quavanor.app.bean;

import java.io.Serializable;
import java.util.List;

public class CustomerPageDetailEntity implements Serializable{

    /**
     * 经纪人编号
     */
    public int agentId;
    /**
     * 客户名字
     */
    public String custName;
    /**
     * 客户性别
     */
    public int custGender;
    /**
     * 客户电话
     */
    public String custMobile;
    /**
     * One entry per linked project; each entry carries its own progress steps and action trace.
     */
    public List<CustomerProjectInfoEntity> custProjectInfoList;

    /**
     * 客户意向
     */

    public int custPriceMin;       //价格区间start
    public int custPriceMax;           //价格区间end
    public int custRoomMin;          //室数start
    public int custRoomMax;            //室数end
    public String districtName;        //客户所选区域描述
    public String typesDisplay;      //客户所选户型
    public List<Integer> districtIds;            //客户所选区域ID
    public List<HouseTypeEntity> houseTypeList;   //户型列表

    public boolean isWholeCity;        //是否全城
    public int recommendTotalNum;   //推荐总数

    /**
     * 精准度
     */
    public int potential;


}
