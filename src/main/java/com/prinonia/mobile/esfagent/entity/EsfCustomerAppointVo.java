package com.prinonia.mobile.esfagent.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Holds one customer appointment row: house summary fields, the publisher and publish time, the
 * appointment's status and id, a cover picture, the visit time, conversation and customer ids, and
 * a phone flag. Fields carry an m prefix, and several differ from their JSON keys. Accessor names
 * follow the Java names with the m dropped. Values arrive in mixed forms: area and price as float,
 * createTime and visitTime as strings, ids as long.
 */
public class EsfCustomerAppointVo extends BaseVo {
    /*key":"cellName","title":"小区"*/
    @SerializedName("cellName")
    private String mCellName;
    /*key":"huxing","title":"户型"*/
    @SerializedName("huxing")
    private String mHuxing;
    /*key":"area","title":"面积"*/
    @SerializedName("area")
    private float mArea;
    /*key":"louceng","title":"楼层"*/
    @SerializedName("louceng")
    private String mLouceng;
    /*key":"price","title":"总价(万元)"*/
    @SerializedName("price")
    private float mPrice;
    /*key":"createTime","title":"发布时间"*/
    @SerializedName("createTime")
    private String mCreateTime;
    /*key":"customerName","title":"发布人"*/
    @SerializedName("customerName")
    private String mCustomerName;
    /**
     * houseId and custId are long. An absent key leaves 0.
     */
    @SerializedName("houseId")
    private long mHouseId;
    /**
     * subscribeStatus maps to mAppointStatus, and subscribeId maps to mAppointmentId. The JSON
     * names them subscriptions while the Java side calls them appointments.
     */
    @SerializedName("subscribeStatus")//预约状态
    private int mAppointStatus;
    @SerializedName("subscribeId")//预约ID
    private long mAppointmentId;
    @SerializedName("coverPic")
    private String mHousePic;//房源图片
    @SerializedName("visitTime")
    private String mVisitTime;//到访时间
    /**
     * The key is conversionId, not conversationId as in EsfAppointDetailVo. Gson matches the
     * annotation exactly, so the two classes read differently spelled keys.
     */
    @SerializedName("conversionId")
    private String mConversationId;//会话id
    @SerializedName("custId")
    private long mCustomerId;//用户id
    /**
     * Primitive boolean, so a missing ifHasPhone reads as false, the same as an explicit false.
     */
    @SerializedName("ifHasPhone")
    private boolean mIfHasPhone;

    /**
     * area and price are float, which holds about seven significant digits. For example, 123.45
     * parses to the nearest float, not exactly 123.45, so format these values before display
     * rather than comparing them for equality.
     */
    public float getArea() {
        return mArea;
    }

    public void setArea(float mArea) {
        this.mArea = mArea;
    }

    public String getCellName() {
        return mCellName;
    }

    public void setCellName(String mCellName) {
        this.mCellName = mCellName;
    }

    public String getCreateTime() {
        return mCreateTime;
    }

    public void setCreateTime(String mCreateTime) {
        this.mCreateTime = mCreateTime;
    }

    public String getCustomerName() {
        return mCustomerName;
    }

    public void setCustomerName(String mCustomerName) {
        this.mCustomerName = mCustomerName;
    }

    public long getHouseId() {
        return mHouseId;
    }

    public void setHouseId(long mHouseId) {
        this.mHouseId = mHouseId;
    }

    public String getHuxing() {
        return mHuxing;
    }

    public void setHuxing(String mHuxing) {
        this.mHuxing = mHuxing;
    }

    public String getLouceng() {
        return mLouceng;
    }

    public void setLouceng(String mLouceng) {
        this.mLouceng = mLouceng;
    }

    public float getPrice() {
        return mPrice;
    }

    public void setPrice(float mPrice) {
        this.mPrice = mPrice;
    }

    public long getAppointmentId() {
        return mAppointmentId;
    }

    public void setAppointmentId(long mAppointmentId) {
        this.mAppointmentId = mAppointmentId;
    }

    public int getAppointStatus() {
        return mAppointStatus;
    }

    public void setAppointStatus(int mAppointStatus) {
        this.mAppointStatus = mAppointStatus;
    }

    public String getHousePic() {
        return mHousePic;
    }

    public void setHousePic(String mHousePic) {
        this.mHousePic = mHousePic;
    }

    public String getVisitTime() {
        return mVisitTime;
    }

    public void setVisitTime(String mVisitTime) {
        this.mVisitTime = mVisitTime;
    }

    public String getConversationId() {
        return mConversationId;
    }

    public void setConversationId(String mConversationId) {
        this.mConversationId = mConversationId;
    }

    public long getCustomerId() {
        return mCustomerId;
    }

    public void setCustomerId(long mCustomerId) {
        this.mCustomerId = mCustomerId;
    }

    /**
     * The getter name keeps the If from the field, giving isIfHasPhone rather than isHasPhone.
     */
    public boolean isIfHasPhone() {
        return mIfHasPhone;
    }

    public void setIfHasPhone(boolean mIfHasPhone) {
        this.mIfHasPhone = mIfHasPhone;
    }
}
