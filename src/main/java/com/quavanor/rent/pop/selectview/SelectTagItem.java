package com.quavanor.rent.pop.selectview;

import java.io.Serializable;

/**
 * One tag of a filter group: the text shown and the value sent.
 */
public class SelectTagItem implements Serializable {
    private String title;
    private String value;

    public SelectTagItem() {
    }

    public SelectTagItem(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
