/*
 * Carries the award score, the left and right tree scores and award tips, either given directly or
 * copied from a house response.
 */
package com.quavanor.app.vo;

import com.quavanor.api.protocol.HouseResponse;

public class BeatScoreTreeResponseVo extends BaseVo {

    private static final long serialVersionUID = 1L;

    public int awardScore;
    public int leftTreeScore;
    public int rightTreeScore;
    public String awardTips;

    public BeatScoreTreeResponseVo(int awardScore, int leftTreeScore, int rightTreeScore) {
        super();
        this.awardScore = awardScore;
        this.leftTreeScore = leftTreeScore;
        this.rightTreeScore = rightTreeScore;
    }

    /**
     * Copies all four values from the response; the int constructor above leaves awardTips null.
     */
    public BeatScoreTreeResponseVo(HouseResponse.HouseResult.ScoreTree scoreTree) {
        super();
        this.awardScore = scoreTree.getAwardScore();
        this.leftTreeScore = scoreTree.getLeftTreeScore();
        this.rightTreeScore = scoreTree.getRightTreeScore();
        this.awardTips = scoreTree.getAwardTips();
    }
}
