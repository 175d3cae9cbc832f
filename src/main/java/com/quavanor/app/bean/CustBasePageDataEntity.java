/*
 * Customer page counters, all primitives: agent id, recommended customer totals, history counts,
 * report and guide amounts and a flag for recommend support.
 */
package com.quavanor.app.bean;

import java.io.Serializable;

public class CustBasePageDataEntity implements Serializable {

    public int agentId;
    public int historyRecommendCustTotal;
    public int recommendCustTotal;
    public boolean cityIsSupportRecommend;
    public int historyRecordNum;
    public int hitorySubscripAmt;
    public int reportAmt;
    public int guideAmt;
}
