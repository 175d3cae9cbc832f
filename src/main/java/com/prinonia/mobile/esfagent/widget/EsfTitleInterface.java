/*
 * Contract for a title bar with left, centre and right slots taking text or an icon id.
 */
package com.prinonia.mobile.esfagent.widget;

public interface EsfTitleInterface {
    void setLeftText(String leftText);
    void setLeftIcon(int leftIcon);
    void setRightText(String rightText);
    void setTitle(String title);
    void setRightIcon(int rightIcon);
}
