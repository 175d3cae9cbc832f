package com.quavanor.house.tools.bean;

import java.io.Serializable;

/**
 * A picture of a house or estate: its address, thumbnail, type, whether it is chosen, and its duplicate count and index among the chosen pictures.
 */
public class PhotoInfo implements Serializable {
    private String url;
    private String thumbUrl;
    private int type;
    private boolean checked;
    private int repeatSum;
    private int repeatIndex;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getRepeatSum() {
        return repeatSum;
    }

    public void setRepeatSum(int repeatSum) {
        this.repeatSum = repeatSum;
    }

    public int getRepeatIndex() {
        return repeatIndex;
    }

    public void setRepeatIndex(int repeatIndex) {
        this.repeatIndex = repeatIndex;
    }
}
