/*
 * A Gson-mapped agent record in which each field takes the JSON key named in its SerializedName
 * annotation. Absent keys leave primitive fields at 0 and object fields at null. Two keys carry an
 * identifier: agent_id goes into the nullable id and id goes into tempId, and getId merges them
 * into one value. Gson writes fields directly and skips setters, so for parsed data the merge in
 * getId applies, while setTempId updates both fields only when called by hand. The other accessors
 * are plain getters and setters, except the boxed agent-level pair.
 */
package com.prinonia.mobile.esfagent.square.entity;

import com.prinonia.mobile.esfagent.entity.BaseVo;
import com.google.gson.annotations.SerializedName;

public class SquareAgentEntity extends BaseVo {

    /**
     * 经纪人ID
     */
    @SerializedName("agent_id")
    private Long id;

    /**
     * Filled from the JSON key id, separate from agent_id. getId reads it as the fallback
     * identifier.
     */
    @SerializedName("id")
    private long tempId;

    /**
     * These accessors sit above their field. Declaration order has no effect on how Gson maps it.
     */
    public int getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    /**
     * 收藏数
     */
    @SerializedName("collect_count")
    private int collectCount;

    /**
     * 收藏状态
     */
    @SerializedName("collect_status")
    private int collectStatus;

    @SerializedName("district_name")
    private String districtName;

    @SerializedName("section_name")
    private String sectionName;

    @SerializedName("has_comment")
    private int hasComment;

    @SerializedName("content")
    private String content;

    @SerializedName("source_name")
    private String sourceName;

    /**
     * This key is camelCase while the others are snake_case. Gson matches keys exactly, so the
     * spelling must stay as written.
     */
    @SerializedName("workYears")
    private int workYears;

    @SerializedName("brokerage")
    private String brokerage;

    @SerializedName("men_dian_name")
    private String menDianName;

    @SerializedName("photo")
    private String photo;

    /**
     * Parsed as a double, so a fractional level is kept. A missing key gives 0.0.
     */
    @SerializedName("specific_level")
    private double specificLevel;

    @SerializedName("cell_count")
    private int cellCount;

    @SerializedName("comment_count")
    private int commentCount;

    @SerializedName("type")
    private int type;

    @SerializedName("consult_count")
    private int consultCount;

    @SerializedName("create_time")
    private String createTime;

    @SerializedName("comment")
    private String comment;

    @SerializedName("house_price")
    private String housePrice;

    @SerializedName("fee_rate")
    private String feerate;

    @SerializedName("fee")
    private String fee;

    /**
     * A boxed Long, so a missing cell_id stays null instead of 0. Callers that unbox it must check
     * for null first.
     */
    @SerializedName("cell_id")
    private Long cellId;

    public int getCollectStatus() {
        return collectStatus;
    }

    public void setCollectStatus(int collectStatus) {
        this.collectStatus = collectStatus;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public int getHasComment() {
        return hasComment;
    }

    public void setHasComment(int hasComment) {
        this.hasComment = hasComment;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }


    public int getWorkYears() {
        return workYears;
    }

    public void setWorkYears(int workYears) {
        this.workYears = workYears;
    }

    public String getBrokerage() {
        return brokerage;
    }

    public void setBrokerage(String brokerage) {
        this.brokerage = brokerage;
    }

    public String getMenDianName() {
        return menDianName;
    }

    public void setMenDianName(String menDianName) {
        this.menDianName = menDianName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public double getSpecificLevel() {
        return specificLevel;
    }

    public void setSpecificLevel(double specificLevel) {
        this.specificLevel = specificLevel;
    }

    public int getCellCount() {
        return cellCount;
    }

    public void setCellCount(int cellCount) {
        this.cellCount = cellCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTempId() {
        return tempId;
    }

    /**
     * Also copies the value into id, so getId then returns it directly. If the value is 0, id
     * becomes 0 and getId falls back to tempId, which is still 0.
     */
    public void setTempId(long tempId) {
        this.tempId = tempId;
        setId(tempId);
    }

    public int getConsultCount() {
        return consultCount;
    }

    public void setConsultCount(int consultCount) {
        this.consultCount = consultCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getHousePrice() {
        return housePrice;
    }

    public void setHousePrice(String housePrice) {
        this.housePrice = housePrice;
    }

    public String getFeerate() {
        return feerate;
    }

    public void setFeerate(String feerate) {
        this.feerate = feerate;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public Long getCellId() {
        return cellId;
    }

    public void setCellId(Long cellId) {
        this.cellId = cellId;
    }

    /**
     * Read from agent_name, not from a key called name.
     */
    @SerializedName("agent_name")
    private String name;


    @SerializedName("avatar")
    private String avatar;


    @SerializedName("company_name")
    private String companyName;


    @SerializedName("store_name")
    private String storeName;

    /**
     * 房源数量
     */
    @SerializedName("house_count")
    private int houseCount;

    /**
     * 二手房数量
     */
    @SerializedName("esf_house_count")
    private int esfHouseCount;

    /**
     * 新房数量
     */
    @SerializedName("nh_house_count")
    private int nhHouseCount;


    /**
     * Package-private rather than private, so code in this package can reach it without the
     * accessors.
     */
    @SerializedName("introduction")
    String introduction;

    /**
     * 经纪人等级
     */
    @SerializedName("agent_level")
    private int agentLevel;

    /**
     * 信用
     */
    @SerializedName("credit_rating")
    private int creditRating;


    @SerializedName("mobile")
    private String mobile;

    @SerializedName("guide_number")
    private String guideNumber;

    @SerializedName("employ_status")
    private int employStatus;

    // agent_id 缺失或为 0 时回退到 id
    public Long getId() {
        // Zero counts as missing. With agent_id 0 and id 57 the result is 57, and with agent_id 12
        // the result is 12 whatever id holds. The null check comes first so the comparison never
        // unboxes null.
        if (id != null && id != 0L) {
            return id;
        }
        // tempId is autoboxed here, so the result is never null.
        return tempId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public int getHouseCount() {
        return houseCount;
    }

    public void setHouseCount(int houseCount) {
        this.houseCount = houseCount;
    }

    public int getEsfHouseCount() {
        return esfHouseCount;
    }

    public void setEsfHouseCount(int esfHouseCount) {
        this.esfHouseCount = esfHouseCount;
    }

    public int getNhHouseCount() {
        return nhHouseCount;
    }

    public void setNhHouseCount(int nhHouseCount) {
        this.nhHouseCount = nhHouseCount;
    }


    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    /**
     * Boxes the primitive field, so the result is never null. When agent_level was absent it is 0.
     */
    public Integer getAgentLevel() {
        return agentLevel;
    }

    /**
     * Unboxes on assignment, so passing null throws a NullPointerException. A plain int argument
     * picks the int overload below.
     */
    public void setAgentLevel(Integer agentLevel) {
        this.agentLevel = agentLevel;
    }

    public void setAgentLevel(int agentLevel) {
        this.agentLevel = agentLevel;
    }

    public int getCreditRating() {
        return creditRating;
    }

    public void setCreditRating(int creditRating) {
        this.creditRating = creditRating;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getGuideNumber() {
        return guideNumber;
    }

    public void setGuideNumber(String guideNumber) {
        this.guideNumber = guideNumber;
    }

    public int getEmployStatus() {
        return employStatus;
    }

    public void setEmployStatus(int employStatus) {
        this.employStatus = employStatus;
    }
}
