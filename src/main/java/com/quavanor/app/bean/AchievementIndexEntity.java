/*
 * Serializable holder of an agent's achievement totals, monthly counts and monthly ranks, all
 * plain ints, plus the agent id and a flag.
 */
package com.quavanor.app.bean;

import java.io.Serializable;

/**
 * 业绩general信息
 */
public class AchievementIndexEntity implements Serializable {

    /**
     *  总成交量
     */
    public int totalDealNum;
    /**
     *  本月成交量
     */
    public int thisMonthDealNum;
    /**
     *  本月成交量排名
     */
    public int thisMonthDealRank;
    /**
     *  总推荐量
     */
    public int totalRecommendNum;
    /**
     *  本月推荐量
     */
    public int thisMonthRecommendNum;
    /**
     *  总带看量
     */
    public int totalGuideNum;
    /**
     *  本月带看量
     */
    public int thisMonthGuideNum;
    /**
     *  本月带看量排名
     */
    public int thisMonthGuideRank;
    public int agentId;
    public boolean isBigAgentId;
}
