/*
 * Serializable pair of an image URL and its info text, both set by the only constructor.
 */
package com.prinonia.agent.xf.entity.pojo;

import java.io.Serializable;

public class ImageListEntity implements Serializable {
    public String imageUrl;
    public String imageInfo;

    public ImageListEntity(String imgUrl, String imgInfo) {
        this.imageUrl = imgUrl;
        this.imageInfo = imgInfo;
    }
}
