package com.prinonia.mobile.esfagent.entity;

import java.util.List;
import java.io.Serializable;

/**
 * EsfPotentialVo: the fields that the screens read and write (JSON names as the fields).
 */
public class EsfPotentialVo implements Serializable {

    private long userId;
    private String name;
    private String lastActionTile;
    private List<String> targetTags;
    private String photo;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLastActionTile() {
        return lastActionTile;
    }

    public void setLastActionTile(String lastActionTile) {
        this.lastActionTile = lastActionTile;
    }

    public List<String> getTargetTags() {
        return targetTags;
    }

    public void setTargetTags(List<String> targetTags) {
        this.targetTags = targetTags;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
