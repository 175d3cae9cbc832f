/*
 * Announcement row with image, time string, int id, pin flag, content, URL and subject.
 */
package com.quavanor.app.bean;

import java.io.Serializable;

public class CircleAnnounceListEntity implements Serializable {

    public String image;
    public String time;
    public int announceId;
    public boolean top; // 是否置顶
    public String content;
    public String url;
    public String subject; // 主题
}
