package com.quavanor.rent.bottomtab;

/**
 * One tab of a BottomTabLayout: its title and its icons when not selected and when selected.
 */
public class BottomTabModel {
    private final String title;
    private final int iconNormal;
    private final int iconSelected;

    public BottomTabModel(String title, int iconNormal, int iconSelected) {
        this.title = title;
        this.iconNormal = iconNormal;
        this.iconSelected = iconSelected;
    }

    public String getTitle() {
        return title;
    }

    public int getIconNormal() {
        return iconNormal;
    }

    public int getIconSelected() {
        return iconSelected;
    }
}
