/*
 * Groups ImageItem entries under bucketName; count is a separate field that starts at 0 and is not
 * derived from imageList.
 */
package com.prinonia.agent.xf.entity.pojo;

import java.util.List;

public class ImageBucket {
    public int count = 0;
    public String bucketName;
    public boolean selected = false;
    public List<ImageItem> imageList;
}
