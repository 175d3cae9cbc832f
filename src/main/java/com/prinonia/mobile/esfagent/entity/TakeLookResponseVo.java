package com.prinonia.mobile.esfagent.entity;

import java.io.Serializable;

/**
 * TakeLookResponseVo: the fields that the screens read and write (JSON names as the fields).
 */
public class TakeLookResponseVo implements Serializable {

    private String credit;
    private String score;
    private long guideId;

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public long getGuideId() {
        return guideId;
    }

    public void setGuideId(long guideId) {
        this.guideId = guideId;
    }
}
