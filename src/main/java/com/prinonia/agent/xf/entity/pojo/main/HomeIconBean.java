package com.prinonia.agent.xf.entity.pojo.main;

import java.io.Serializable;

/**
 * An entry icon of the home page (JSON names as the fields): its name, picture and the link (action) it opens.
 */
public class HomeIconBean implements Serializable {

    private String name;
    private String imageUrl;
    private String action;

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

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

}
