/*
 * Holds one customer record as public, serializable fields: contact details, status codes,
 * purchase intent such as price, area, city and room ranges, linked brokers, projects and traces,
 * and a nested intention record. getBarStatus finds a progress entry in barStatusList by its index
 * field. clone gives a shallow copy that shares every list and nested object with the source.
 * cloneNew instead builds a fresh object that carries only the intent-related fields and gets its
 * own copies of types and rooms.
 */
package com.quavanor.app.bean;

import android.util.Log;

import com.quavanor.app.utils.AppUtils;
import com.quavanor.app.utils.LogUtils;
import com.quavanor.app.vo.CityAreaVo;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CustomerInfoEntity implements Serializable, Cloneable {

    private static final String TAG = CustomerInfoEntity.class.getSimpleName();
    /**
     * Fixed serialization version; changing it makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 100L;

    public CustomerInfoEntity(){

    }

    public CustomerInfoEntity(String custName, String custMobile){
        this.custName = custName;
        this.custMobile = custMobile;
    }
    public int agentId;
    public String custName;
    public String custMobile;
    public int custAge;
    public int custFrom;
    public int custStatus;
    public int custMarriageStatus;
    public int custFamilyStructure;
    public int custType;
    public List<BrokerEntity> brokerDtoList;
    public String custRemark;
    public int devlopConfirmStatus;
    public List<Integer> occasionIdList;


    //-------VISTOR 包含的字段 end--------//

    public int isPotential;
    public String custManagerMobile;
    public String custManagerName;
    public List<BarStatus> barStatusList;
    
    public int isPlatformCust;
    public int saasCustId;

    /**
     * Returns the first entry whose index field equals the argument, or null when the list is null
     * or nothing matches. The scan runs only when the list size is at least the argument, so with
     * three entries a call for index 5 returns null without looking.
     */
    public BarStatus getBarStatus(int index) {
        if (this.barStatusList == null)
            return null;
        if (this.barStatusList.size() >= index) {
            for (BarStatus barStatus : barStatusList) {
                if (barStatus.index == index) {
                    return barStatus;
                }
            }
        }
        return null;
    }

    public int from;
    public int fddCustId;

    public String followRemark;
    public int fullNumberReport;
    public String customerLevel;
    public int isHideNumber;

    @Override
    protected Object clone() {
        Object object = null;
        try {
            object = super.clone();
        } catch (CloneNotSupportedException e) {
            LogUtils.d(TAG, Log.getStackTraceString(e));
        }
        return object;
    }

    /**
     * Copies only the identity and intent fields assigned below. Every other field keeps its
     * default, so custProjectInfoList is a new empty list and custIntention is null.
     */
    public CustomerInfoEntity cloneNew() {
        CustomerInfoEntity result = new CustomerInfoEntity();
        result.agentId = this.agentId;
        result.custName = this.custName;
        result.custMobile = this.custMobile;
        result.custGender = this.custGender;
        result.cityId = this.cityId;
        result.custPriceMin = this.custPriceMin;
        result.custPriceMax = this.custPriceMax;
        result.wholeCity = this.wholeCity;
        result.areaMax = this.areaMax;
        result.areaMin = this.areaMin;
        result.isHideNumber = this.isHideNumber;
        result.isPlatformCust = this.isPlatformCust;
        result.saasCustId = this.saasCustId;
        // types and rooms get independent copies, so editing the result leaves the source lists
        // untouched. If either copy throws, both fields fall back to the source's own lists, which
        // the two objects then share.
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

    /**
     * Starts at -1 rather than 0, and cloneNew carries it over unchanged.
     */
    public int custGender = -1;
    public String custLevel;
    public int projectId;
    public List<CustProjectInfoListEntity> custProjectInfoList = new ArrayList<>();
    public List<CustomerActionTraceEntity> custActionTraceList;
    public boolean projectIsValid;
    public int custPriceMin;
    public int custPriceMax;
    public int areaMin;
    public int areaMax;
    public List<Integer> types;
    public List<Integer> rooms;
    public int protectDays;
    public boolean wholeCity;
    public List<Integer> projectIds;
    public int cityId;   //意向城市Id
    public List<CityAreaVo> cityAreaVos;   //意向区域
    public List<HouseRoomType> houseRoomTypes;
    public List<HouseType> houseTypes;
    public List<Integer> districtIds;
    public List<String> mobiles;
    public String customerBuyIntention;//购房意向 如首次购房
    public String districtName;
    public String projectName;

    public boolean isSupportScan;//是否支持发送扫码信息
    public String expectGuideTime;//预估接待时间 例如'期望今天的接待时间'


    public List<Integer> reportIdList;
    public List<RecordProjectEntity> recordProjectList;
    public CustomerInfoEntity custIntention;//意向信息

    @Deprecated
    public List<RecommendProgressEntity> recommendProgress;//推荐进度集合


    public int projectCooepationType;
    public int sortValue;
}
