/*
 * Maps each key of a numeric pad to what pressing it does. The ten digit keys append their digit,
 * DEL removes one character and LONG_DEL carries the longClick action.
 */
package com.quavanor.app.ui.widget.keyboard;

public enum KeyboardEnum {
    ONE(ActionEnum.add, "1"),
    TWO(ActionEnum.add, "2"),
    THREE(ActionEnum.add, "3"),
    FOUR(ActionEnum.add, "4"),
    FIVE(ActionEnum.add, "5"),
    SIX(ActionEnum.add, "6"),
    SEVEN(ActionEnum.add, "7"),
    EIGHT(ActionEnum.add, "8"),
    NINE(ActionEnum.add, "9"),
    ZERO(ActionEnum.add, "0"),
    DEL(ActionEnum.delete, "del"),
    LONG_DEL(ActionEnum.longClick,"longclick");


    private ActionEnum action;
    private String value;



    private KeyboardEnum(ActionEnum action, String value) {
        this.action = action;
        this.value = value;
    }

    public ActionEnum getAction() {
        return this.action;
    }

    /**
     * Enum constants are single shared instances, so these setters change the key for every user
     * in the process.
     */
    public void setAction(ActionEnum action) {
        this.action = action;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public enum ActionEnum {
        add, delete, longClick

    }
}
