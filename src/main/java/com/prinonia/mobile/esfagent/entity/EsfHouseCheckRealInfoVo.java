/*
 * Holds one house check-real record as Gson deserializes it: photo and layout attributes as
 * strings, sources and scores as ints, ids and times as numbers, and the operator and performance
 * owner. Every field is bound to a JSON key of the same name and has a plain getter and setter.
 * Nothing is computed, validated or cross-checked here, so each value is exactly what the payload
 * or a setter supplied.
 */
package com.prinonia.mobile.esfagent.entity;

import com.google.gson.annotations.SerializedName;

public class EsfHouseCheckRealInfoVo extends BaseVo {


    /**
     * hasCheckRealLog is an int rather than a boolean; when the key is absent it reads 0, the same
     * as an explicit 0 from the payload.
     */
    @SerializedName("hasCheckRealLog")
    private int hasCheckRealLog;

    @SerializedName("createTime")
    private long createTime;
    /**
     * operatorId is a long but performanceOwnerId is an int, so the two ids have different ranges:
     * a value above 2147483647 fits here but not in performanceOwnerId.
     */
    @SerializedName("operatorId")
    private long operatorId;
    /**
     * The cell fields are plain strings stored verbatim; they are null rather than empty when
     * their keys are absent.
     */
    @SerializedName("cellGate")
    private String cellGate;
    @SerializedName("cellNum")
    private String cellNum;
    @SerializedName("cellPhotographType")
    private String cellPhotographType;
    @SerializedName("comment")
    private String comment;
    @SerializedName("estateTitle")
    private String estateTitle;
    @SerializedName("quavanorBoard")
    private String quavanorBoard;
    @SerializedName("insideClassification")
    private String insideClassification;
    @SerializedName("insideEffect")
    private String insideEffect;
    /**
     * insidePhoto and the other inside fields are kept as raw strings, and any list or number
     * packed into them has to be parsed by the caller.
     */
    @SerializedName("insidePhoto")
    private String insidePhoto;
    @SerializedName("insidePhotographType")
    private String insidePhotographType;
    @SerializedName("insideRoomClear")
    private String insideRoomClear;
    @SerializedName("insideSpace")
    private String insideSpace;
    /**
     * insideValidNum is typed String, so a numeric comparison needs parsing first and must handle
     * null for an absent key.
     */
    @SerializedName("insideValidNum")
    private String insideValidNum;
    @SerializedName("insideWatermarking")
    private String insideWatermarking;
    @SerializedName("layoutDirection")
    private String layoutDirection;
    @SerializedName("layoutRoomName")
    private String layoutRoomName;
    @SerializedName("layoutSize")
    private String layoutSize;
    @SerializedName("layoutType")
    private String layoutType;
    /**
     * operatingSource and performanceOwnerSource are int codes stored as received; an absent key
     * gives 0.
     */
    @SerializedName("operatingSource")
    private int operatingSource;
    @SerializedName("operatorName")
    private String operatorName;
    @SerializedName("performanceOwnerId")
    private int performanceOwnerId;
    @SerializedName("performanceOwnerName")
    private String performanceOwnerName;
    @SerializedName("performanceOwnerSource")
    private int performanceOwnerSource;
    /**
     * performanceScore, recommendScore and indoorPicAuditScore are separate ints, and none is
     * derived from or checked against another here.
     */
    @SerializedName("performanceScore")
    private int performanceScore;
    /**
     * performanceTime and createTime are both primitive longs, so a missing time reads 0 rather
     * than null.
     */
    @SerializedName("performanceTime")
    private long performanceTime;
    @SerializedName("recommendScore")
    private int recommendScore;
    /**
     * The audit status and audit score are independent fields; setting the status does not reset
     * or require the score.
     */
    @SerializedName("indoorPicAuditStatus")
    private int indoorPicAuditStatus;
    @SerializedName("indoorPicAuditScore")
    private int indoorPicAuditScore;

    /**
     * Primitive getters return the stored value directly, so a zero caused by a missing key cannot
     * be told apart from a real zero.
     */
    public int getIndoorPicAuditStatus() {
        return indoorPicAuditStatus;
    }

    public void setIndoorPicAuditStatus(int indoorPicAuditStatus) {
        this.indoorPicAuditStatus = indoorPicAuditStatus;
    }

    public int getIndoorPicAuditScore() {
        return indoorPicAuditScore;
    }

    public void setIndoorPicAuditScore(int indoorPicAuditScore) {
        this.indoorPicAuditScore = indoorPicAuditScore;
    }

    /**
     * String getters can return null, because Gson only assigns fields whose keys appear in the
     * JSON.
     */
    public String getCellGate() {
        return cellGate;
    }

    public void setCellGate(String cellGate) {
        this.cellGate = cellGate;
    }

    public String getCellNum() {
        return cellNum;
    }

    public void setCellNum(String cellNum) {
        this.cellNum = cellNum;
    }

    public String getCellPhotographType() {
        return cellPhotographType;
    }

    public void setCellPhotographType(String cellPhotographType) {
        this.cellPhotographType = cellPhotographType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getEstateTitle() {
        return estateTitle;
    }

    public void setEstateTitle(String estateTitle) {
        this.estateTitle = estateTitle;
    }

    public String getQuavanorBoard() {
        return quavanorBoard;
    }

    public void setQuavanorBoard(String quavanorBoard) {
        this.quavanorBoard = quavanorBoard;
    }

    public String getInsideClassification() {
        return insideClassification;
    }

    public void setInsideClassification(String insideClassification) {
        this.insideClassification = insideClassification;
    }

    public String getInsideEffect() {
        return insideEffect;
    }

    public void setInsideEffect(String insideEffect) {
        this.insideEffect = insideEffect;
    }

    public String getInsidePhoto() {
        return insidePhoto;
    }

    public void setInsidePhoto(String insidePhoto) {
        this.insidePhoto = insidePhoto;
    }

    public String getInsidePhotographType() {
        return insidePhotographType;
    }

    public void setInsidePhotographType(String insidePhotographType) {
        this.insidePhotographType = insidePhotographType;
    }

    public String getInsideRoomClear() {
        return insideRoomClear;
    }

    public void setInsideRoomClear(String insideRoomClear) {
        this.insideRoomClear = insideRoomClear;
    }

    public String getInsideSpace() {
        return insideSpace;
    }

    public void setInsideSpace(String insideSpace) {
        this.insideSpace = insideSpace;
    }

    public String getInsideValidNum() {
        return insideValidNum;
    }

    public void setInsideValidNum(String insideValidNum) {
        this.insideValidNum = insideValidNum;
    }

    public String getInsideWatermarking() {
        return insideWatermarking;
    }

    public void setInsideWatermarking(String insideWatermarking) {
        this.insideWatermarking = insideWatermarking;
    }

    public String getLayoutDirection() {
        return layoutDirection;
    }

    public void setLayoutDirection(String layoutDirection) {
        this.layoutDirection = layoutDirection;
    }

    public String getLayoutRoomName() {
        return layoutRoomName;
    }

    public void setLayoutRoomName(String layoutRoomName) {
        this.layoutRoomName = layoutRoomName;
    }

    public String getLayoutSize() {
        return layoutSize;
    }

    public void setLayoutSize(String layoutSize) {
        this.layoutSize = layoutSize;
    }

    public String getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(String layoutType) {
        this.layoutType = layoutType;
    }

    public int getOperatingSource() {
        return operatingSource;
    }

    public void setOperatingSource(int operatingSource) {
        this.operatingSource = operatingSource;
    }

    public long getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(long operatorId) {
        this.operatorId = operatorId;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public int getPerformanceOwnerId() {
        return performanceOwnerId;
    }

    public void setPerformanceOwnerId(int performanceOwnerId) {
        this.performanceOwnerId = performanceOwnerId;
    }

    public String getPerformanceOwnerName() {
        return performanceOwnerName;
    }

    public void setPerformanceOwnerName(String performanceOwnerName) {
        this.performanceOwnerName = performanceOwnerName;
    }

    public int getPerformanceOwnerSource() {
        return performanceOwnerSource;
    }

    public void setPerformanceOwnerSource(int performanceOwnerSource) {
        this.performanceOwnerSource = performanceOwnerSource;
    }

    public int getPerformanceScore() {
        return performanceScore;
    }

    public void setPerformanceScore(int performanceScore) {
        this.performanceScore = performanceScore;
    }

    public long getPerformanceTime() {
        return performanceTime;
    }

    public void setPerformanceTime(long performanceTime) {
        this.performanceTime = performanceTime;
    }

    public int getRecommendScore() {
        return recommendScore;
    }

    public void setRecommendScore(int recommendScore) {
        this.recommendScore = recommendScore;
    }

    /**
     * Returns the raw int; any reading of it as having a log or not is up to the caller.
     */
    public int getHasCheckRealLog() {
        return hasCheckRealLog;
    }

    public void setHasCheckRealLog(int hasCheckRealLog) {
        this.hasCheckRealLog = hasCheckRealLog;
    }
}
