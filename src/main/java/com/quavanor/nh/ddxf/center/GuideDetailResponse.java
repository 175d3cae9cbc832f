/*
 * Serializable data holder for the detail of one viewing appointment. It carries the ids, times,
 * review data, the house, its housekeepers, the customer and the status change log. Times are kept
 * as strings and statuses and flags as boxed numbers, so any field may be null when the source
 * left it out. Accessors store and return references without checks or copies.
 */
package com.quavanor.nh.ddxf.center;

import java.io.Serializable;
import java.util.List;

public class GuideDetailResponse implements Serializable {

    /**
     * 带看ID
     */
    private Long guideId;

    /**
     * 带看单号
     */
    private String guideCode;

    /**
     * 经纪人ID
     */
    private Long agentId;

    /**
     * 经纪人快照ID
     */
    private Long agentSnapshotId;

    /**
     * 约定带看时间
     */
    private String applyWatchTime;

    /**
     * 带看时间
     */
    private String applyTime;

    /**
     * 该带看单的状态
     */
    private Byte guideStatus;

    /**
     * 审核时间
     */
    private String confirmTime;

    /**
     * 审核备注
     */
    private String confirmNote;

    /**
     * 审核人
     */
    private String confirmUserName;

    /**
     * 审核人电话
     */
    private String confirmUserMobile;

    /**
     * 房源信息
     */
    private RentHouseDetail houseDetail;

    /**
     * 业主管家
     */
    private List<HouseKeeper> houseKeepers;

    /**
     * Creation time as text; this class enforces no format.
     */
    private String createTime;

    /**
     * 带看客户信息
     */
    private CustomerDto customer;

    /** 带看状态变更轨迹 */
    private List<ActionTraceDto> guideLogs;

    /**
     * Boxed Integer, null when unset.
     */
    private Integer processStatus;//整个进件进程当前状态

    private Integer ifCanApplySign;//是否可以申请签约

    /**
     * Leaves every field null, which suits setters and deserializers that need a no-argument
     * constructor.
     */
    public GuideDetailResponse() {
        super();
    }

    /**
     * Returns the stored list itself, so changes made by a caller are visible through this object.
     */
    public List<ActionTraceDto> getGuideLogs() {
        return guideLogs;
    }

    public void setGuideLogs(List<ActionTraceDto> guideLogs) {
        this.guideLogs = guideLogs;
    }

    public RentHouseDetail getHouseDetail() {
        return houseDetail;
    }

    /**
     * Ids are boxed Longs, so compare them with equals; == compares references and is only
     * reliable for small cached values.
     */
    public Long getGuideId() {
        return guideId;
    }

    public void setGuideId(Long guideId) {
        this.guideId = guideId;
    }

    public String getGuideCode() {
        return guideCode;
    }

    public void setGuideCode(String guideCode) {
        this.guideCode = guideCode;
    }

    public Long getAgentId() {
        return agentId;
    }

    public void setAgentId(Long agentId) {
        this.agentId = agentId;
    }

    public Long getAgentSnapshotId() {
        return agentSnapshotId;
    }

    public void setAgentSnapshotId(Long agentSnapshotId) {
        this.agentSnapshotId = agentSnapshotId;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getApplyWatchTime() {
        return applyWatchTime;
    }

    public void setApplyWatchTime(String applyWatchTime) {
        this.applyWatchTime = applyWatchTime;
    }

    /**
     * guideStatus is a boxed Byte holding -128 to 127 or null; unboxing a null value throws
     * NullPointerException.
     */
    public Byte getGuideStatus() {
        return guideStatus;
    }

    public void setGuideStatus(Byte guideStatus) {
        this.guideStatus = guideStatus;
    }

    public String getConfirmTime() {
        return confirmTime;
    }

    public void setConfirmTime(String confirmTime) {
        this.confirmTime = confirmTime;
    }

    public String getConfirmNote() {
        return confirmNote;
    }

    public void setConfirmNote(String confirmNote) {
        this.confirmNote = confirmNote;
    }

    public String getConfirmUserName() {
        return confirmUserName;
    }

    public void setConfirmUserName(String confirmUserName) {
        this.confirmUserName = confirmUserName;
    }

    public String getConfirmUserMobile() {
        return confirmUserMobile;
    }

    public void setConfirmUserMobile(String confirmUserMobile) {
        this.confirmUserMobile = confirmUserMobile;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Stores the reference as given; a null clears the house detail.
     */
    public void setHouseDetail(RentHouseDetail houseDetail) {
        this.houseDetail = houseDetail;
    }

    public CustomerDto getCustomer() {
        return customer;
    }

    public void setCustomer(CustomerDto customer) {
        this.customer = customer;
    }

    /**
     * Returns the stored list or null, never an empty substitute.
     */
    public List<HouseKeeper> getHouseKeepers() {
        return houseKeepers;
    }

    public void setHouseKeepers(List<HouseKeeper> houseKeepers) {
        this.houseKeepers = houseKeepers;
    }

    /**
     * ifCanApplySign is a nullable Integer flag, so check it for null before comparing it with a
     * primitive.
     */
    public Integer getIfCanApplySign() {
        return ifCanApplySign;
    }

    public void setIfCanApplySign(Integer ifCanApplySign) {
        this.ifCanApplySign = ifCanApplySign;
    }
}
