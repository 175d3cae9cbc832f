/*
 * Serializable image entry holding a source path, an optional in-memory Bitmap thumbnail with its
 * path, an id string and a selection flag that starts false.
 */
package com.prinonia.agent.xf.entity.pojo;

import android.graphics.Bitmap;

import java.io.Serializable;

public class ImageItem implements Serializable {
    private static final long serialVersionUID = -7188270558443739436L;
    public String sourcePath;
    public Bitmap thumbnail;
    public String thumbnailPath;
    public String imageId;
    public boolean isSelected = false;
}
