package com.prinonia.agent.xf.entity.pojo.customer;

import java.io.Serializable;
import java.util.List;

/**
 * Body of the broker evaluation request: the rated broker, the star score and the visits
 * (occasions) the rating covers; from the shell's reason page (BrokerReasonActivity), the order,
 * a flower or an egg (type "FLOWER" / "EGG") and the reason instead of a score.
 */
public class BrokerScoreEntity implements Serializable {

    private int brokerId;
    private int score;
    private List<Integer> occasionIdList;
    private String orderId;
    private String type;
    private String reason;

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

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
