/*
 * Selectable option made of a serializable tag value, a display title and a selected flag; the
 * two-argument constructor passes false for isSelect.
 */
package com.prinonia.agent.xf.entity.pojo.customer;

import java.io.Serializable;

public class CustomizeSelectTitleEntity<T extends Serializable> implements Serializable {
    public T tag;
    public String itemTitle;
    public boolean isSelect;

    public CustomizeSelectTitleEntity(T tag, String itemTitle) {
        this(tag, itemTitle, false);
    }

    public CustomizeSelectTitleEntity(T tag, String itemTitle, boolean isSelect) {
        this.tag = tag;
        this.itemTitle = itemTitle;
        this.isSelect = isSelect;
    }

    /**
     * Returns -1 whatever the tag is, so it does not tell options apart.
     */
    public long getId() {
        return -1;
    }
}
