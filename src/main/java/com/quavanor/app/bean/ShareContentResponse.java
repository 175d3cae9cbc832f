package com.quavanor.app.bean;

import java.io.Serializable;

/**
 * One share text of a project (/agents/{id}/sharelink/{projectId} answers a list, one entry per
 * channel). type: 1 SMS, 2 WeChat moments, 3 WeChat friend, 4 copy link, 10 invite peers.
 * logo is the image URL shown in the share card.
 */
public class ShareContentResponse implements Serializable {
    private int type;
    private String title;
    private String content;
    private String url;
    private String logo;

    public int getType() { return type; }
    public String getTitle() { return title; }
    public String getContent() { return content; }
    public String getUrl() { return url; }
    public String getLogo() { return logo; }
}
