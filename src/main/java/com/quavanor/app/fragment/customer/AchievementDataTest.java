/*
 * Builds fixed sample ranking lists of AchievementRankEntity.Top20AchievementAgentVo for the DK
 * and CJ groups, one for this month and one for last month each. Every method creates a new
 * ArrayList and new entry objects on each call, so a caller can change the result without
 * affecting later calls. All values are hard-coded; nothing sorts the entries or derives agentRank
 * from dealNum or guideNum.
 */
package com.quavanor.app.fragment.customer;

import com.quavanor.app.bean.AchievementRankEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * DK, CJ业绩数据测试
 */
public class AchievementDataTest {
    /**
     * Returns three entries in this order: agentId 2000, 2001 and 2002, agentRank 1, 2 and 4,
     * dealNum 3, 5 and 10, and guideNum 4, 3 and 4.
     */
    public static List<AchievementRankEntity.Top20AchievementAgentVo> createDkThisMonthRanking() {
        List<AchievementRankEntity.Top20AchievementAgentVo> list = new ArrayList<>();

        AchievementRankEntity.Top20AchievementAgentVo top20AchievementAgentVo1 = new AchievementRankEntity.Top20AchievementAgentVo();
        top20AchievementAgentVo1.agentId = 2000;
        top20AchievementAgentVo1.agentName = "DK 大大 本月";
        top20AchievementAgentVo1.agentRank = 1;
        top20AchievementAgentVo1.dealNum = 3;
        top20AchievementAgentVo1.guideNum = 4;
        list.add(top20AchievementAgentVo1);

        AchievementRankEntity.Top20AchievementAgentVo top20AchievementAgentVo2 = new AchievementRankEntity.Top20AchievementAgentVo();
        top20AchievementAgentVo2.agentId = 2001;
        top20AchievementAgentVo2.agentName = "DK 中中 本月";
        top20AchievementAgentVo2.agentRank = 2;
        top20AchievementAgentVo2.dealNum = 5;
        top20AchievementAgentVo2.guideNum = 3;
        list.add(top20AchievementAgentVo2);

        AchievementRankEntity.Top20AchievementAgentVo top20AchievementAgentVo3 = new AchievementRankEntity.Top20AchievementAgentVo();
        top20AchievementAgentVo3.agentId = 2002;
        top20AchievementAgentVo3.agentName = "DK 小小 本月";
        top20AchievementAgentVo3.agentRank = 4;
        top20AchievementAgentVo3.dealNum = 10;
        top20AchievementAgentVo3.guideNum = 4;
        list.add(top20AchievementAgentVo3);
        return list;
    }

    /**
     * Returns two entries, agentId 2000 and 2001 with ranks 1 and 2. These ids also appear in the
     * this-month list under different names.
     */
    public static List<AchievementRankEntity.Top20AchievementAgentVo> createDkLastMonthRanking() {
        List<AchievementRankEntity.Top20AchievementAgentVo> list = new ArrayList<>();
        AchievementRankEntity.Top20AchievementAgentVo top20AchievementAgentVo1 = new AchievementRankEntity.Top20AchievementAgentVo();
        top20AchievementAgentVo1.agentId = 2000;
        top20AchievementAgentVo1.agentName = "DK 方方 上月";
        top20AchievementAgentVo1.agentRank = 1;
        top20AchievementAgentVo1.dealNum = 3;
        top20AchievementAgentVo1.guideNum = 4;
        list.add(top20AchievementAgentVo1);

        // The variable is reused, but it points to a new object before any field is set. The list
        // therefore holds two distinct entries rather than one entry twice.
        top20AchievementAgentVo1 = new AchievementRankEntity.Top20AchievementAgentVo();
        top20AchievementAgentVo1.agentId = 2001;
        top20AchievementAgentVo1.agentName = "DK 圆圆 上月";
        top20AchievementAgentVo1.agentRank = 2;
        top20AchievementAgentVo1.dealNum = 5;
        top20AchievementAgentVo1.guideNum = 3;
        list.add(top20AchievementAgentVo1);
        return list;
    }

    /**
     * Same ids, ranks and counts as createDkThisMonthRanking; only the names differ.
     */
    public static List<AchievementRankEntity.Top20AchievementAgentVo> createCjThisMonthRanking() {
        List<AchievementRankEntity.Top20AchievementAgentVo> list = new ArrayList<>();

        AchievementRankEntity.Top20AchievementAgentVo top20AchievementAgentVo1 = new AchievementRankEntity.Top20AchievementAgentVo();
        top20AchievementAgentVo1.agentId = 2000;
        top20AchievementAgentVo1.agentName = "CJ 一一 本月";
        top20AchievementAgentVo1.agentRank = 1;
        top20AchievementAgentVo1.dealNum = 3;
        top20AchievementAgentVo1.guideNum = 4;
        list.add(top20AchievementAgentVo1);

        AchievementRankEntity.Top20AchievementAgentVo top20AchievementAgentVo2 = new AchievementRankEntity.Top20AchievementAgentVo();
        top20AchievementAgentVo2.agentId = 2001;
        top20AchievementAgentVo2.agentName = "CJ 二二 本月";
        top20AchievementAgentVo2.agentRank = 2;
        top20AchievementAgentVo2.dealNum = 5;
        top20AchievementAgentVo2.guideNum = 3;
        list.add(top20AchievementAgentVo2);

        AchievementRankEntity.Top20AchievementAgentVo top20AchievementAgentVo3 = new AchievementRankEntity.Top20AchievementAgentVo();
        top20AchievementAgentVo3.agentId = 2002;
        top20AchievementAgentVo3.agentName = "CJ 三三 本月";
        top20AchievementAgentVo3.agentRank = 4;
        top20AchievementAgentVo3.dealNum = 10;
        top20AchievementAgentVo3.guideNum = 4;
        list.add(top20AchievementAgentVo3);
        return list;
    }

    /**
     * Same ids, ranks and counts as createDkLastMonthRanking, with the same reuse of one variable
     * for both entries; only the names differ.
     */
    public static List<AchievementRankEntity.Top20AchievementAgentVo> createCjLastMonthRanking() {
        List<AchievementRankEntity.Top20AchievementAgentVo> list = new ArrayList<>();
        AchievementRankEntity.Top20AchievementAgentVo top20AchievementAgentVo1 = new AchievementRankEntity.Top20AchievementAgentVo();
        top20AchievementAgentVo1.agentId = 2000;
        top20AchievementAgentVo1.agentName = "CJ 黑黑 上月";
        top20AchievementAgentVo1.agentRank = 1;
        top20AchievementAgentVo1.dealNum = 3;
        top20AchievementAgentVo1.guideNum = 4;
        list.add(top20AchievementAgentVo1);

        top20AchievementAgentVo1 = new AchievementRankEntity.Top20AchievementAgentVo();
        top20AchievementAgentVo1.agentId = 2001;
        top20AchievementAgentVo1.agentName = "CJ 白白 上月";
        top20AchievementAgentVo1.agentRank = 2;
        top20AchievementAgentVo1.dealNum = 5;
        top20AchievementAgentVo1.guideNum = 3;
        list.add(top20AchievementAgentVo1);
        return list;
    }
}
