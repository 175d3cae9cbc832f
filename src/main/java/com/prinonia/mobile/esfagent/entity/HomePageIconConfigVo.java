package com.prinonia.mobile.esfagent.entity;

import java.io.Serializable;

/**
 * HomePageIconConfigVo: the fields that the screens read and write (JSON names as the fields).
 */
public class HomePageIconConfigVo implements Serializable {

    private String action;
    private String name;
    private String imageUrl;
    private Integer count;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}
