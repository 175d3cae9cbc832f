/*
 * Pairs an image URL with descriptive text; the only constructor sets both.
 */
package com.quavanor.app.bean;

import java.io.Serializable;

public class ImageListEntity implements Serializable {
    public String imageUrl;
    public String imageInfo;

    public ImageListEntity( String imageUrl, String imageInfo) {
        this.imageUrl = imageUrl;
        this.imageInfo = imageInfo;
    }
}
