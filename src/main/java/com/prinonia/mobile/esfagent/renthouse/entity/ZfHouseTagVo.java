package com.prinonia.mobile.esfagent.renthouse.entity;

import java.io.Serializable;

/**
 * ZfHouseTagVo: the fields that the screens read and write (JSON names as the fields).
 */
public class ZfHouseTagVo implements Serializable {

    private String name;
    private String iconOffUrl;
    private String iconOnUrl;
    private int tagId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconOffUrl() {
        return iconOffUrl;
    }

    public void setIconOffUrl(String iconOffUrl) {
        this.iconOffUrl = iconOffUrl;
    }

    public String getIconOnUrl() {
        return iconOnUrl;
    }

    public void setIconOnUrl(String iconOnUrl) {
        this.iconOnUrl = iconOnUrl;
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    /** Tags are the same by tagId (the edit page ticks the rental's tags among all tags). */
    @Override
    public boolean equals(Object o) {
        return o instanceof ZfHouseTagVo && ((ZfHouseTagVo) o).tagId == tagId;
    }

    @Override
    public int hashCode() {
        return tagId;
    }
}
