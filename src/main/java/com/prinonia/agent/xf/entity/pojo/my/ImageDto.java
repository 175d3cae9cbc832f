package com.prinonia.agent.xf.entity.pojo.my;

import java.io.Serializable;

/**
 * A picture of a post (JSON names as the fields).
 */
public class ImageDto implements Serializable {

    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

}
