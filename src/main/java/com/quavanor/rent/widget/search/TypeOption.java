/*
 * Plain holder for one search category: a display name, an integer value, and the input type, hint
 * and length limit that SearchBar applies when the category is chosen.
 */
package com.quavanor.rent.widget.search;

public class TypeOption {

    private String typeOptionName;

    /**
     * Reported as the type argument of SearchBarListener.onSearch.
     */
    private int typeOptionValue;

    /**
     * 输入法
     */
    private int inputType;

    private String searchHint;

    /**
     * Zero or less leaves SearchBar's earlier length filter unchanged.
     */
    private int maxLength;

    public String getTypeOptionName() {
        return typeOptionName;
    }

    public void setTypeOptionName(String typeOptionName) {
        this.typeOptionName = typeOptionName;
    }

    public int getTypeOptionValue() {
        return typeOptionValue;
    }

    public void setTypeOptionValue(int typeOptionValue) {
        this.typeOptionValue = typeOptionValue;
    }

    /**
     * Zero or less makes SearchBar fall back to plain text input.
     */
    public int getInputType() {
        return inputType;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public String getSearchHint() {
        return searchHint;
    }

    public void setSearchHint(String searchHint) {
        this.searchHint = searchHint;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }
}
