/*
 * Ranking payload: the current agent's own rank, level, deal and guide counts and city-wide
 * averages, plus a page URL, a month number and a list of top entries.
 */
package com.quavanor.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 业绩排行榜
 */
public class AchievementRankEntity implements Serializable {

    public int agentRank; // 整个产线排名
    public int agentId;
    public boolean isBigAgentId;
    public int agentLevel;
    public String agentName;
    public int dealNum;
    public int guideNum;
    public String activePageUrl; // 本月成交量排行重点跳转的h5页面
    public int wholeCityDealAvgNum;
    public int wholeCityGuideAvgNum;
    public List<Top20AchievementAgentVo> top20AchievementAgentList; // 排行集合
    public int monthNum;

    /**
     * Static nested, so entries serialize without an enclosing AchievementRankEntity; it repeats
     * the per-agent fields but has no isBigAgentId, page URL or month number.
     */
    public static class Top20AchievementAgentVo implements Serializable {
        public int agentRank; // 该牛人排在第几
        public int agentId;
        public int agentLevel;
        public String agentName;
        public int dealNum;
        public int guideNum;
        public int wholeCityDealAvgNum;
        public int wholeCityGuideAvgNum;
    }
}
