/*
 * Carries one guide or report record as Gson deserializes it: agent and customer ids, status,
 * times and their display strings, remarks, contacts and the lists of houses involved, plus two
 * nested value types for new-house and rental-house entries. Two int constants name values for the
 * type field, but the class itself only stores and returns type and never checks it. Several JSON
 * keys differ from their field names, so renaming an annotated field keeps its key, while renaming
 * szRentHouseSimpleDTOList or any field of the nested classes changes the key Gson matches,
 * because those keys come from the field names.
 */
package com.prinonia.mobile.esfagent.entity;

import com.prinonia.agent.xf.entity.pojo.EsfGuideHouseVo;
import com.prinonia.agent.xf.entity.pojo.UserBaseInfoVo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EsfGuideAndReportVo extends BaseVo {
    /**
     * Values meant for the boxed type field; an absent type key leaves type null, which equals
     * neither constant, and unboxing that null into an int throws NullPointerException, so
     * null-check or compare with equals.
     */
    public static final int TYPE_ESF_GUIDE = 1;
    public static final int TYPE_XF_REPORT = 2;
    /**
     * timestamp is a boxed Long, so unlike the primitive long time fields it stays null when the
     * key is absent instead of defaulting to 0.
     */
    @SerializedName("timestamp")
    private Long timestamp;
    @SerializedName("agentId")
    private long agentId;
    /**
     * createTime and createTimeString both come from the payload; neither is derived from the
     * other here, so setting one through its setter does not update the other.
     */
    @SerializedName("createTime")
    private long createTime;
    @SerializedName("createTimeString")
    private String createTimeString;
    @SerializedName("customerId")
    private long customerId;
    /**
     * guideStatus (a string) and status (an int) are bound to different keys and nothing here
     * keeps them in agreement.
     */
    @SerializedName("guideStatus")
    private String guideStatus;
    @SerializedName("status")
    private int status;
    /**
     * guideTime, guideTimeString and guideTimeStringByStatus are three independent fields; the
     * strings are not formatted from guideTime in this class.
     */
    @SerializedName("guideTime")
    private long guideTime;
    @SerializedName("guideTimeString")
    private String guideTimeString;
    @SerializedName("guideTimeStringByStatus")
    private String guideTimeStringByStatus;
    @SerializedName("guideId")
    private long guideId;
    @SerializedName("houseCount")
    private int houseCount;
    /**
     * The JSON key guideEstate feeds guideHouseList, so the key and the field name differ, and the
     * getter and setter follow the field name.
     */
    @SerializedName("guideEstate")
    private List<EsfGuideHouseVo> guideHouseList;
    /**
     * New-house entries deserialize into the nested NewHouseSimpleVo; like the other lists, it
     * stays null rather than empty when its key is absent, so check for null before iterating.
     */
    @SerializedName("guideEstateNewHouse")
    private List<NewHouseSimpleVo> guideEstateNewHouse;
    /**
     * Node entries are whatever EsfNewHouseReportNodeVo reads from each array element; their order
     * is the order of the JSON array.
     */
    @SerializedName("nodes")
    private List<EsfNewHouseReportNodeVo> nodes;
    @SerializedName("remark")
    private String remark;
    /**
     * houseId is an int while nhHouseId is a nullable Long, so the two ids differ in range and in
     * how an absent key shows up (0 versus null).
     */
    @SerializedName("houseId")
    private int houseId;
    @SerializedName("houseName")
    private String houseName;
    @SerializedName("nhHouseId")
    private Long nhHouseId;
    /**
     * Manager name and mobile are plain strings stored as received, null when their keys are
     * absent.
     */
    @SerializedName("custManagerName")
    private String custManagerName;
    @SerializedName("custManagerMobile")
    private String custManagerMobile;
    @SerializedName("updateTime")
    private long updateTime;
    /**
     * The keys userBaseInfoDTO and custDetailDTO map to fields without the DTO suffix; their
     * accessors are named after the fields.
     */
    @SerializedName("userBaseInfoDTO")
    private UserBaseInfoVo userBaseInfo;
    /**
     * referalId, like apCustId below, is a boxed Long and reads null when the key is absent.
     */
    @SerializedName("referalId")
    private Long referalId;
    @SerializedName("custDetailDTO")
    private EsfCustomerDetailVo custDetailVo;
    @SerializedName("type")
    private Integer type;
    @SerializedName("apCustId")
    private Long apCustId;
    /**
     * isHideMobile is an int, not a boolean, so its getter is getIsHideMobile and callers decide
     * how its values are read.
     */
    @SerializedName("isHideMobile")
    private int isHideMobile;
    private List<ZfHouseSimpleVo> szRentHouseSimpleDTOList;
    public List<ZfHouseSimpleVo> getSzRentHouseSimpleDTOList() {
        return szRentHouseSimpleDTOList;
    }

    public void setSzRentHouseSimpleDTOList(List<ZfHouseSimpleVo> szRentHouseSimpleDTOList) {
        this.szRentHouseSimpleDTOList = szRentHouseSimpleDTOList;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public Long getApCustId() {
        return apCustId;
    }

    public void setApCustId(Long apCustId) {
        this.apCustId = apCustId;
    }

    public long getAgentId() {
        return agentId;
    }

    public void setAgentId(long agentId) {
        this.agentId = agentId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getCreateTimeString() {
        return createTimeString;
    }

    public void setCreateTimeString(String createTimeString) {
        this.createTimeString = createTimeString;
    }

    public long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }

    public long getGuideId() {
        return guideId;
    }

    public void setGuideId(long guideId) {
        this.guideId = guideId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getGuideStatus() {
        return guideStatus;
    }

    public void setGuideStatus(String guideStatus) {
        this.guideStatus = guideStatus;
    }

    public int getHouseCount() {
        return houseCount;
    }

    public void setHouseCount(int houseCount) {
        this.houseCount = houseCount;
    }

    public long getGuideTime() {
        return guideTime;
    }

    public void setGuideTime(long guideTime) {
        this.guideTime = guideTime;
    }

    public String getGuideTimeString() {
        return guideTimeString;
    }

    public void setGuideTimeString(String guideTimeString) {
        this.guideTimeString = guideTimeString;
    }

    public List<EsfGuideHouseVo> getGuideHouseList() {
        return guideHouseList;
    }

    public void setGuideHouseList(List<EsfGuideHouseVo> guideHouseList) {
        this.guideHouseList = guideHouseList;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getHouseId() {
        return houseId;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getCustManagerName() {
        return custManagerName;
    }

    public void setCustManagerName(String custManagerName) {
        this.custManagerName = custManagerName;
    }

    public String getCustManagerMobile() {
        return custManagerMobile;
    }

    public void setCustManagerMobile(String custManagerMobile) {
        this.custManagerMobile = custManagerMobile;
    }

    public List<EsfNewHouseReportNodeVo> getNodes() {
        return nodes;
    }

    public void setNodes(List<EsfNewHouseReportNodeVo> nodes) {
        this.nodes = nodes;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserBaseInfo(UserBaseInfoVo userBaseInfo) {
        this.userBaseInfo = userBaseInfo;
    }

    public UserBaseInfoVo getUserBaseInfo() {
        return userBaseInfo;
    }

    public List<NewHouseSimpleVo> getGuideEstateNewHouse() {
        return guideEstateNewHouse;
    }

    public void setGuideEstateNewHouse(List<NewHouseSimpleVo> guideEstateNewHouse) {
        this.guideEstateNewHouse = guideEstateNewHouse;
    }

    public Long getNhHouseId() {
        return nhHouseId;
    }

    public void setNhHouseId(Long nhHouseId) {
        this.nhHouseId = nhHouseId;
    }

    public Long getReferalId() {
        return referalId;
    }

    public void setReferalId(Long referalId) {
        this.referalId = referalId;
    }

    public EsfCustomerDetailVo getCustDetailVo() {
        return custDetailVo;
    }

    public void setCustDetailVo(EsfCustomerDetailVo custDetailVo) {
        this.custDetailVo = custDetailVo;
    }

    public String getGuideTimeStringByStatus() {
        return guideTimeStringByStatus;
    }

    public void setGuideTimeStringByStatus(String guideTimeStringByStatus) {
        this.guideTimeStringByStatus = guideTimeStringByStatus;
    }

    public int getIsHideMobile() {
        return isHideMobile;
    }

    public void setIsHideMobile(int isHideMobile) {
        this.isHideMobile = isHideMobile;
    }

    /**
     * Static nested class, so Gson can build it without an outer instance; none of its fields are
     * annotated, so each JSON key must match a Java field name, and every field is a reference
     * type that stays null when its key is absent.
     */
    public static class NewHouseSimpleVo extends BaseVo {
        private Long houseId;
        private String houseName;
        private Integer housePrice;
        private String coverImgUrl;
        private Integer districtId;
        private String districtName;
        private Integer sectionId;
        private String sectionName;
        /**
         * commission is text while commissionCnt is a separate Integer; neither is derived from
         * the other.
         */
        private String commission;
        private Integer commissionCnt;



        /**
         * Returns the boxed value as is; assigning it to an int when the key was absent throws
         * NullPointerException on unboxing.
         */
        public Integer getCommissionCnt() {
            return commissionCnt;
        }

        public void setCommissionCnt(Integer commissionCnt) {
            this.commissionCnt = commissionCnt;
        }

        public Long getHouseId() {
            return houseId;
        }

        public void setHouseId(Long houseId) {
            this.houseId = houseId;
        }

        public String getHouseName() {
            return houseName;
        }

        public void setHouseName(String houseName) {
            this.houseName = houseName;
        }

        /**
         * housePrice is an Integer here but a String in ZfHouseSimpleVo, so a price is a number in
         * one entry type and text in the other.
         */
        public Integer getHousePrice() {
            return housePrice;
        }

        public void setHousePrice(Integer housePrice) {
            this.housePrice = housePrice;
        }

        public String getCoverImgUrl() {
            return coverImgUrl;
        }

        public void setCoverImgUrl(String coverImgUrl) {
            this.coverImgUrl = coverImgUrl;
        }

        public Integer getDistrictId() {
            return districtId;
        }

        public void setDistrictId(Integer districtId) {
            this.districtId = districtId;
        }

        public String getDistrictName() {
            return districtName;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public Integer getSectionId() {
            return sectionId;
        }

        public void setSectionId(Integer sectionId) {
            this.sectionId = sectionId;
        }

        public String getSectionName() {
            return sectionName;
        }

        public void setSectionName(String sectionName) {
            this.sectionName = sectionName;
        }

        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }
    }

    /**
     * Rental-house entry; its first six fields are package-private and the rest private, which
     * makes no difference to Gson's reflective reads, but code in the same package can also assign
     * the package-private ones directly.
     */
    public static class ZfHouseSimpleVo extends  BaseVo{
        String houseName;
        long houseId;
        /**
         * housePrice is kept as text, so any arithmetic on it needs parsing by the caller, who
         * must also handle null.
         */
        String housePrice;
        String coverImgUrl;
        String contactPhone;


        String area;
        /**
         * houseType and inFloor are primitive ints that default to 0 when absent, while huxing and
         * rentMode stay null.
         */
        private int houseType;
        private String huxing;
        private int inFloor;
        private String rentMode;

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public String getCoverImgUrl() {
            return coverImgUrl;
        }

        public void setCoverImgUrl(String coverImgUrl) {
            this.coverImgUrl = coverImgUrl;
        }

        /**
         * houseId is a primitive long here, unlike the boxed Long in NewHouseSimpleVo, so a
         * missing id reads 0 rather than null.
         */
        public long getHouseId() {
            return houseId;
        }

        public void setHouseId(long houseId) {
            this.houseId = houseId;
        }

        public String getHouseName() {
            return houseName;
        }

        public void setHouseName(String houseName) {
            this.houseName = houseName;
        }

        public String getHousePrice() {
            return housePrice;
        }

        public void setHousePrice(String housePrice) {
            this.housePrice = housePrice;
        }

        public int getHouseType() {
            return houseType;
        }

        public void setHouseType(int houseType) {
            this.houseType = houseType;
        }

        public String getHuxing() {
            return huxing;
        }

        public void setHuxing(String huxing) {
            this.huxing = huxing;
        }

        public int getInFloor() {
            return inFloor;
        }

        public void setInFloor(int inFloor) {
            this.inFloor = inFloor;
        }

        public String getRentMode() {
            return rentMode;
        }

        public void setRentMode(String rentMode) {
            this.rentMode = rentMode;
        }
    }
}
