package com.prinonia.agent.xf.entity.pojo.video;

import java.io.Serializable;

/**
 * A video in the phone's media store, as the video picker lists it: id, title, author, artist,
 * album, MIME type, file path, size in bytes and duration in milliseconds.
 */
public class NativeVideoVo implements Serializable {

    public int id;
    public String title;
    public String author;
    public String artist;
    public String album;
    public String mimeType;
    public String path;
    public long size;
    public long duration;

    /** A blank entry (a placeholder cell of the picker). */
    public NativeVideoVo() {
    }

    public NativeVideoVo(int id, String title, String author, String artist, String album, String mimeType,
                         String path, long size, long duration) {
        this.id = id;
        this.title = title;
        this.author = author;
        this.artist = artist;
        this.album = album;
        this.mimeType = mimeType;
        this.path = path;
        this.size = size;
        this.duration = duration;
    }

    @Override
    public String toString() {
        return "NativeVideoVo{id=" + id + ", title='" + title + "', path='" + path + "', size=" + size + ", duration=" + duration + "}";
    }
}
