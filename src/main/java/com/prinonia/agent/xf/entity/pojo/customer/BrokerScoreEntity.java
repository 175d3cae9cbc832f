package com.prinonia.agent.xf.entity.pojo.customer;

import java.io.Serializable;
import java.util.List;

/**
 * Body of the broker evaluation request: the rated broker, the star score and the visits
 * (occasions) the rating covers. Serialized with fastjson through the getters.
 */
public class BrokerScoreEntity implements Serializable {

    private int brokerId;
    private int score;
    private List<Integer> occasionIdList;

    public int getBrokerId() {
        return brokerId;
    }

    public void setBrokerId(int brokerId) {
        this.brokerId = brokerId;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public List<Integer> getOccasionIdList() {
        return occasionIdList;
    }

    public void setOccasionIdList(List<Integer> occasionIdList) {
        this.occasionIdList = occasionIdList;
    }
}
