package com.quavanor.nh.ddxf.center;

import java.io.Serializable;

/**
 * One picture of a rent house.
 */
public class Picture implements Serializable {
    private String url;
    private String desc;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
