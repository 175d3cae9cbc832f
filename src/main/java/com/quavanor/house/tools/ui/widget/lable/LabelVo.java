package com.quavanor.house.tools.ui.widget.lable;

import java.io.Serializable;

/**
 * A selectable label (tag) with its id.
 */
public class LabelVo implements Serializable {
    private int id;
    private String tagName;
    public boolean isSelected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }
}
