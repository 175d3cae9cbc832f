package com.quavanor.app.chat.photo;

import java.util.List;

/**
 * 数据: 用于选择图片显示图片桶的封装
 */
public class ImageBucket {
    /**
     * 图片数量
     */
    public int count = 0;
    /**
     * 文件夹名称
     */
    public String bucketName;
    /**
     * 图片列表
     */
    public List<ImageItem> images;
    /**
     * 是否被选中
     */
    public boolean selected = false;
}
