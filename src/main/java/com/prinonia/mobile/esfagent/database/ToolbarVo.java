package com.prinonia.mobile.esfagent.database;

import java.io.Serializable;

/**
 * ToolbarVo: the fields that the screens read and write (JSON names as the fields).
 */
public class ToolbarVo implements Serializable {

    private String imageUrl;
    private String title;
    private String url;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
