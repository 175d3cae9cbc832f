/*
 * Holds one appointment record and details of the house it concerns, filled from JSON by Gson
 * through the @SerializedName keys on its fields and read back through plain getters and setters.
 * Gson writes the fields by reflection, so the annotation strings, not the Java field names, set
 * the wire format. No method here checks or converts values. A key absent from the JSON leaves its
 * field at the Java default: null for strings and lists, and 0 for numbers.
 */
package com.quavanor.mobile.fddhouseownersell.vo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson also fills the fields this class inherits from BaseVo, so one JSON object carries keys for
 * both classes.
 */
public class AppointBaseVo extends BaseVo {
    /**
     * These two int constants match the type of orderSource, but nothing in this class compares
     * orderSource against them or limits it to these values.
     */
    public static final int ORDER_FROM_ESF = 1;
    public static final int ORDER_FROM_NH = 2;
    @SerializedName("appointment_id")
    private String appointmentId;

    /**
     * This field is read as an int. A JSON value that cannot be read as an int makes Gson fail the
     * whole parse, not just this field.
     */
    @SerializedName("order_source")
    private int orderSource;

    /**
     * The JSON key is houseId, while the field and its accessors say newHouseId. Renaming the
     * field is harmless, but changing this annotation changes which key is read. It is held as a
     * long, so ids beyond the int range fit.
     */
    @SerializedName("houseId")
    private long newHouseId;

    @SerializedName("houseName")
    private String houseName;

    @SerializedName("housePrice")
    private String housePrices;

    @SerializedName("houseArea")
    private String houseArea;

    @SerializedName("houseRoom")
    private String houseRoom;

    @SerializedName("houseAddress")
    private String houseAddress;

    @SerializedName("houseCoverImage")
    private String houseCoverImage;

    @SerializedName("videoUrl")
    private String videoUrl;

    @SerializedName("tags")
    private List<String> tags;

    @SerializedName("promotions")
    private List<AppointPromotionVo> promotions;

    @SerializedName("recommendReason")
    private String recommendReason;

    @SerializedName("districtId")
    private int districtId;

    @SerializedName("districtName")
    private String districtName;

    @SerializedName("sectionId")
    private int sectionId;

    @SerializedName("sectionName")
    private String sectionName;

    /**
     * The hasPanorama key is held as an int flag here, not a boolean. When the key is missing it
     * reads as 0, which callers cannot tell apart from an explicit 0.
     */
    @SerializedName("hasPanorama")
    private int hasPanoram;

    @SerializedName("panoramaUrl")
    private String panoramaUrl;

    @SerializedName("saleStatus")
    private int saleStatus;

    @SerializedName("cornerMark")
    private String cornermark;

    @SerializedName("appointment_time")
    private String appointmentTime;

    /**
     * The isComment accessors sit above the field's declaration, which Java allows. The field is
     * declared further down with its own key.
     */
    public int getIsComment() {
        return isComment;
    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
    }

    /**
     * The key is visitedTime, but the field and its getter and setter use the spelling
     * visitiedTime, which calls must keep.
     */
    @SerializedName("visitedTime")
    private String visitiedTime;

    @SerializedName("phones")
    private List<AppointPhone> phones;

    /**
     * status is kept as a String while orderSource, saleStatus and isComment are ints, so
     * comparisons against it need string values.
     */
    @SerializedName("status")
    private String status;

    @SerializedName("isComment")
    private int isComment;

    public String getAppointmentId() {
        return appointmentId;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public int getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(int orderSource) {
        this.orderSource = orderSource;
    }

    public long getNewHouseId() {
        return newHouseId;
    }

    public void setNewHouseId(long newHouseId) {
        this.newHouseId = newHouseId;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getHousePrices() {
        return housePrices;
    }

    public void setHousePrices(String housePrices) {
        this.housePrices = housePrices;
    }

    public String getHouseArea() {
        return houseArea;
    }

    public void setHouseArea(String houseArea) {
        this.houseArea = houseArea;
    }

    public String getHouseRoom() {
        return houseRoom;
    }

    public void setHouseRoom(String houseRoom) {
        this.houseRoom = houseRoom;
    }

    public String getHouseAddress() {
        return houseAddress;
    }

    public void setHouseAddress(String houseAddress) {
        this.houseAddress = houseAddress;
    }

    public String getHouseCoverImage() {
        return houseCoverImage;
    }

    public void setHouseCoverImage(String houseCoverImage) {
        this.houseCoverImage = houseCoverImage;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object. It
     * is null when the JSON has no tags key, and the same holds for promotions and phones.
     */
    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public List<AppointPromotionVo> getPromotions() {
        return promotions;
    }

    public void setPromotions(List<AppointPromotionVo> promotions) {
        this.promotions = promotions;
    }

    public String getRecommendReason() {
        return recommendReason;
    }

    public void setRecommendReason(String recommendReason) {
        this.recommendReason = recommendReason;
    }

    public int getDistrictId() {
        return districtId;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public int getSectionId() {
        return sectionId;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public int getHasPanoram() {
        return hasPanoram;
    }

    public void setHasPanoram(int hasPanoram) {
        this.hasPanoram = hasPanoram;
    }

    public String getPanoramaUrl() {
        return panoramaUrl;
    }

    public void setPanoramaUrl(String panoramaUrl) {
        this.panoramaUrl = panoramaUrl;
    }

    public int getSaleStatus() {
        return saleStatus;
    }

    public void setSaleStatus(int saleStatus) {
        this.saleStatus = saleStatus;
    }

    public String getCornermark() {
        return cornermark;
    }

    public void setCornermark(String cornermark) {
        this.cornermark = cornermark;
    }

    public String getVisitiedTime() {
        return visitiedTime;
    }

    public void setVisitiedTime(String visitiedTime) {
        this.visitiedTime = visitiedTime;
    }

    public List<AppointPhone> getPhones() {
        return phones;
    }

    public void setPhones(List<AppointPhone> phones) {
        this.phones = phones;
    }
}
