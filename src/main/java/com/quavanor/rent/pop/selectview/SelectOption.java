package com.quavanor.rent.pop.selectview;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One group of a "more" filter: the request key it fills, its title, its tags, whether several tags
 * may be chosen, and which tag is chosen by default.
 */
public class SelectOption implements Serializable {
    private String key;
    private String title;
    private List<SelectTagItem> items = new ArrayList<>();
    private boolean multiSelect;
    private int defaultIndex;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<SelectTagItem> getItems() {
        return items;
    }

    public void setItems(List<SelectTagItem> items) {
        this.items = items;
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public int getDefaultIndex() {
        return defaultIndex;
    }

    public void setDefaultIndex(int defaultIndex) {
        this.defaultIndex = defaultIndex;
    }
}
