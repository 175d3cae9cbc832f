/*
 * Groups a list type, title, three flags and a filter string as public fields, left null or false
 * until assigned.
 */
package com.prinonia.mobile.esfagent.entity;

public class EsfHouseListPageParams {
    public EsfHouseListPageType mListType;
    public String mTitle;
    public boolean mHasSearchIcon;
    public boolean mHasPublishHouseIcon;
    public boolean mHasSelectBar;
    public String mSelectFilterStr;
}
