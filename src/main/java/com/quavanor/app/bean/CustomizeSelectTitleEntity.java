/*
 * A selectable option that pairs a display title with a serializable tag value. The two-argument
 * constructor starts it unselected, and getId always returns -1.
 */
package com.quavanor.app.bean;

import java.io.Serializable;

public class CustomizeSelectTitleEntity<T extends Serializable> implements Serializable {
    public String itemTitle = null;
    public boolean isSelect = false;
    public T tag = null;


    public CustomizeSelectTitleEntity(T tag, String itemTitle) {
        this(tag, itemTitle, false);
    }

    public CustomizeSelectTitleEntity(T tag, String itemTitle, boolean isSelect) {
        this.itemTitle = itemTitle;
        this.isSelect = isSelect;
        this.tag = tag;
    }

    public long getId() {
        return -1;
    }

}
