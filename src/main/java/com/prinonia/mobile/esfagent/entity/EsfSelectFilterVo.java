/*
 * Describes one selectable filter option parsed by Gson: an id, depth, display text, keys, style,
 * a multiple flag and nested child options, plus an extraData long with no JSON annotation. The
 * static createSelectVo builds an option in code instead of from JSON. isDefaultSelect and
 * isSelected both read the single selected field, so default selection and current selection are
 * the same state.
 */
package com.prinonia.mobile.esfagent.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EsfSelectFilterVo extends BaseVo {
    /**
     * The constant's value is "."; fullFilterKey is stored as a whole string and is not built from
     * this constant anywhere in this class.
     */
    public static final String FULL_KEY_SEPARATOR = ".";

    @SerializedName("id")
    private int id;

    @SerializedName("depth")
    private int depth;

    @SerializedName("displayText")
    private String displayText;

    @SerializedName("extInfo")
    private String extInfo;

    @SerializedName("filterKey")
    private String filterKey;

    @SerializedName("fullFilterKey")
    private String fullFilterKey;

    @SerializedName("selected")
    private boolean selected;

    @SerializedName("multiple")
    private boolean multiple;

    @SerializedName("subItems")
    private ArrayList<EsfSelectFilterVo> subItems;

    @SerializedName("style")
    private int style;

    private long extraData;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDepth() {
        return depth;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public String getDisplayText() {
        return displayText;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public String getFilterKey() {
        return filterKey;
    }

    public void setFilterKey(String filterKey) {
        this.filterKey = filterKey;
    }

    public String getFullFilterKey() {
        return fullFilterKey;
    }

    public void setFullFilterKey(String fullFilterKey) {
        this.fullFilterKey = fullFilterKey;
    }

    public boolean isMultiple() {
        return multiple;
    }

    public void setMultiple(boolean multiple) {
        this.multiple = multiple;
    }

    public ArrayList<EsfSelectFilterVo> getSubItems() {
        return subItems;
    }

    public void setSubItems(ArrayList<EsfSelectFilterVo> subItems) {
        this.subItems = subItems;
    }

    /**
     * Reads and writes selected, the same field as isSelected/setSelected, so
     * setDefaultSelect(true) followed by setSelected(false) leaves isDefaultSelect() false.
     */
    public boolean isDefaultSelect() {
        return selected;
    }

    public void setDefaultSelect(boolean selected) {
        this.selected = selected;
    }

    public long getExtraData() {
        return extraData;
    }

    public void setExtraData(long extraData) {
        this.extraData = extraData;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    /**
     * Sets only extraData, displayText and selected. For example, createSelectVo(3, text, true)
     * yields extraData 3 and isSelected() true, while id, depth and style stay 0, multiple stays
     * false, and subItems and both keys stay null.
     */
    public static EsfSelectFilterVo createSelectVo(long extraData, String displayText, boolean defaultSelect) {
        EsfSelectFilterVo vo = new EsfSelectFilterVo();
        vo.setExtraData(extraData);
        vo.setDisplayText(displayText);
        vo.setDefaultSelect(defaultSelect);
        return vo;
    }

}
