package com.quavanor.app.gallery;

import java.io.Serializable;

/**
 * One picture or one album of the device gallery (MediaStore). As an album: bucketId and
 * bucketName name it, count is its number of images, and imageId/path are its cover image
 * ("-1" is the synthetic all-pictures album). As a picture: path is the file, imageId its
 * MediaStore id (0 for a photo just taken with the camera). Passed between screens as an extra.
 */
public class PhotoItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public long imageId;
    public String path;
    public String bucketId;
    public String bucketName;
    public int count;
    public boolean selected;
}
