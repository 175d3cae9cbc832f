/*
 * Serializable so that lists of items can travel as intent extras between the picker screens.
 */
package com.quavanor.app.chat.photo;

import java.io.Serializable;

/**
 * 图片数据
 */
public class ImageItem implements Serializable{

    private static final long serialVersionUID = -7188270558443739436L;

    /**
     * Key for the selection map in ImageChooseActivity.
     */
    public String imageId;
    /**
     * 图片路径
     */
    public String imagePath;
    /**
     * 缩略图
     */
    public String thumbnailPath;
    /**
     * 是否被选中
     */
    public boolean selected = false;
}
