/*
 * Groups a titled, numbered heading with its list of selectable options. The constructor leaves
 * curShowTitle null and hierarchy at 0 until they are set.
 */
package com.quavanor.app.bean;

import java.util.List;

public class CustomizeSelectTitleObject {
    public String title;
    public int titleId;
    public String curShowTitle;
    public int hierarchy;
    public List<CustomizeSelectTitleEntity> childDatas;

    public CustomizeSelectTitleObject(String title, int titleId, List<CustomizeSelectTitleEntity> childDatas) {
        this.title = title;
        this.titleId = titleId;
        this.childDatas = childDatas;
    }

}
