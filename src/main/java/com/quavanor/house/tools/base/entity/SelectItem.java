/*
 * Serializable option that a selection list can show, identified by an int key and a display
 * title. It carries flags for whether it is second-level, allows several choices at its level, or
 * is selected, and can hold the list of sibling options at its level, itself included.
 */
package com.quavanor.house.tools.base.entity;

import java.io.Serializable;
import java.util.List;

public class SelectItem implements Serializable {
    public boolean isSecondLevel = false;//是否是二级的可多选
    public boolean isMultiSelect = false;//同级是否可以选择多个
    public boolean isSelect = false;//是否被选中
    public boolean isTopSelect = false;
    public String title;// 显示的名称
    //每个实体的唯一标示，可以判断选择项的状态
    public int object;

    //同级item 包括当前选择的
    public List<SelectItem> thisLevel;

    /**
     * This two-argument form always marks the item as second-level and leaves thisLevel null.
     */
    public SelectItem(int object, String title) {
        this.title = title;
        this.object = object;
        isSecondLevel = true;
    }

    public SelectItem(int object, String title, List<SelectItem> thisLevel, boolean isSecondLevel) {
        this.title = title;
        this.object = object;
        this.isSecondLevel = isSecondLevel;
        this.thisLevel = thisLevel;
    }

    /**
     * Equality needs the same object key and equal titles, and this item's title must be non-null
     * when the other is a SelectItem. The selection flags and thisLevel are ignored, so items that
     * differ only in state count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SelectItem)) {
            return false;
        }
        return (object == ((SelectItem) o).object && title.equals(((SelectItem) o).title));
    }

    /**
     * Matches equals on key and title and treats a null title as 0, e.g. key 3 with title "A"
     * gives 31 * 3 + 65 = 158.
     */
    @Override
    public int hashCode() {
        return 31 * object + (title == null ? 0 : title.hashCode());
    }

    public boolean isSecondLevel() {
        return isSecondLevel;
    }

    public void setSecondLevel(boolean isSecondLevel) {
        this.isSecondLevel = isSecondLevel;
    }

    public boolean isMultiSelect() {
        return isMultiSelect;
    }

    public void setMultiSelect(boolean isMultiSelect) {
        this.isMultiSelect = isMultiSelect;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public boolean isTopSelect() {
        return isTopSelect;
    }

    public void setTopSelect(boolean isTopSelect) {
        this.isTopSelect = isTopSelect;
    }
}
