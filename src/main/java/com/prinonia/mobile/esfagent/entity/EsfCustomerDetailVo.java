/*
 * Holds one customer's full detail record as Gson maps it from JSON: identity and contact data,
 * intent level and house types, requirement ranges for area and price, floors, directions and
 * structure, follow and browse counters, and fields for grabbed (抢单) leads. Each field is bound to
 * a JSON key through @SerializedName, and a few Java names differ from their keys, such as
 * marriageStatus read from maritalStatus and houseMemberCount from population. The accessors only
 * read and write fields; getTags is the one method that derives a value, turning level,
 * needHouseTypes and custType into display labels. EsfCustomerProfileVo nests an instance of this
 * class and reads its id, name and mobile.
 */
package com.prinonia.mobile.esfagent.entity;

import com.prinonia.agent.xf.entity.pojo.house.CellVo;
import com.prinonia.mobile.esfagent.database.TableDistrict;
import com.prinonia.mobile.esfagent.utils.CollectionUtils;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Boxed fields stay null when their key is absent from the JSON, while the primitive ones
 * (decoration, robPoint, activeDataType, robCustSurplusTime, connectAfterRob) fall back to 0 or
 * false, so callers must null-check getters that return Integer, Long, Boolean or a list.
 */
public class EsfCustomerDetailVo extends BaseVo {
    /**
     * Customer id; getAllContractList in EsfCustomerProfileVo copies it into the id of the
     * customer's own, non-deletable contact entry.
     */
    @SerializedName("apCustId")
    private Long apCustId;
    /**
     * 线索来源（0.自维护线索,1-100 系统分单线索, 100.抢单线索）.
     */
    @SerializedName("source")
    private Integer source;
    /**
     * 意向等级 1: A级 2: B级 3: C级.
     */
    @SerializedName("level")
    private Integer level;
    /**
     * 意向类型（1.新房、2.二手房、3.租房、4.配套商铺）.
     */
    @SerializedName("needHouseTypes")
    private List<Integer> needHouseTypes;
    /**
     * 公司id.
     */
    @SerializedName("companyId")
    private Long companyId;
    /**
     * 客户类型.
     */
    @SerializedName("custType")
    private Integer custType;
    /**
     * 客户姓名.
     */
    @SerializedName("name")
    private String name;
    /**
     * 本地门店主键id.
     */
    @SerializedName("storeId")
    private Long storeId;
    /**
     * 创建时间.
     */
    @SerializedName("createTime")
    private Long createTime;
    /**
     * 电话(前端注意脱敏).
     */
    @SerializedName("mobile")
    private String mobile;
    /**
     * 性别(0-女, 1-男).
     */
    @SerializedName("gender")
    private Integer gender;
    /**
     * 备注.
     */
    @SerializedName("remark")
    private String remark;
    /**
     * 获客时间.
     */
    @SerializedName("getCustTime")
    private Long getCustTime;
    /**
     * Primitive int with no code table in this class; an absent key leaves 0, so 0 cannot be told
     * apart from a missing value.
     */
    @SerializedName("decoration")
    private int decoration;
    /**
     * 意向区域.
     */
    @SerializedName("intentionDistrictList")
    private List<String> intentionDistrictList;
    /**
     * 意向板块.
     */
    @SerializedName("intentionBlockList")
    private List<String> intentionBlockList;
    /**
     * 本地门店名称.
     */
    @SerializedName("storeName")
    private String storeName;
    /**
     * 是否带看(0 - 否，1 - 是).
     */
    @SerializedName("guideCount")
    private Integer guideCount;
    /**
     * 最近到店(时间戳).
     */
    @SerializedName("latestShare")
    private Long latestShare;
    /**
     * 浏览次数.
     */
    @SerializedName("browseConut")
    private Integer browseConut;
    /**
     * 客户照片.
     */
    @SerializedName("photo")
    private String photo;
    /**
     * 新增浏览（当月）.
     */
    @SerializedName("newBrowseCount")
    private Integer newBrowseCount;
    /**
     * 跟进总次数.
     */
    @SerializedName("followCount")
    private Integer followCount;
    /**
     * 新增跟进（当月）.
     */
    @SerializedName("newFollowCount")
    private Integer newFollowCount;
    /**
     * 客户是否有效, true = 有效， false = 无效, 表示是否可跟进.
     */
    @SerializedName("connectFlag")
    private Boolean connectFlag;
    /**
     * 员工是否绑定泛房源账号, true = 绑定，false = 没绑定.
     */
    @SerializedName("fddCust")
    private Boolean fddCust;
    /**
     * 抢单类型(1限时抢单 2披露抢单).
     */
    @SerializedName("robType")
    private Integer robType;
    /**
     * 浏览过期时间（客户保护剩余天数）.
     */
    @SerializedName("robSurplusTime")
    private Long robSurplusTime;
    /**
     * 图标描述.
     */
    @SerializedName("robDesc")
    private String robDesc;
    /**
     * 联系人.
     */
    @SerializedName("servAgent")
    private EsfCustomerBaseInfoVo servAgent;
    /**
     * 最后跟进时间.
     */
    @SerializedName("latestFollow")
    private Long latestFollow;
    /**
     * 姓氏首字母.
     */
    @SerializedName("sn")
    private String sn;
    /**
     * 跟进人职务.
     */
    @SerializedName("vocation")
    private Integer vocation;
    /**
     * 所属地区Id.
     */
    @SerializedName("cityId")
    private Long cityId;
    @SerializedName("imId")
    private String imId;
    /**
     * Boxed, so getUnconfirmed returns null when the key is absent, and unboxing that null into a
     * boolean throws NullPointerException.
     */
    @SerializedName("unconfirmed")
    private Boolean unconfirmed;
    @SerializedName("wechatId")
    private String wechatId;
    /**
     * 经纪人用户id（APP用户从原经纪人入口发出来的房源，需要传该用户id）.
     */
    @SerializedName("fddCustId")
    private Long fddCustId;
    /**
     * 购房目的.
     */
    @SerializedName("purpose")
    private Integer purpose;
    /**
     * Integer code whose meanings are not defined in this class; like the other boxed codes it is
     * null when the key is absent.
     */
    @SerializedName("paymentType")
    private Integer paymentType;
    /**
     * 户口 1有 2无.
     */
    @SerializedName("familyRegister")
    private Integer familyRegister;
    /**
     * 用途 1普通住宅 2别墅.
     */
    @SerializedName("usage")
    private Integer usage;
    /**
     * 户型.
     */
    @SerializedName("houseCount")
    private Integer houseCount;
    /**
     * 楼层（多选）.
     */
    @SerializedName("floors")
    private List<Integer> floors;
    /**
     * Each element is deserialized into an EsfHouseTypeVo, so this list holds structured objects
     * rather than integer codes as floors or structure do.
     */
    @SerializedName("houseTypes")
    private List<EsfHouseTypeVo> houseTypes;
    /**
     * 房屋结构.
     */
    @SerializedName("structure")
    private List<Integer> structure;
    /**
     * 朝向（多选）.
     * 1-东，2-南，3-西，4-北，5-东南，6-东北，7-西北，8-西南，9-朝阳，10-朝阴，11-朝南北
     */
    @SerializedName("directions")
    private List<Integer> directions;
    /**
     * 意向楼盘列表.
     */
    @SerializedName("loupanDtoList")
    private List<EsfProjectVo> loupanDtoList;
    /**
     * 用户对应的小区.
     */
    @SerializedName("guidance")
    private List<String> guidance;
    /**
     * 意向楼栋列表.
     */
    @SerializedName("cellDTOList")
    private List<CellVo> cellDTOList;
    /**
     * 面积.
     */
    @SerializedName("minArea")
    private Double minArea;
    /**
     * Upper bound paired with minArea; the two are stored independently and no ordering between
     * them is enforced here.
     */
    @SerializedName("maxArea")
    private Double maxArea;
    /**
     * 价格.
     */
    @SerializedName("minPrice")
    private Double minPrice;
    /**
     * Upper bound paired with minPrice, stored the same way as the area pair, with no unit
     * conversion in this class.
     */
    @SerializedName("maxPrice")
    private Double maxPrice;
    /**
     * 是否有电梯 1是 2否.
     */
    @SerializedName("elevator")
    private Integer elevator;
    /**
     * Elements are deserialized into TableDistrict, a type from the database package, rather than
     * into EsfDistrictBase.
     */
    @SerializedName("districtBaseList")
    private List<TableDistrict> districtBaseList;
    /**
     * 婚姻状况.
     */
    @SerializedName("maritalStatus")
    private Integer marriageStatus;
    /**
     * 家庭人口.
     */
    @SerializedName("population")
    private Integer houseMemberCount;
    /**
     * 其他需求.
     */
    @SerializedName("additionalNeed")
    private String additionalNeed;
    /**
     * 最优(高价池)抢单
     */
    @SerializedName("robPoint")
    private int robPoint;
    /**
     * 抢单类型，1-限时抢单，2-披露抢单，3-地图抢单
     * 只针对最优抢单，如果是非最优单则返回null
     */
    @SerializedName("activeDataType")
    private int activeDataType;
    /**
     * 抢单剩余时间（单位：秒）
     * 只针对最优抢单，如果不是最优单则返回0
     */
    @SerializedName("robCustSurplusTime")
    private long robCustSurplusTime;
    /**
     * 抢单开始时间
     * 只针对最优抢单，如果不是最优单则返回null
     */
    @SerializedName("robCustTime")
    private Long robCustTime;
    /**
     * 批次号(换批使用)
     * 非最优抢单返回null
     */
    @SerializedName("batchId")
    private String batchId;

    /**
     * Text form kept alongside robCustTime; setting either one leaves the other unchanged.
     */
    @SerializedName("robCustTimeStr")
    private String robCustTimeStr;
    /**
     * 维度标签
     */
    @SerializedName("houseDetectiveTags")
    private List<String> houseDetectiveTags;
    /**
     * 楼层
     */
    @SerializedName("houseDetectiveFloors")
    private List<String> houseDetectiveFloors;
    /**
     * 维度楼层
     */
    @SerializedName("houseDetectiveFloorTags")
    private List<String> houseDetectiveFloorTags;



    /**
     * 是否在24小时内完成首次电话联系
     */
    @SerializedName("connectAfterRob")
    private boolean connectAfterRob;

/**
 * 现居小区
 */
    @SerializedName("cellName")
    private String cellName;

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    /**
     * Boxed Long, so an absent start time is null, while robCustSurplusTime beside it is a
     * primitive that reads 0 when absent.
     */
    public Long getRobCustTime() {
        return robCustTime;
    }

    public void setRobCustTime(Long robCustTime) {
        this.robCustTime = robCustTime;
    }

    public Integer getBrowseConut() {
        return browseConut;
    }

    public void setBrowseConut(Integer browseConut) {
        this.browseConut = browseConut;
    }

    /**
     * consultCount is declared further down, after getCreateTime, and maps its own key
     * consultCount although its doc text matches browseConut.
     */
    public Integer getConsultCount() {
        return consultCount;
    }

    public void setConsultCount(Integer consultCount) {
        this.consultCount = consultCount;
    }

    public Integer getNewBrowseCount() {
        return newBrowseCount;
    }

    public void setNewBrowseCount(Integer newBrowseCount) {
        this.newBrowseCount = newBrowseCount;
    }

    public Integer getNewFollowCount() {
        return newFollowCount;
    }

    public void setNewFollowCount(Integer newFollowCount) {
        this.newFollowCount = newFollowCount;
    }

    /**
     * Integer here, while EsfCustomerProfileVo keeps a separate primitive guideCount under the
     * same key at its own level, so the two values can differ.
     */
    public Integer getGuideCount() {
        return guideCount;
    }

    public void setGuideCount(Integer guideCount) {
        this.guideCount = guideCount;
    }

    public Integer getFollowCount() {
        return followCount;
    }

    public void setFollowCount(Integer followCount) {
        this.followCount = followCount;
    }

    public String getAdditionalNeed() {
        return additionalNeed;
    }

    public void setAdditionalNeed(String additionalNeed) {
        this.additionalNeed = additionalNeed;
    }

    /**
     * Boxed Long, unlike the primitive robCustSurplusTime, so it is null rather than 0 when the
     * key is absent.
     */
    public Long getRobSurplusTime() {
        return robSurplusTime;
    }

    public void setRobSurplusTime(Long robSurplusTime) {
        this.robSurplusTime = robSurplusTime;
    }

    public String getRobDesc() {
        return robDesc;
    }

    public void setRobDesc(String robDesc) {
        this.robDesc = robDesc;
    }

    public Integer getRobType() {
        return robType;
    }

    public void setRobType(Integer robType) {
        this.robType = robType;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public Boolean getUnconfirmed() {
        return unconfirmed;
    }

    public void setUnconfirmed(Boolean unconfirmed) {
        this.unconfirmed = unconfirmed;
    }

    /**
     * May return null when the key is absent; unboxing that into a boolean throws
     * NullPointerException.
     */
    public Boolean getConnectFlag() {
        return connectFlag;
    }

    public void setConnectFlag(Boolean connectFlag) {
        this.connectFlag = connectFlag;
    }

    public String getImId() {
        return imId;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public Long getFddCustId() {
        return fddCustId;
    }

    public void setFddCustId(Long fddCustId) {
        this.fddCustId = fddCustId;
    }

    public Long getApCustId() {
        return apCustId;
    }

    public void setApCustId(Long apCustId) {
        this.apCustId = apCustId;
    }

    /**
     * Read by getTags, which compares it after unboxing and so requires a non-null value.
     */
    public Integer getCustType() {
        return custType;
    }

    public void setCustType(Integer custType) {
        this.custType = custType;
    }

    public Boolean getFddCust() {
        return fddCust;
    }

    public void setFddCust(Boolean fddCust) {
        this.fddCust = fddCust;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returned as stored; getAllContractList in EsfCustomerProfileVo copies it unchanged into the
     * customer's own contact entry.
     */
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * 由意向等级、意向类型和客户类型组成的标签，如 B级、新房、公客
     *
     * @return
     */
    public List<String> getTags() {

        // A fresh list is built on every call, so callers may modify it; it is empty when no code
        // matches.
        List<String> tags = new ArrayList<>();
        // getLevel() is unboxed for each comparison, so a null level throws NullPointerException;
        // values other than 1 to 3 add no level tag.
        if (this.getLevel() == 1) {
            tags.add("A级");
        } else if (this.getLevel() == 2) {
            tags.add("B级");
        } else if (this.getLevel() == 3) {
            tags.add("C级");
        }

        // Reads the stored list itself, not a copy.
        List<Integer> needHouseTypes = this.getNeedHouseTypes();
        // A null or empty list skips the type tags entirely.
        if (!CollectionUtils.isEmpty(needHouseTypes)) {
            // Tags follow the list's order and repeat when a code repeats, e.g. [2, 2] yields 二手房
            // twice.
            for (Integer typeInt : needHouseTypes) {
                // Each element is unboxed, so a null element throws; code 4 and any value outside
                // 1 to 3 add nothing.
                if (typeInt == 1) {
                    tags.add("新房");
                } else if (typeInt == 2) {
                    tags.add("二手房");
                } else if (typeInt == 3) {
                    tags.add("租房");
                }
            }
        }

        // custType is unboxed like level, so it must be non-null; codes other than 2 and 3 add no
        // tag.
        if (this.getCustType() == 2) {
            tags.add("公客");
        } else if (this.getCustType() == 3) {
            tags.add("私客");
        }

        // Example: level 2, needHouseTypes [1, 2] and custType 2 give [B级, 新房, 二手房, 公客]; level 3,
        // needHouseTypes null and custType 3 give [C级, 私客].
        return tags;
    }


    /**
     * Returns the boxed value; getTags requires it to be non-null.
     */
    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    /**
     * Returns the stored reference, so changes made through it are seen by getTags.
     */
    public List<Integer> getNeedHouseTypes() {
        return needHouseTypes;
    }

    public void setNeedHouseTypes(List<Integer> needHouseTypes) {
        this.needHouseTypes = needHouseTypes;
    }

    public List<Integer> getDirections() {
        return directions;
    }

    public void setDirections(List<Integer> directions) {
        this.directions = directions;
    }

    public Integer getElevator() {
        return elevator;
    }

    public void setElevator(Integer elevator) {
        this.elevator = elevator;
    }

    public Integer getPurpose() {
        return purpose;
    }

    public void setPurpose(Integer purpose) {
        this.purpose = purpose;
    }

    public Integer getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    public Integer getUsage() {
        return usage;
    }

    public void setUsage(Integer usage) {
        this.usage = usage;
    }

    public Integer getVocation() {
        return vocation;
    }

    public void setVocation(Integer vocation) {
        this.vocation = vocation;
    }

    public Integer getFamilyRegister() {
        return familyRegister;
    }

    public void setFamilyRegister(Integer familyRegister) {
        this.familyRegister = familyRegister;
    }

    public Integer getHouseCount() {
        return houseCount;
    }

    public void setHouseCount(Integer houseCount) {
        this.houseCount = houseCount;
    }

    public List<Integer> getStructure() {
        return structure;
    }

    public void setStructure(List<Integer> structure) {
        this.structure = structure;
    }

    public List<Integer> getFloors() {
        return floors;
    }

    public void setFloors(List<Integer> floors) {
        this.floors = floors;
    }

    public Long getCityId() {
        return cityId;
    }

    public void setCityId(Long cityId) {
        this.cityId = cityId;
    }

    /**
     * Returns null when no lower area bound was sent; no default is substituted.
     */
    public Double getMinArea() {
        return minArea;
    }

    public void setMinArea(Double minArea) {
        this.minArea = minArea;
    }

    public Double getMaxArea() {
        return maxArea;
    }

    public void setMaxArea(Double maxArea) {
        this.maxArea = maxArea;
    }

    public Double getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(Double minPrice) {
        this.minPrice = minPrice;
    }

    public Double getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(Double maxPrice) {
        this.maxPrice = maxPrice;
    }

    public EsfCustomerBaseInfoVo getServAgent() {
        return servAgent;
    }

    public void setServAgent(EsfCustomerBaseInfoVo servAgent) {
        this.servAgent = servAgent;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Long getLatestFollow() {
        return latestFollow;
    }

    public void setLatestFollow(Long latestFollow) {
        this.latestFollow = latestFollow;
    }

    public Long getLatestShare() {
        return latestShare;
    }

    public void setLatestShare(Long latestShare) {
        this.latestShare = latestShare;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    /**
     * 浏览次数.
     */
    @SerializedName("consultCount")
    private Integer consultCount;

    /**
     * Returns 0 when the key was absent from the JSON.
     */
    public int getDecoration() {
        return decoration;
    }

    public void setDecoration(int decoration) {
        this.decoration = decoration;
    }

    public List<String> getIntentionDistrictList() {
        return intentionDistrictList;
    }

    public void setIntentionDistrictList(List<String> intentionDistrictList) {
        this.intentionDistrictList = intentionDistrictList;
    }

    public List<String> getIntentionBlockList() {
        return intentionBlockList;
    }

    public void setIntentionBlockList(List<String> intentionBlockList) {
        this.intentionBlockList = intentionBlockList;
    }

    public List<TableDistrict> getDistrictBaseList() {
        return districtBaseList;
    }

    public void setDistrictBaseList(List<TableDistrict> districtBaseList) {
        this.districtBaseList = districtBaseList;
    }

    public List<EsfHouseTypeVo> getHouseTypes() {
        return houseTypes;
    }

    public void setHouseTypes(List<EsfHouseTypeVo> houseTypes) {
        this.houseTypes = houseTypes;
    }

    public List<CellVo> getCellDTOList() {
        return cellDTOList;
    }

    public void setCellDTOList(List<CellVo> cellDTOList) {
        this.cellDTOList = cellDTOList;
    }

    public List<EsfProjectVo> getLoupanDtoList() {
        return loupanDtoList;
    }

    public void setLoupanDtoList(List<EsfProjectVo> loupanDtoList) {
        this.loupanDtoList = loupanDtoList;
    }

    public Long getGetCustTime() {
        return getCustTime;
    }

    public void setGetCustTime(Long getCustTime) {
        this.getCustTime = getCustTime;
    }

    public Integer getSource() {
        return source;
    }

    public void setSource(Integer source) {
        this.source = source;
    }

    public String getWechatId() {
        return wechatId;
    }

    public void setWechatId(String wechatId) {
        this.wechatId = wechatId;
    }

    /**
     * Bound to the JSON key maritalStatus, not marriageStatus.
     */
    public Integer getMarriageStatus() {
        return marriageStatus;
    }

    public void setMarriageStatus(Integer marriageStatus) {
        this.marriageStatus = marriageStatus;
    }

    /**
     * Bound to the JSON key population.
     */
    public Integer getHouseMemberCount() {
        return houseMemberCount;
    }

    public void setHouseMemberCount(Integer houseMemberCount) {
        this.houseMemberCount = houseMemberCount;
    }

    public String getRobCustTimeStr() {
        return robCustTimeStr;
    }

    public void setRobCustTimeStr(String robCustTimeStr) {
        this.robCustTimeStr = robCustTimeStr;
    }

    public List<String> getHouseDetectiveTags() {
        return houseDetectiveTags;
    }

    public void setHouseDetectiveTags(List<String> houseDetectiveTags) {
        this.houseDetectiveTags = houseDetectiveTags;
    }

    public List<String> getHouseDetectiveFloors() {
        return houseDetectiveFloors;
    }

    public void setHouseDetectiveFloors(List<String> houseDetectiveFloors) {
        this.houseDetectiveFloors = houseDetectiveFloors;
    }

    public List<String> getHouseDetectiveFloorTags() {
        return houseDetectiveFloorTags;
    }

    public void setHouseDetectiveFloorTags(List<String> houseDetectiveFloorTags) {
        this.houseDetectiveFloorTags = houseDetectiveFloorTags;
    }

    /**
     * Primitive long, so an absent key reads as 0 rather than null.
     */
    public long getRobCustSurplusTime() {
        return robCustSurplusTime;
    }

    public void setRobCustSurplusTime(long robCustSurplusTime) {
        this.robCustSurplusTime = robCustSurplusTime;
    }

    public int getRobPoint() {
        return robPoint;
    }

    public void setRobPoint(int robPoint) {
        this.robPoint = robPoint;
    }

    /**
     * Primitive int; an absent key reads as 0, a value outside the listed types 1 to 3.
     */
    public int getActiveDataType() {
        return activeDataType;
    }

    public void setActiveDataType(int activeDataType) {
        this.activeDataType = activeDataType;
    }

    public String getCellName() {
        return cellName;
    }

    public void setCellName(String cellName) {
        this.cellName = cellName;
    }

    /**
     * Uses the is-prefix of a primitive boolean getter; false when the key was absent.
     */
    public boolean isConnectAfterRob() {
        return connectAfterRob;
    }

    public void setConnectAfterRob(boolean connectAfterRob) {
        this.connectAfterRob = connectAfterRob;
    }

    public List<String> getGuidance() {
        return guidance;
    }

    public void setGuidance(List<String> guidance) {
        this.guidance = guidance;
    }
}
