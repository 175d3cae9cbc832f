package com.prinonia.agent.xf.entity.pojo;

import java.io.Serializable;

/**
 * One news item of a second-hand house on the market radar (JSON names as the fields); createTime in milliseconds.
 */
public class EsfRadarFeed implements Serializable {

    private String feed;
    private long createTime;

    public String getFeed() {
        return feed;
    }

    public void setFeed(String feed) {
        this.feed = feed;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

}
