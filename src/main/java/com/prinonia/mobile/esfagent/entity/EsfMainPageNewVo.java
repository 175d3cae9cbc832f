/*
 * Holds the counters and flags for one main-page payload, filled by Gson from the JSON keys named
 * in each @SerializedName. Every value is a primitive int, float or boolean. A key missing from
 * the payload therefore leaves 0, 0.0f or false, and the screen cannot tell "absent" from "zero".
 * The class adds no logic to its accessors, and no field is derived from another. The class keeps
 * no relation between any two counts, such as a total and its parts. The screen must read each
 * number it shows from its own getter.
 */
package com.prinonia.mobile.esfagent.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The superclass is named by its full package path, so it is not the BaseVo that the other
 * entities in this package extend without an import. Members inherited from it come from that
 * other package.
 */
public class EsfMainPageNewVo extends com.quavanor.mobile.fddhouseownersell.vo.BaseVo {
    /**
     * 可领取房源数量
     */
    @SerializedName("totalClaim")
    private int totalClaim;
    /**
     * 查勘复核通过（已在售和不在售）
     */
    @SerializedName("passCheckReal")
    private int passCheckReal;
    /**
     * Parsed from its own key, separate from passCheckReal just above. Nothing here sets one from
     * the other, so a payload may carry one and not the other. A JSON count beyond the int range
     * makes Gson fail to parse it rather than wrap the number.
     */
    @SerializedName("claimPassCheckReal")
    private int claimPassCheckReal;
    /**
     * 查勘复核未通过
     */
    @SerializedName("claimRejecCheckReal")
    private int claimRejecCheckReal;
    /**
     * 领取在售，待巡查申请状态
     */
    @SerializedName("claimOnsale")
    private int claimOnsale;
    /**
     * 已同意，但未设定时间
     */
    @SerializedName("agreedButNoVisitTimeAppointment")
    private int agreedButNoVisitTimeAppointment;


    /**
     * 今日看房数量
     */
    @SerializedName("visitTodayAppointment")
    private int visitTodayAppointment;
    /**
     * 已看房数量
     */
    @SerializedName("visitedAppointment")
    private int visitedAppointment;
    /**
     * 总的带看单数量
     */
    @SerializedName("totalAppointment")
    private int totalAppointment;
    /**
     * 需要处理带看数量
     */
    @SerializedName("needProcAppointment")
    private int needProcAppointment;

    /**
     * 当前经纪人是否有客源提醒小红点
     */
    @SerializedName("ifHasPotentialCustomerRedDot")
    private boolean ifHasPotentialCustomerRedDot;

    @SerializedName("getCustomersNum")
    private int getCustomersNum;

    /**
     * The only float among these counters. A fractional value from the payload is kept as is, and
     * a missing key gives 0.0f.
     */
    @SerializedName("getCustomersAbility")
   private float getCustomersAbility;
    @SerializedName("getCustomersNumEvaluate")
    private int getCustomersNumEvaluate;

    /**
     * This field and the online-house fields after it are filled one by one from their keys.
     * Nothing here adds up the with-picture and without-picture counts or checks them against
     * myOnLineHouse.
     */
    @SerializedName("myOnLineHouse")
    private int myOnLineHouse;

    @SerializedName("onLineHouseWithoutPic")
    private int onLineHouseWithoutPic;

    @SerializedName("onLineHouseWithPic")
    private int onLineHouseWithPic;

    @SerializedName("onLineHouseWillRelease")
    private int onLineHouseWillRelease;

    @SerializedName("onLineHouseFreeDispatch")
    private int onLineHouseFreeDispatch;

    /**
     * The warehouse fields follow the same rule as the online group. Each count is independent,
     * and a missing key reads as 0.
     */
    @SerializedName("myWareHouse")
    private int myWareHouse;

    @SerializedName("wareHouseRealAuditFail")
    private int wareHouseRealAuditFail;

    @SerializedName("wareHouseRespiteSale")
    private int wareHouseRespiteSale;


    /**
     * The field name already begins with "get", so the bean-style accessor becomes
     * getGetCustomersNum. Code that finds properties by reflection or by name must use this
     * doubled form.
     */
    public int getGetCustomersNum() {
        return getCustomersNum;
    }

    public void setGetCustomersNum(int getCustomersNum) {
        this.getCustomersNum = getCustomersNum;
    }

    public float getGetCustomersAbility() {
        return getCustomersAbility;
    }

    public void setGetCustomersAbility(float getCustomersAbility) {
        this.getCustomersAbility = getCustomersAbility;
    }

    public int getGetCustomersNumEvaluate() {
        return getCustomersNumEvaluate;
    }

    public void setGetCustomersNumEvaluate(int getCustomersNumEvaluate) {
        this.getCustomersNumEvaluate = getCustomersNumEvaluate;
    }

    public int getMyOnLineHouse() {
        return myOnLineHouse;
    }

    public void setMyOnLineHouse(int myOnLineHouse) {
        this.myOnLineHouse = myOnLineHouse;
    }

    public int getOnLineHouseWithoutPic() {
        return onLineHouseWithoutPic;
    }

    public void setOnLineHouseWithoutPic(int onLineHouseWithoutPic) {
        this.onLineHouseWithoutPic = onLineHouseWithoutPic;
    }

    public int getOnLineHouseWithPic() {
        return onLineHouseWithPic;
    }

    public void setOnLineHouseWithPic(int onLineHouseWithPic) {
        this.onLineHouseWithPic = onLineHouseWithPic;
    }

    public int getOnLineHouseWillRelease() {
        return onLineHouseWillRelease;
    }

    public void setOnLineHouseWillRelease(int onLineHouseWillRelease) {
        this.onLineHouseWillRelease = onLineHouseWillRelease;
    }

    public int getOnLineHouseFreeDispatch() {
        return onLineHouseFreeDispatch;
    }

    public void setOnLineHouseFreeDispatch(int onLineHouseFreeDispatch) {
        this.onLineHouseFreeDispatch = onLineHouseFreeDispatch;
    }

    public int getMyWareHouse() {
        return myWareHouse;
    }

    public void setMyWareHouse(int myWareHouse) {
        this.myWareHouse = myWareHouse;
    }

    public int getWareHouseRealAuditFail() {
        return wareHouseRealAuditFail;
    }

    public void setWareHouseRealAuditFail(int wareHouseRealAuditFail) {
        this.wareHouseRealAuditFail = wareHouseRealAuditFail;
    }

    public int getWareHouseRespiteSale() {
        return wareHouseRespiteSale;
    }

    public void setWareHouseRespiteSale(int wareHouseRespiteSale) {
        this.wareHouseRespiteSale = wareHouseRespiteSale;
    }

    public int getClaimPassCheckReal() {
        return claimPassCheckReal;
    }

    public void setClaimPassCheckReal(int claimPassCheckReal) {
        this.claimPassCheckReal = claimPassCheckReal;
    }

    public int getClaimOnsale() {
        return claimOnsale;
    }

    public void setClaimOnsale(int claimOnsale) {
        this.claimOnsale = claimOnsale;
    }

    /**
     * 已分配的在售房源数量
     */
    @SerializedName("totalOnSale")
    private int totalOnSale;


    /**
     * 已提交房源总数
     */
    @SerializedName("totalHouse")
    private int totalHouse;

    /**
     * 待审核房源总数
     */
    @SerializedName("needToAudit")
    private int needToAudit;

    /**
     * 审核通过房源总数
     */
    @SerializedName("passAudit")
    private int passAudit;

    /**
     * 审核未通过房源总数
     */
    @SerializedName("rejectAudit")
    private int rejectAudit;

    /**
     * 总看房数
     */
    @SerializedName("totalAppoint")
    private int totalAppoint;

    /**
     * 已预约
     */
    @SerializedName("contactedHouseCount")
    private int contactedHouseCount;

    /**
     * 等待同意
     */
    @SerializedName("appointmentWaitingAgree")
    private int appointmentWaitingAgree;
    /**
     * 已同意
     */
    @SerializedName("appointmentAgree")
    private int appointmentAgree;
    /**
     * 未同意
     */
    @SerializedName("appointmentDisagree")
    private int appointmentDisagree;

    /**
     * This second accessor block covers fields declared both above the first block and between the
     * two blocks. Gson binds by the annotation names, not by where a field is declared, so moving
     * a declaration does not change parsing.
     */
    public int getTotalClaim() {
        return totalClaim;
    }

    public void setTotalClaim(int totalClaim) {
        this.totalClaim = totalClaim;
    }

    public int getPassCheckReal() {
        return passCheckReal;
    }

    public void setPassCheckReal(int passCheckReal) {
        this.passCheckReal = passCheckReal;
    }

    public int getClaimRejecCheckReal() {
        return claimRejecCheckReal;
    }

    public void setClaimRejecCheckReal(int claimRejecCheckReal) {
        this.claimRejecCheckReal = claimRejecCheckReal;
    }

    public int getAgreedButNoVisitTimeAppointment() {
        return agreedButNoVisitTimeAppointment;
    }

    public void setAgreedButNoVisitTimeAppointment(int agreedButNoVisitTimeAppointment) {
        this.agreedButNoVisitTimeAppointment = agreedButNoVisitTimeAppointment;
    }

    /**
     * totalAppointment ("totalAppointment") and totalAppoint ("totalAppoint") are read from two
     * different keys. Merging them or swapping their getters would show the other server value.
     */
    public int getTotalAppointment() {
        return totalAppointment;
    }

    public void setTotalAppointment(int totalAppointment) {
        this.totalAppointment = totalAppointment;
    }

    public int getNeedProcAppointment() {
        return needProcAppointment;
    }

    public void setNeedProcAppointment(int needProcAppointment) {
        this.needProcAppointment = needProcAppointment;
    }

    public int getVisitTodayAppointment() {
        return visitTodayAppointment;
    }

    public void setVisitTodayAppointment(int visitTodayAppointment) {
        this.visitTodayAppointment = visitTodayAppointment;
    }

    public int getVisitedAppointment() {
        return visitedAppointment;
    }

    public void setVisitedAppointment(int visitedAppointment) {
        this.visitedAppointment = visitedAppointment;
    }

    /**
     * A boolean property gets an "is" getter, so the name reads isIfHas…. A payload that leaves
     * out the key yields false, just as one that sends false would.
     */
    public boolean isIfHasPotentialCustomerRedDot() {
        return ifHasPotentialCustomerRedDot;
    }

    public void setIfHasPotentialCustomerRedDot(boolean ifHasPotentialCustomerRedDot) {
        this.ifHasPotentialCustomerRedDot = ifHasPotentialCustomerRedDot;
    }

    public int getTotalHouse() {
        return totalHouse;
    }

    public void setTotalHouse(int totalHouse) {
        this.totalHouse = totalHouse;
    }

    public int getTotalOnSale() {
        return totalOnSale;
    }

    public void setTotalOnSale(int totalOnSale) {
        this.totalOnSale = totalOnSale;
    }

    public int getNeedToAudit() {
        return needToAudit;
    }

    public void setNeedToAudit(int needToAudit) {
        this.needToAudit = needToAudit;
    }

    public int getPassAudit() {
        return passAudit;
    }

    public void setPassAudit(int passAudit) {
        this.passAudit = passAudit;
    }

    public int getRejectAudit() {
        return rejectAudit;
    }

    public void setRejectAudit(int rejectAudit) {
        this.rejectAudit = rejectAudit;
    }

    /**
     * This getter returns the value read from the "totalAppoint" key, not the one behind
     * getTotalAppointment.
     */
    public int getTotalAppoint() {
        return totalAppoint;
    }

    public void setTotalAppoint(int totalAppoint) {
        this.totalAppoint = totalAppoint;
    }

    public int getContactedHouseCount() {
        return contactedHouseCount;
    }

    public void setContactedHouseCount(int contactedHouseCount) {
        this.contactedHouseCount = contactedHouseCount;
    }

    /**
     * The waiting, agreed and disagreed appointment counts are stored side by side. Nothing here
     * requires them to add up to totalAppoint or to contactedHouseCount.
     */
    public int getAppointmentWaitingAgree() {
        return appointmentWaitingAgree;
    }

    public void setAppointmentWaitingAgree(int appointmentWaitingAgree) {
        this.appointmentWaitingAgree = appointmentWaitingAgree;
    }

    public int getAppointmentAgree() {
        return appointmentAgree;
    }

    public void setAppointmentAgree(int appointmentAgree) {
        this.appointmentAgree = appointmentAgree;
    }

    public int getAppointmentDisagree() {
        return appointmentDisagree;
    }

    public void setAppointmentDisagree(int appointmentDisagree) {
        this.appointmentDisagree = appointmentDisagree;
    }
}
