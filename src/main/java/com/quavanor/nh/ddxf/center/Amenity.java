package com.quavanor.nh.ddxf.center;

import java.io.Serializable;

/**
 * One piece of equipment of a rent house, with its icon.
 */
public class Amenity implements Serializable {
    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
