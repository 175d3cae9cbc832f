/*
 * Holds a comment made of two integer ratings and free text, mapped from JSON by Gson.
 */
package com.prinonia.mobile.esfagent.entity;

import com.google.gson.annotations.SerializedName;

public class EsfCommentVo extends BaseVo {
    @SerializedName("ontimeDegree")
    private int ontimeDegree;
    /**
     * The Java field is attitudeDegree, but the JSON key is attitude. The accessors follow the
     * field name while the wire format uses the shorter key.
     */
    @SerializedName("attitude")
    private int attitudeDegree;
    @SerializedName("content")
    private String content;

    public int getOntimeDegree() {
        return ontimeDegree;
    }

    public void setOntimeDegree(int ontimeDegree) {
        this.ontimeDegree = ontimeDegree;
    }

    public int getAttitudeDegree() {
        return attitudeDegree;
    }

    public void setAttitudeDegree(int attitudeDegree) {
        this.attitudeDegree = attitudeDegree;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
