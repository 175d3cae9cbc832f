/*
 * Counts of customers not yet recorded, guided or dealt, exposed through getters and setters.
 */
package com.quavanor.app.bean;

import java.io.Serializable;

/**
 * 客户base页面的统计
 */
public class CustBasePageStatisticsEntity implements Serializable {

    /**
     * "unRecordedCount": 5, // 未报备
     * "unGuidedCount": 6,   // 未带看
     * "unDealCount": 7      // 未成交
     */
    int unRecordedCount;
    /**
     * Package-private, so code in this package can bypass the accessors; each count starts at 0.
     */
    int unGuidedCount;
    int unDealCount;

    public int getUnRecordedCount() {
        return unRecordedCount;
    }

    public void setUnRecordedCount(int unRecordedCount) {
        this.unRecordedCount = unRecordedCount;
    }

    public int getUnGuidedCount() {
        return unGuidedCount;
    }

    public void setUnGuidedCount(int unGuidedCount) {
        this.unGuidedCount = unGuidedCount;
    }

    public int getUnDealCount() {
        return unDealCount;
    }

    public void setUnDealCount(int unDealCount) {
        this.unDealCount = unDealCount;
    }
}
