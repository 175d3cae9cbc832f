/*
 * Maps an agent's level response from JSON through Gson. It holds the agent's credit, level and
 * speedx numbers, a level-gap object, a list of rights each tied to a required level, and a
 * district ranking. The two nested static classes are the element type of the rights list and the
 * type of the ranking field, so Gson builds them while it parses the outer object. Nothing is
 * computed here; each accessor reads or writes its field directly. Absent keys leave numbers at
 * zero, flags false and references null.
 */
package com.prinonia.mobile.esfagent.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AgentLevelVo extends BaseVo {
    @SerializedName("credit")
    private int credit;
    @SerializedName("level")
    private int level;
    /**
     * speedx is a float, so a fractional value such as 1.5 parses. credit and level are ints and
     * need whole numbers.
     */
    @SerializedName("speedx")
    private float speedx;
    @SerializedName("levelMeta")
    private AgentLevelGapVo levelMeta;
    /**
     * Each element is a rightDetailVo. The list is null, not empty, when the response has no
     * rightses key, so check it before iterating.
     */
    @SerializedName("rightses")
    private List<rightDetailVo> rightses;
    @SerializedName("rankInfo")
    private RankInfo rankInfo;

    public RankInfo getRankInfo() {
        return rankInfo;
    }

    public void setRankInfo(RankInfo rankInfo) {
        this.rankInfo = rankInfo;
    }

    public int getCredit() {
        return credit;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public float getSpeedx() {
        return speedx;
    }

    public void setSpeedx(float speedx) {
        this.speedx = speedx;
    }

    public AgentLevelGapVo getLevelMeta() {
        return levelMeta;
    }

    public void setLevelMeta(AgentLevelGapVo levelMeta) {
        this.levelMeta = levelMeta;
    }

    public List<rightDetailVo> getRightses() {
        return rightses;
    }

    public void setRightses(List<rightDetailVo> rightses) {
        this.rightses = rightses;
    }

    /**
     * One right: its id and name, the level it requires, a bright flag, two image URLs and a
     * description. The class stores both URLs and leaves choosing between them by the flag to its
     * users.
     */
    public static class rightDetailVo extends BaseVo {
        @SerializedName("id")
        private long id;
        @SerializedName("name")
        private String name;
        /**
         * bright arrives as its own key and is not derived here from levelRequired and the outer
         * level, so the two values can disagree without anything in this file noticing.
         */
        @SerializedName("levelRequired")
        private int levelRequired;
        @SerializedName("bright")
        private boolean bright;
        @SerializedName("brightUrl")
        private String brightUrl;
        @SerializedName("darkUrl")
        private String darkUrl;
        @SerializedName("desc")
        private String desc;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public boolean isBright() {
            return bright;
        }

        public void setBright(boolean bright) {
            this.bright = bright;
        }

        public String getBrightUrl() {
            return brightUrl;
        }

        public void setBrightUrl(String brightUrl) {
            this.brightUrl = brightUrl;
        }

        public String getDarkUrl() {
            return darkUrl;
        }

        public void setDarkUrl(String darkUrl) {
            this.darkUrl = darkUrl;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getLevelRequired() {
            return levelRequired;
        }

        public void setLevelRequired(int levelRequired) {
            this.levelRequired = levelRequired;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Ranking of one agent within one district: the agent and district ids, the district's display
     * name and the integer rank. Because it is a separate nested object, rankInfo on the outer
     * object is null when the JSON has no rankInfo key.
     */
    public static class RankInfo extends BaseVo {
        @SerializedName("agentId")
        private long agentId;
        @SerializedName("districtId")
        private long districtId;
        @SerializedName("districtName")
        private String districtName;
        @SerializedName("rank")
        private int rank;

        public long getAgentId() {
            return agentId;
        }

        public void setAgentId(long agentId) {
            this.agentId = agentId;
        }

        public long getDistrictId() {
            return districtId;
        }

        public void setDistrictId(long districtId) {
            this.districtId = districtId;
        }

        public String getDistrictName() {
            return districtName;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }
    }

}
