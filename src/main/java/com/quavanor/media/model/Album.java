/*
 * Mutable album model holding an id, a display name, a count, a selection flag and its images,
 * plus a factory for the default album, which is preselected and keyed by an empty bucket id.
 */
package com.quavanor.media.model;

import java.util.ArrayList;
import java.util.List;

public class Album {

    public static final String UNKNOWN_ALBUM_NAME = "unknown";
    
    /**
     * An empty id marks the default album built by getDefaultAlbum.
     */
    public static final String DEFAULT_BUCKET_ID = "";

    public String id;
    public String name;
    public int count;
    public boolean isSelected;
    public List<ImageMedia> imageList;

    /**
     * Starts with an empty list, so imageList is non-null unless it is later reassigned.
     */
    public Album() {
        imageList = new ArrayList<>();
    }

    public Album(String id, String name) {
        this();
        this.id = id;
        this.name = name;
    }

    public static Album getDefaultAlbum() {
        Album album = new Album();
        album.id = DEFAULT_BUCKET_ID;
        album.name = "所有相片";
        album.isSelected = true;
        return album;
    }

    /**
     * False for both a null and an empty list.
     */
    public boolean hasImages() {
        return imageList != null && !imageList.isEmpty();
    }

    @Override
    public String toString() {
        return "Album{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", count=" + count +
                ", imageList=" + imageList +
                ", isSelected=" + isSelected +
                '}';
    }
}
