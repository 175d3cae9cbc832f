/*
 * Gson model of a customer profile header. It holds contact and identity data, several level
 * ratings, a set of per-action counters, target tags, lock and connection state, an expiry
 * countdown, time strings, follow-up records and a list of EsfGuideVo guide records. Each field
 * maps to the JSON key in its @SerializedName, and nothing is computed. Numeric codes such as
 * gender, the levels, lockMode and custType are stored raw, so their meaning lies with the code
 * that reads them. Missing keys leave 0, false or null.
 */
package com.prinonia.mobile.esfagent.entity;

import com.google.gson.annotations.SerializedName;
import com.prinonia.agent.xf.entity.pojo.CustomerFollowRecordVo;

import java.util.List;

public class EsfUserProfileHeadVo extends BaseVo {

    /**
     * 电话
     */
    @SerializedName("phone")
    private String phone;
    /**
     * 头像
     */
    @SerializedName("photo")
    private String photo;
    /**
     * 性别
     */
    @SerializedName("gender")
    private int gender;
    /**
     * Unlike the neighboring fields it carries no description. Like the other strings, it stays
     * null when the key is absent.
     */
    @SerializedName("name")
    private String name;
    /**
     * 看房等级
     */
    @SerializedName("viewHouseLevel")
    private int viewHouseLevel;
    /**
     * 创建时间
     */
    @SerializedName("createTime")
    private String createTime;
    /**
     * lastActionTile and lastActionTime each have their own key and accessors. They are parsed
     * independently, and neither is filled from the other.
     */
    @SerializedName("lastActionTile")
    private String lastActionTile;
    @SerializedName("userId")
    private long userId;
    /**
     * A missing level reads as 0, just like a real 0.
     */
    @SerializedName("consultLevel")
    private int consultLevel;
    @SerializedName("bargainLevel")
    private int bargainLevel;

    /**
     * The counters from liulan through tanjiashibai are plain ints, each read from its own key. An
     * absent count reads as 0. No total or ratio is derived from them here.
     */
    @SerializedName("liulan")
    private int liulan;
    @SerializedName("guanzhu")
    private int guanzhu;

    @SerializedName("zixun")
    private int zixun;

    @SerializedName("yuyue")
    private int yuyue;
    @SerializedName("zikan")
    private int zikan;
    @SerializedName("daikan")
    private int daikan;
    @SerializedName("tanjiafaqi")
    private int tanjiafaqi;
    @SerializedName("tanjiazhong")
    private int tanjiazhong;
    @SerializedName("yuemiantan")
    private int yuemiantan;
    @SerializedName("tanjiachenggong")
    private int tanjiachenggong;
    @SerializedName("tanjiashibai")
    private int tanjiashibai;

    /**
     * Stays null rather than an empty list when the key is missing, so callers must check for null
     * before iterating.
     */
    @SerializedName("targetTags")
    private List<String> targetTags;
    /**
     * Kept as a raw int code; no values are interpreted in this class.
     */
    @SerializedName("lockMode")
    private int lockMode;
    @SerializedName("lastActionRemark")
    private String lastActionRemark;
    /**
     * A primitive boolean, so an absent key reads as false.
     */
    @SerializedName("connectFlag")
    private boolean connectFlag;
    /**
     * Only stored as received; nothing here counts it down or compares it with the current time.
     */
    @SerializedName("expireRemainTime")
    private long expireRemainTime;
    /**
     * Elements are parsed as CustomerFollowRecordVo. The list is null when the key is absent.
     */
    @SerializedName("custFollowUpList")
    private List<CustomerFollowRecordVo> custFollowUpList;
    /**
     * Kept as a String, as createTime is here. EsfGuideVo, by contrast, parses its createTime as a
     * long.
     */
    @SerializedName("lastActionTime")
    private String lastActionTime;
    @SerializedName("relateTime")
    private String relateTime;
    /**
     * Another raw int code with no mapping in this class.
     */
    @SerializedName("custType")
    private int custType;
    /**
     * Parsed as an int, so an absent key reads as 0.
     */
    @SerializedName("guideRedDot")
    private int guideRedDot;
    /**
     * The key custGuideDTOList fills mGuideList, and the accessors expose it as getGuideList and
     * setGuideList. Each element is parsed as an EsfGuideVo.
     */
    @SerializedName("custGuideDTOList")
    private List<EsfGuideVo> mGuideList;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getConsultLevel() {
        return consultLevel;
    }

    public void setConsultLevel(int consultLevel) {
        this.consultLevel = consultLevel;
    }

    public int getViewHouseLevel() {
        return viewHouseLevel;
    }

    public void setViewHouseLevel(int viewHouseLevel) {
        this.viewHouseLevel = viewHouseLevel;
    }

    public int getBargainLevel() {
        return bargainLevel;
    }

    public void setBargainLevel(int bargainLevel) {
        this.bargainLevel = bargainLevel;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLastActionTile() {
        return lastActionTile;
    }

    public void setLastActionTile(String lastActionTile) {
        this.lastActionTile = lastActionTile;
    }

    public int getLiulan() {
        return liulan;
    }

    public void setLiulan(int liulan) {
        this.liulan = liulan;
    }

    public int getGuanzhu() {
        return guanzhu;
    }

    public void setGuanzhu(int guanzhu) {
        this.guanzhu = guanzhu;
    }

    public int getZixun() {
        return zixun;
    }

    public void setZixun(int zixun) {
        this.zixun = zixun;
    }

    public int getYuyue() {
        return yuyue;
    }

    public void setYuyue(int yuyue) {
        this.yuyue = yuyue;
    }

    public int getZikan() {
        return zikan;
    }

    public void setZikan(int zikan) {
        this.zikan = zikan;
    }

    public int getDaikan() {
        return daikan;
    }

    public void setDaikan(int daikan) {
        this.daikan = daikan;
    }

    public int getTanjiafaqi() {
        return tanjiafaqi;
    }

    public void setTanjiafaqi(int tanjiafaqi) {
        this.tanjiafaqi = tanjiafaqi;
    }

    public int getTanjiazhong() {
        return tanjiazhong;
    }

    public void setTanjiazhong(int tanjiazhong) {
        this.tanjiazhong = tanjiazhong;
    }

    public int getYuemiantan() {
        return yuemiantan;
    }

    public void setYuemiantan(int yuemiantan) {
        this.yuemiantan = yuemiantan;
    }

    public int getTanjiachenggong() {
        return tanjiachenggong;
    }

    public void setTanjiachenggong(int tanjiachenggong) {
        this.tanjiachenggong = tanjiachenggong;
    }

    public int getTanjiashibai() {
        return tanjiashibai;
    }

    public void setTanjiashibai(int tanjiashibai) {
        this.tanjiashibai = tanjiashibai;
    }

    public List<String> getTargetTags() {
        return targetTags;
    }

    public void setTargetTags(List<String> targetTags) {
        this.targetTags = targetTags;
    }

    public int getLockMode() {
        return lockMode;
    }

    public void setLockMode(int lockMode) {
        this.lockMode = lockMode;
    }

    public String getLastActionRemark() {
        return lastActionRemark;
    }

    public void setLastActionRemark(String lastActionRemark) {
        this.lastActionRemark = lastActionRemark;
    }

    public boolean isConnectFlag() {
        return connectFlag;
    }

    public void setConnectFlag(boolean connectFlag) {
        this.connectFlag = connectFlag;
    }

    public long getExpireRemainTime() {
        return expireRemainTime;
    }

    public void setExpireRemainTime(long expireRemainTime) {
        this.expireRemainTime = expireRemainTime;
    }

    public List<CustomerFollowRecordVo> getCustFollowUpList() {
        return custFollowUpList;
    }

    public void setCustFollowUpList(List<CustomerFollowRecordVo> custFollowUpList) {
        this.custFollowUpList = custFollowUpList;
    }

    public String getLastActionTime() {
        return lastActionTime;
    }

    public void setLastActionTime(String lastActionTime) {
        this.lastActionTime = lastActionTime;
    }

    public String getRelateTime() {
        return relateTime;
    }

    public void setRelateTime(String relateTime) {
        this.relateTime = relateTime;
    }

    public int getCustType() {
        return custType;
    }

    public void setCustType(int custType) {
        this.custType = custType;
    }

    public int getGuideRedDot() {
        return guideRedDot;
    }

    public void setGuideRedDot(int guideRedDot) {
        this.guideRedDot = guideRedDot;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are visible through this
     * object.
     */
    public List<EsfGuideVo> getGuideList() {
        return mGuideList;
    }

    public void setGuideList(List<EsfGuideVo> mGuideList) {
        this.mGuideList = mGuideList;
    }
}
