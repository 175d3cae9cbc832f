/*
 * Carries a customer profile header as read from JSON: contact and identity fields, level and
 * activity counters, lock and expiry state, follow-up records and guide entries. Each field is
 * bound to a JSON key through Gson's @SerializedName, and the class adds only getters and setters,
 * so no value is checked or converted here. The key custGuideDTOList fills mGuideList, which is
 * reached through getGuideList and setGuideList. Fields absent from the payload keep Java
 * defaults: 0 for numbers, false for connectFlag, and null for strings and lists.
 */
package com.prinonia.agent.xf.entity.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Extends BaseVo; every member added here is a private field with a public getter and setter, and
 * none of them copies or validates its value.
 */
public class EsfUserProfileHeadVo extends BaseVo {
    /**
     * 手机号
     */
    @SerializedName("phone")
    private String phone;
    /**
     * 用户id
     */
    @SerializedName("userId")
    private long userId;
    /**
     * 顾客名称
     */
    @SerializedName("name")
    private String name;
    /**
     * 性别
     */
    @SerializedName("gender")
    private int gender;
    /**
     * 头像
     */
    @SerializedName("photo")
    private String photo;
    /**
     * 问询等级
     */
    @SerializedName("consultLevel")
    private int consultLevel;
    /**
     * 带看等级
     */
    @SerializedName("viewHouseLevel")
    private int viewHouseLevel;
    /**
     * 议价等级
     */
    @SerializedName("bargainLevel")
    private int bargainLevel;
    /**
     * 创建时间
     */
    @SerializedName("createTime")
    private String createTime;
    /**
     * 最后行为
     */
    @SerializedName("lastActionTile")
    private String lastActionTile;
    /**
     * liulan, guanzhu, zixun, yuyue and zikan use JSON keys identical to their field names and are
     * plain int counts; a payload without a key leaves that count at 0, which callers cannot tell
     * apart from a real zero.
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
    /**
     * 经纪人带看给他看过房源次数
     */
    @SerializedName("daikan")
    private int daikan;
    /**
     * 谈价发起
     */
    @SerializedName("tanjiafaqi")
    private int tanjiafaqi;
    /**
     * 谈价中
     */
    @SerializedName("tanjiazhong")
    private int tanjiazhong;
    /**
     * 约面谈
     */
    @SerializedName("yuemiantan")
    private int yuemiantan;
    /**
     * 谈价成功
     */
    @SerializedName("tanjiachenggong")
    private int tanjiachenggong;
    /**
     * 谈价失败
     */
    @SerializedName("tanjiashibai")
    private int tanjiashibai;
    /**
     * 意向
     */
    @SerializedName("targetTags")
    private List<String> targetTags;
    /**
     * 客户锁定模式（0：普通跟客模式， 1:带看锁定模式， 2：议价锁定模式）
     */
    @SerializedName("lockMode")
    private int lockMode;
    /**
     * 失效还是到期
     */
    @SerializedName("lastActionRemark")
    private String lastActionRemark;

    /**
     * 跟客中心顾客通话的标识，true表示可以显示，false表示隐藏此按钮
     */
    @SerializedName("connectFlag")
    private boolean connectFlag;

    /**
     * 还需(expireRemainTime)天后客户到期
     */
    @SerializedName("expireRemainTime")
    private long expireRemainTime;

    /**
     * 近期跟进信息列表
     */
    @SerializedName("custFollowUpList")
    private List<CustomerFollowRecordVo> custFollowUpList;

    /**
     * 上次行为时间
     */
    @SerializedName("lastActionTime")
    private String lastActionTime;
    /**
     * 跟客时间
     */
    @SerializedName("relateTime")
    private String relateTime;

    /**
     * 1智能客户：客户为系统分配的智能客户；2普通客户：客户为经纪人自己抢单的；3维护客户：维护房源带来的客户
     */
    @SerializedName("custType")
    private int custType;

    /**
     * 流量引导红点 1.红点，0-不显示
     */
    @SerializedName("guideRedDot")
    private int guideRedDot;
    /**
     * 流量引导入口list
     */
    @SerializedName("custGuideDTOList")
    private List<EsfGuideVo> mGuideList;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * userId is a primitive long, so a missing key yields 0 rather than null.
     */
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

    /**
     * gender is returned as the raw int from the payload; no mapping to a label happens in this
     * class.
     */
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

    /**
     * consultLevel, viewHouseLevel and bargainLevel are returned unchanged; this class puts no
     * range on them.
     */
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

    /**
     * Reads the key lastActionTile, which is separate from lastActionTime; the two strings are
     * stored and returned independently, and neither is parsed as a date here.
     */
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

    /**
     * Returns the stored list reference itself, or null when the key was absent, so changes a
     * caller makes to the list show up in this object.
     */
    public List<String> getTargetTags() {
        return targetTags;
    }

    public void setTargetTags(List<String> targetTags) {
        this.targetTags = targetTags;
    }

    /**
     * lockMode is stored as given; a value outside the documented modes is kept and returned
     * unchanged.
     */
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

    /**
     * Defaults to false when the key is absent, which the field's own doc treats as hidden.
     */
    public boolean isConnectFlag() {
        return connectFlag;
    }

    public void setConnectFlag(boolean connectFlag) {
        this.connectFlag = connectFlag;
    }

    /**
     * The remaining count is taken as sent; nothing here derives it from createTime or relateTime,
     * so it is only as current as the last payload.
     */
    public long getExpireRemainTime() {
        return expireRemainTime;
    }

    public void setExpireRemainTime(long expireRemainTime) {
        this.expireRemainTime = expireRemainTime;
    }

    /**
     * Same reference behaviour as getTargetTags: null when absent, the live list otherwise.
     */
    public List<CustomerFollowRecordVo> getCustFollowUpList() {
        return custFollowUpList;
    }

    public void setCustFollowUpList(List<CustomerFollowRecordVo> custFollowUpList) {
        this.custFollowUpList = custFollowUpList;
    }

    /**
     * Time strings such as lastActionTime, createTime and relateTime are kept as unparsed text, so
     * any formatting or comparison happens in the caller.
     */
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

    /**
     * custType is a raw int; codes other than 1, 2 and 3 pass through unchanged.
     */
    public int getCustType() {
        return custType;
    }

    public void setCustType(int custType) {
        this.custType = custType;
    }

    /**
     * An int rather than a boolean, so callers test for 1; a missing key gives 0, the no-dot
     * value.
     */
    public int getGuideRedDot() {
        return guideRedDot;
    }

    public void setGuideRedDot(int guideRedDot) {
        this.guideRedDot = guideRedDot;
    }

    /**
     * Exposes mGuideList, which Gson fills from the key custGuideDTOList; the accessor name drops
     * the m prefix, so bean-style tools see a property called guideList.
     */
    public List<EsfGuideVo> getGuideList() {
        return mGuideList;
    }

    /**
     * Stores the given list as is; passing null clears the guide entries.
     */
    public void setGuideList(List<EsfGuideVo> mGuideList) {
        this.mGuideList = mGuideList;
    }
}
