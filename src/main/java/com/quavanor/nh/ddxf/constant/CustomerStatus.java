/*
 * Enumerates customer stages, each pairing a numeric code with a display text; codes are grouped
 * by tens, with record states in 10–18, guide states in 20–28, then 30, 40 and 50.
 */
package com.quavanor.nh.ddxf.constant;

/**
 * description: 客户状态
 */

public enum CustomerStatus {
    DEFAULT(0,"未选择状态"),
    RECORD(10, "报备,未处理"),
    RECORD_RECEIVE(11, "报备,已接收"),
    RECORD_REJECT(12, "报备,拒收"),
    RECORD_HANDLED(13, "报备,已处理"),
    /**
     * The codes ending in 8 (18 and 28) stand for all states of their group together rather than
     * for a single stage.
     */
    RECORD_ALL(18, "全部报备"),
    GUIDE(20, "带看,未处理"),
    GUIDE_VALID(21, "带看,有效"),
    GUIDE_INVALID(22, "带看,无效"),
    GUIDE_HANDLED(23, "带看,已处理"),
    GUIDE_ALL(28, "全部带看"),
    BOOK(30, "认筹"),
    SIGN(40, "签约"),
    SUBSCRIBE(50, "认购");

    private int status;
    private String statusInfo;

    CustomerStatus(int status, String statusInfo) {
        this.status = status;
        this.statusInfo = statusInfo;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusInfo() {
        return statusInfo;
    }
}
