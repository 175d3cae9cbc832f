package com.prinonia.mobile.esfagent.entity;

import java.io.Serializable;

/**
 * EsfQAAnswerResponseModelVo: the fields that the screens read and write (JSON names as the fields).
 */
public class EsfQAAnswerResponseModelVo implements Serializable {

    private String score;

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
