package com.prinonia.agent.xf.entity.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * A like (zan) the agent received on a post (JSON names as the fields): who liked, when and the post's summary and pictures.
 */
public class MyReceiveZanVo implements Serializable {

    /** The liked info-stream post. */
    private Long infoStreamId;
    private String opName;
    private String opAvatarUrl;
    private String summary;
    private String updateTime;
    private List<String> imageUrls;

    public Long getInfoStreamId() {
        return infoStreamId;
    }

    public String getOpName() {
        return opName;
    }

    public void setOpName(String opName) {
        this.opName = opName;
    }

    public String getOpAvatarUrl() {
        return opAvatarUrl;
    }

    public void setOpAvatarUrl(String opAvatarUrl) {
        this.opAvatarUrl = opAvatarUrl;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

}
