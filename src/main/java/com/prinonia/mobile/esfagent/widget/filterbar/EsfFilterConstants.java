/*
 * Holds the integer codes that EsfFilterBar compares against a group's filter group style and an
 * item's filter item style.
 */
package com.prinonia.mobile.esfagent.widget.filterbar;

public class EsfFilterConstants {

    private EsfFilterConstants(){};

    public static final int GROUP_STYLE_2_LIST = 1;

    public static final int GROUP_STYLE_MIX = 2;

    public static final int GROUP_STYLE_1_LIST = 3;

    public static final int ITEM_STYLE_BUTTON_SELECTION = 1;

    public static final int ITEM_STYLE_MIN_MAX_VALUE = 2;
}
