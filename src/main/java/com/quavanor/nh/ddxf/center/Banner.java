package com.quavanor.nh.ddxf.center;

import java.io.Serializable;

/**
 * An advertisement banner of the rent list: its picture, title and the link it opens.
 */
public class Banner implements Serializable {
    private long id;
    private String title;
    private String imageUrl;
    private String linkUrl;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
