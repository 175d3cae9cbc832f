/*
 * Tool entry with a URL, an image resource id, a title, a description and an int launch type.
 */
package com.quavanor.app.bean;

import java.io.Serializable;

public class AgentToolEntity implements Serializable {

    public String url;
    public int imageId;
    public int type;// 跳转方式，1:客户端跳转，2：h5
    public String title;
    public String desc;

    /**
     * Arguments come in a different order from the fields, with type last, e.g. new
     * AgentToolEntity(url, imageId, title, desc, TYPE_WEBVIEW).
     */
    public AgentToolEntity(String url, int imageId, String title, String desc, int type) {
        this.url = url;
        this.imageId = imageId;
        this.title = title;
        this.desc = desc;
        this.type = type;
    }

    /**
     * These values equal the 1 and 2 codes noted on type.
     */
    public static final int TYPE_NATIVE = 0x01;
    public static final int TYPE_WEBVIEW = 0x02;

}
