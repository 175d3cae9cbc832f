/*
 * Title group for a selection menu, holding its id, title, currently shown title, child options
 * and hierarchy level.
 */
package com.prinonia.agent.xf.entity.pojo.customer;

import java.util.List;

public class CustomizeSelectTitleObject {
    public int titleId;
    public String title;
    public String curShowTitle;
    public List<CustomizeSelectTitleEntity> childDatas;
    public int hierarchy;

    /**
     * Sets only the title, id and children; curShowTitle stays null and hierarchy stays 0.
     */
    public CustomizeSelectTitleObject(String title, int titleId, List<CustomizeSelectTitleEntity> childDatas) {
        this.title = title;
        this.titleId = titleId;
        this.childDatas = childDatas;
    }
}
