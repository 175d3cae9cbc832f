package com.prinonia.mobile.esfagent.entity;

import java.io.Serializable;

/**
 * EsfUserProfileCommentVo: the fields that the screens read and write (JSON names as the fields).
 */
public class EsfUserProfileCommentVo implements Serializable {

    private String content;
    private float attitude;
    private float ontimeDegree;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public float getAttitude() {
        return attitude;
    }

    public void setAttitude(float attitude) {
        this.attitude = attitude;
    }

    public float getOntimeDegree() {
        return ontimeDegree;
    }

    public void setOntimeDegree(float ontimeDegree) {
        this.ontimeDegree = ontimeDegree;
    }
}
