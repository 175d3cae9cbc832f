/*
 * Describes one node of a search filter tree parsed by Gson. Each node has a name, a key and an
 * optional value, style ints, a multiple flag and optional range data, and it may nest child nodes
 * of the same type. The selected flag has no annotation and starts false. This class and its
 * nested extra-data class both implement Cloneable and override clone with a covariant return.
 */
package com.prinonia.mobile.esfagent.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EsfSearchFilterVo extends BaseVo implements Cloneable {

    /**
     * Children use this same type, so nesting follows the JSON to any depth; a node whose JSON
     * lacks subFilterItems keeps null here, so callers must check it before iterating.
     */
    @SerializedName("subFilterItems")
    private List<EsfSearchFilterVo> subItems; // sub filter items

    @SerializedName("name")
    private String name;

    @SerializedName("filterKey")
    private String filterKey;

    /**
     * filterValue and multiple are boxed, so they are null when the key is absent, and unboxing
     * them to long or boolean then throws NullPointerException.
     */
    @SerializedName("filterValue")
    private Long filterValue;

    @SerializedName("filterGroupStyle")
    private int filterGroupStyle;

    @SerializedName("filterItemStyle")
    private int filterItemStyle;

    @SerializedName("multiple")
    private Boolean multiple;

    @SerializedName("additionalField")
    private FilterItemAdditionalVo additionalField;

    private boolean selected = false;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getFilterGroupStyle() {
        return filterGroupStyle;
    }

    public void setFilterGroupStyle(int filterGroupStyle) {
        this.filterGroupStyle = filterGroupStyle;
    }

    public int getFilterItemStyle() {
        return filterItemStyle;
    }

    public void setFilterItemStyle(int filterItemStyle) {
        this.filterItemStyle = filterItemStyle;
    }

    public List<EsfSearchFilterVo> getSubItems() {
        return subItems;
    }

    public void setSubItems(List<EsfSearchFilterVo> subItems) {
        this.subItems = subItems;
    }

    public String getFilterKey() {
        return filterKey;
    }

    public void setFilterKey(String filterKey) {
        this.filterKey = filterKey;
    }

    public Long getFilterValue() {
        return filterValue;
    }

    public void setFilterValue(Long filterValue) {
        this.filterValue = filterValue;
    }

    public Boolean getMultiple() {
        return multiple;
    }

    public void setMultiple(Boolean multiple) {
        this.multiple = multiple;
    }

    public FilterItemAdditionalVo getAdditionalField() {
        return additionalField;
    }

    public void setAdditionalField(FilterItemAdditionalVo additionalField) {
        this.additionalField = additionalField;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Delegates to the superclass clone and casts; nothing here copies subItems or
     * additionalField, so whether a clone shares them with the original depends on that superclass
     * clone.
     */
    @Override
    public EsfSearchFilterVo clone() throws CloneNotSupportedException {
        return (EsfSearchFilterVo) super.clone();
    }

    /**
     * Optional extra data for a filter item: a description plus min and max bounds and their
     * labels; the bounds are boxed Integers, so either may be null and must be checked before
     * arithmetic.
     */
    public static class FilterItemAdditionalVo extends BaseVo implements Cloneable {
        @SerializedName("desc")
        private String desc;

        @SerializedName("min")
        private Integer min;

        @SerializedName("max")
        private Integer max;

        @SerializedName("minDesc")
        private String minDesc;

        @SerializedName("maxDesc")
        private String maxDesc;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public Integer getMin() {
            return min;
        }

        public void setMin(Integer min) {
            this.min = min;
        }

        public Integer getMax() {
            return max;
        }

        public void setMax(Integer max) {
            this.max = max;
        }

        public String getMinDesc() {
            return minDesc;
        }

        public void setMinDesc(String minDesc) {
            this.minDesc = minDesc;
        }

        public String getMaxDesc() {
            return maxDesc;
        }

        public void setMaxDesc(String maxDesc) {
            this.maxDesc = maxDesc;
        }

        /**
         * Same covariant clone as the outer class, cast from the superclass result.
         */
        @Override
        public FilterItemAdditionalVo clone() throws CloneNotSupportedException {
            return (FilterItemAdditionalVo) super.clone();
        }
    }

}
