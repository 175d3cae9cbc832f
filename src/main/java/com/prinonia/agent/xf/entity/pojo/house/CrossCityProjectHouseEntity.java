/*
 * Serializable record of one project shown in a cross-city list, mixing display text, a tag list,
 * boolean flags and counters. Every field is public and is read or written directly, with no logic
 * in the class.
 */
package com.prinonia.agent.xf.entity.pojo.house;

import java.io.Serializable;
import java.util.List;

public class CrossCityProjectHouseEntity implements Serializable {

    public int projectId;
    public String projectName;
    public String corePoint;
    public String commission;
    public String price;
    public String photo;
    public String flat;
    public String area;
    public List<TagDto> houseTagList;
    public String section;
    public String district;
    public String city;
    public boolean isNew;
    public boolean isHot;
    public boolean isRecommend;
    public double distance;
    public String topic;
    public int isReadTopic;
    public String addr;
    public int houseOpenScope;
    public String cmmssFactoringDiscount;
    public boolean cmmssFactoringTag;
    /**
     * 是否跨城市
     */
    public boolean isOtherCity;

    /**
     * 是否关注楼盘
     */
    public boolean isFollow;

    /**
     * 超级推荐 true推荐
     */
    public boolean superGuide;

    public boolean existPreCommission;

    public int watchStatus;
    /**
     * 是否自己发的带看
     */
    public boolean isWatched;

    public int agentWatchingNum;
    /**
     * 送客次数
     */
    public int agentGuideNum;
    /**
     * 成交单子数
     */
    public int commissionCnt;

    public String projectManagerImg;

    /**
     * Tag entry used by houseTagList, holding only an id and a display name.
     */
    public static class TagDto implements Serializable {
        public int id;
        public String name;
    }

    public String projectManagerName;
}
