/*
 * Main customer record: identity and contact, buying intent (city, districts, price and area
 * ranges, house types, rooms), protection and guide data, and per-project report status with step
 * bars. getBarStatus looks up one step by its index field. There are two copy paths: cloneNew
 * builds a partial copy of the basic and intent fields with deep-copied type and room lists, while
 * clone makes a shallow copy of every field. Both the entity and the nested CustomerInfoEntity in
 * custIntention are Serializable.
 */
package com.prinonia.agent.xf.entity.pojo.customer;

import com.prinonia.agent.xf.entity.pojo.HouseRoomType;
import com.prinonia.agent.xf.entity.utils.AppDataUtils;
import com.quavanor.app.bean.BrokerEntity;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CustomerInfoEntity implements Serializable, Cloneable {
    private static final long serialVersionUID = 100L;
    private static final String TAG = "CustomerInfoEntity";
    public String custLevel;
    public String custManagerName;
    public String custManagerMobile;
    public int cityId;
    public String districtName;
    public int fddCustId;
    public List<Integer> districtIds;
    public int custPriceMin;
    public int custPriceMax;
    public String customerBuyIntention;
    public List<Integer> types;
    public List<Integer> rooms;
    public List<HouseRoomType> houseRoomTypes;
    public List<HouseType> houseTypes;
    public boolean wholeCity;
    public int areaMin;
    public int areaMax;
    public int agentId;
    public int isHideNumber;
    /**
     * Starts at -1, not 0 like the other int fields, so an unset gender differs from a gender
     * coded 0.
     */
    public int custGender = -1;
    public int isPlatformCust;
    public int sortValue;
    public int from;
    public int custFrom; // 1=调线上, 2=调线下, 3=建联失败

    public int isPotential;

    public int projectId;
    public String projectName;
    public List<BarStatus> barStatusList;
    public String custName;
    public String custMobile;
    public int custAge;
    public int custStatus;
    public int custType;
    public int custMarriageStatus;
    public int custFamilyStructure;
    /**
     * Nested instance of this same class; cloneNew leaves it null in the copy, and clone shares
     * the same reference.
     */
    public CustomerInfoEntity custIntention;
    @Deprecated
    public List<RecommendProgressEntity> recommendProgress;
    public List<BrokerEntity> brokerDtoList;
    public String expectGuideTime;
    public int alterBeforeGuide;//1：81天保护, 2:19天保护
    public List<CustomerActionTraceEntity> custActionTraceList;
    public String custRemark;
    public int devlopConfirmStatus;
    public String followRemark; //跟进记录
    public List<RecordProjectEntity> recordProjectList;
    public List<Integer> projectIds;//项目ids
    public int supportHiddenreferral;//是否支持邀约
    public int supportHiddenguidesee;//是否支持带看
    public boolean isSupportScan;
    public int saasCustId;
    public int protectDays;
    public int projectCooepationType;
    public List<CityAreaVo> cityAreaVos; //房源搜索区域
    public List<Integer> occasionIdList;
    public boolean projectIsValid;//报备项目的合法性

    /**
     * 多个项目推荐客户信息
     */
    public List<CustProjectInfoListEntity> custProjectInfoList = new ArrayList<CustProjectInfoListEntity>();

    public String customerLevel;

    /**
     * 预计成交报告状态
     */
    public int fullNumberReport;

    public List<String> mobiles;
    public List<Integer> reportIdList;

    public CustomerInfoEntity() {
    }

    /**
     * Sets only the name and mobile; every other field keeps its default, including custGender at
     * -1 and the empty custProjectInfoList.
     */
    public CustomerInfoEntity(String name, String mobile) {
        this.custName = name;
        this.custMobile = mobile;
    }

    /**
     * Scans barStatusList for the first bar whose index field equals index. It returns null if the
     * list is null, if the list is shorter than index, or if nothing matches. Because the size
     * check compares against the index value, 2 bars with index 2 are still searched, but index 3
     * returns null at once.
     */
    public BarStatus getBarStatus(int index) {

        if(barStatusList == null){
            return null;
        }

        if (barStatusList.size() < index) {
            return null;
        }

        for (BarStatus status : barStatusList) {
            if (status.index == index) {
                return status;
            }
        }
        return null;
    }

    /**
     * Copies only the identity, gender, city, price, area and flag fields listed below, plus deep
     * copies of types and rooms. Every other field, such as districtIds, houseTypes, projects and
     * bar status, keeps its default in the new object.
     */
    public CustomerInfoEntity cloneNew() {
        CustomerInfoEntity customerInfoEntity = new CustomerInfoEntity();
        customerInfoEntity.agentId = this.agentId;
        customerInfoEntity.custName = this.custName;
        customerInfoEntity.custMobile = this.custMobile;
        customerInfoEntity.custGender = this.custGender;
        customerInfoEntity.cityId = this.cityId;
        customerInfoEntity.custPriceMin = this.custPriceMin;
        customerInfoEntity.custPriceMax = this.custPriceMax;
        customerInfoEntity.wholeCity = this.wholeCity;
        customerInfoEntity.areaMax = this.areaMax;
        customerInfoEntity.areaMin = this.areaMin;
        customerInfoEntity.isHideNumber = this.isHideNumber;
        customerInfoEntity.isPlatformCust = this.isPlatformCust;
        customerInfoEntity.saasCustId = this.saasCustId;

        // The deepClone result is cast to List<Integer>. If it throws, the copy falls back to
        // sharing this entity's own lists, so later changes to them show in both objects.
        try {
            customerInfoEntity.types = (List<Integer>)AppDataUtils.deepClone(types);
            customerInfoEntity.rooms = (List<Integer>)AppDataUtils.deepClone(rooms);
        } catch (IOException e) {
            e.printStackTrace();
            customerInfoEntity.types = this.types;
            customerInfoEntity.rooms = this.rooms;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            customerInfoEntity.types = this.types;
            customerInfoEntity.rooms = this.rooms;
        }

        return customerInfoEntity;
    }

    @Override
    protected Object clone() {
        CustomerInfoEntity object = null;
        try {
            object = (CustomerInfoEntity) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return object;
    }

}
