/*
 * Holds one house listing as Gson reads it from JSON: each field is bound to its JSON key by
 * @SerializedName, and Gson fills the fields directly rather than through the setters. Most status
 * values are int codes whose meanings are given in the field docs. The getters and setters only
 * read and write fields, with no checks, conversion or copying. Because the status fields are
 * primitives, a key missing from the JSON leaves them at 0, and for several of them 0 is itself a
 * meaningful code.
 */
package com.prinonia.mobile.esfagent.entity;

import com.prinonia.agent.xf.entity.pojo.ImageVo;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson also reads and writes any fields inherited from BaseVo, together with the ones declared
 * here.
 */
public class MultiHouseVo extends BaseVo {
    /**
     * 委托备注
     */
    @SerializedName("entrustRemark")
    private String entrustRemark;
    /**
     * 房源核验备注
     */
    @SerializedName("checkRealRemark")
    private String checkRealRemark;
    /**
     * 房源核验分数
     */
    @SerializedName("checkRealScore")
    private int checkRealScore;  // 核验评分结果，不建议使用，使用checkRealStatus判断或者访问服务
    /**
     * 房源核验结果（0未核验 1提交核验中 -1未通过核验、 100已核验，青铜房源 200已核验，白银房源 300已核验，黄金房源）
     */
    @SerializedName("checkRealStatus")
    private int checkRealStatus;


    /**
     * 委托认证状态:0:未委托认证，1:已委托认证，-1：已撤销
     */
    @SerializedName("entrustStatus")
    private int entrustStatus;

    /**
     * 用户映射表位未认真之前的房源状态
     * 0草稿状态没有上架
     * 1未对齐-分配
     * 2未对齐-领取
     * 3初审中
     * 4初审通过
     * 5初审发布审核不通过
     * -1已停售状态
     * 6认证审核中
     * 7认证审核不通过
     * 8认证审核中
     * 9已更新
     * 10房源已被委托
     * 11房源未对齐
     * -2房源已逻辑删除
     */
    @SerializedName("auditStatus")
    private int auditStatus;

    /**
     * 在售状态
     * -1-已停售
     * 100-在售
     * 101-待售
     * 102-售完
     */
    @SerializedName("saleStatus")
    private int saleStatus;


    /**
     * 实景认证状态：0未认证 1初步审核通过待认证,-1：初步审核不通过,2认证审核中 100:认证通过 3待复审,4复审通过,-1 复审不通过
     */
    @SerializedName("realAuditStatus")
    private int realAuditStatus;


    /**
     * 认证失败信息
     */
    @SerializedName("realAuditRemark")
    private String realAuditRemark;


    /**
     * 二手房房源类型0 :出售， 1：出租
     */
    @SerializedName("houseType")
    private int houseType;

    /**
     * 动态码房源的状态:1已开启,-1:已暂停
     */
    private int type;

    /**
     * Read from key consultCnt; an absent key and a real count of zero both give 0, so the two
     * cannot be told apart here.
     */
    @SerializedName("consultCnt")
    private int consultCnt;


    /**
     * 初步审核状态（0未审核，1初审中，2初审不通过，3初审通过，-1已撤下）
     */
    @SerializedName("basicAuditStatus")
    private int basicAuditStatus;

    /**
     * 初步审核失败信息
     */
    @SerializedName("basicAuditRemark")
    private String basicAuditRemark;


    /**
     * 面积
     */
    @SerializedName("area")
    private double area;
    /**
     * 建造年代
     */
    @SerializedName("buildYearTime")
    private String buildYearTime;
    /**
     * 小区地址
     */
    @SerializedName("cellAddress")
    private String cellAddress;
    /**
     * 小区名称
     */
    @SerializedName("cellName")
    private String cellName;
    /**
     * 封面图地址
     */
    @SerializedName("coverPic")
    private String coverPic;

    /**
     * No value set is listed for this code in this class; like the other ints, it reads 0 when the
     * key is absent.
     */
    @SerializedName("houseAttribute")
    private int houseAttribute;

    /**
     * 房源唯一标识
     */
    @SerializedName("houseId")
    private long houseId;

    /**
     * 户型
     */
    @SerializedName("huxing")
    private String huxing;
    /**
     * 楼层
     */
    @SerializedName("louceng")
    private String louceng;
    /**
     * 业主姓名
     */
    @SerializedName("ownerName")
    private String ownerName;
    /**
     * 积分
     */
    @SerializedName("points")
    private int points;
    /**
     * 价格
     */
    @SerializedName("price")
    private double price;
    /**
     * 年代
     */
    @SerializedName("propertyRightYear")
    private int propertyRightYear;
    /**
     * 1：已订阅，0：未订阅
     */
    @SerializedName("subscribeStatus")
    private int subscribeStatus;

    /**
     * 更新时间
     */
    @SerializedName("updateTime")
    private String updateTime;

    /**
     * Stays null, not empty, when the key is absent or its JSON value is null.
     */
    @SerializedName("tagList")
    private List<String> tagList;

    /**
     * A count, kept separate from subscribeStatus, which is a 1/0 flag.
     */
    @SerializedName("subscribeCnt")
    private int subscribeCnt;


    public int getSubscribeCnt() {
        return subscribeCnt;
    }

    public void setSubscribeCnt(int subscribeCnt) {
        this.subscribeCnt = subscribeCnt;
    }

    /**
     * Returns the held list itself, not a copy, so changes made through it show in this object;
     * may be null.
     */
    public List<String> getTagList() {
        return tagList;
    }

    /**
     * Stores the given reference as is; passing null clears the tags.
     */
    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }

    /**
     * Declared as ArrayList rather than List, so Gson builds an ArrayList directly and the setter
     * accepts only an ArrayList. Where the field sits among the methods does not affect how JSON
     * is mapped.
     */
    @SerializedName("imageList")
    private ArrayList<ImageVo> imageList;

    public ArrayList<ImageVo> getImageList() {
        return imageList;
    }

    public void setImageList(ArrayList<ImageVo> imageList) {
        this.imageList = imageList;
    }

    /**
     * Codes include the negatives -1 and -2; 0 is both the draft state and the value an absent key
     * leaves.
     */
    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    /**
     * The documented codes are 100 to 102 and -1; 0 is not among them and is what an absent key
     * leaves.
     */
    public int getSaleStatus() {
        return saleStatus;
    }

    public void setSaleStatus(int saleStatus) {
        this.saleStatus = saleStatus;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getConsultCnt() {
        return consultCnt;
    }

    public void setConsultCnt(int consultCnt) {
        this.consultCnt = consultCnt;
    }

    /**
     * On this scale -1 means withdrawn and 2 means failed, while in realAuditStatus -1 means
     * failed, so codes from the two fields cannot be compared directly.
     */
    public int getBasicAuditStatus() {
        return basicAuditStatus;
    }

    public void setBasicAuditStatus(int basicAuditStatus) {
        this.basicAuditStatus = basicAuditStatus;
    }

    /**
     * Null when the key is absent; the field doc pairs it with a failed basic audit, which is
     * basicAuditStatus 2.
     */
    public String getBasicAuditRemark() {
        return basicAuditRemark;
    }

    public void setBasicAuditRemark(String basicAuditRemark) {
        this.basicAuditRemark = basicAuditRemark;
    }

    /**
     * The codes are not ordered by progress: 100 (passed) is larger than 3 and 4 (re-review), so
     * compare against exact codes rather than ranges.
     */
    public int getRealAuditStatus() {
        return realAuditStatus;
    }

    public void setRealAuditStatus(int realAuditStatus) {
        this.realAuditStatus = realAuditStatus;
    }

    public String getRealAuditRemark() {
        return realAuditRemark;
    }

    public void setRealAuditRemark(String realAuditRemark) {
        this.realAuditRemark = realAuditRemark;
    }

    /**
     * 0 means not entrusted and is also what an absent key leaves, so a listing whose JSON lacks
     * the field reads as not entrusted.
     */
    public int getEntrustStatus() {
        return entrustStatus;
    }

    public void setEntrustStatus(int entrustStatus) {
        this.entrustStatus = entrustStatus;
    }

    public int getCheckRealScore() {
        return checkRealScore;
    }

    public void setCheckRealScore(int checkRealScore) {
        this.checkRealScore = checkRealScore;
    }

    /**
     * The passed tiers are 100, 200 and 300; for example, 200 is the silver tier. A test such as
     * status > 0 also accepts 1, which is still being submitted, so status >= 100 is the test for
     * any passed tier.
     */
    public int getCheckRealStatus() {
        return checkRealStatus;
    }

    public void setCheckRealStatus(int checkRealStatus) {
        this.checkRealStatus = checkRealStatus;
    }

    public String getCheckRealRemark() {
        return checkRealRemark;
    }

    public void setCheckRealRemark(String checkRealRemark) {
        this.checkRealRemark = checkRealRemark;
    }

    public String getEntrustRemark() {
        return entrustRemark;
    }

    public void setEntrustRemark(String entrustRemark) {
        this.entrustRemark = entrustRemark;
    }

    /**
     * Parsed from a JSON number; 0.0 when the key is absent.
     */
    public double getArea() {
        return area;
    }

    public void setArea(double area) {
        this.area = area;
    }

    /**
     * Kept as the raw string, unlike propertyRightYear, which is an int; this class does not
     * convert between the two.
     */
    public String getBuildYearTime() {
        return buildYearTime;
    }

    public void setBuildYearTime(String buildYearTime) {
        this.buildYearTime = buildYearTime;
    }

    public String getCellAddress() {
        return cellAddress;
    }

    public void setCellAddress(String cellAddress) {
        this.cellAddress = cellAddress;
    }

    public String getCellName() {
        return cellName;
    }

    public void setCellName(String cellName) {
        this.cellName = cellName;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public int getHouseAttribute() {
        return houseAttribute;
    }

    public void setHouseAttribute(int houseAttribute) {
        this.houseAttribute = houseAttribute;
    }

    /**
     * A long, so ids outside the int range are kept intact; 0 when the key is absent.
     */
    public long getHouseId() {
        return houseId;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }

    /**
     * 0 is sale and 1 is rent; an absent key also gives 0, so such a listing reads as for sale.
     */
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

    public String getLouceng() {
        return louceng;
    }

    public void setLouceng(String louceng) {
        this.louceng = louceng;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    /**
     * A double with no unit or rounding applied here; 0.0 when the key is absent.
     */
    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getPropertyRightYear() {
        return propertyRightYear;
    }

    public void setPropertyRightYear(int propertyRightYear) {
        this.propertyRightYear = propertyRightYear;
    }

    /**
     * 1 or 0; an absent key reads as 0, not subscribed.
     */
    public int getSubscribeStatus() {
        return subscribeStatus;
    }

    public void setSubscribeStatus(int subscribeStatus) {
        this.subscribeStatus = subscribeStatus;
    }

    /**
     * Kept as the raw JSON string; no date parsing happens in this class.
     */
    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
