package com.prinonia.mobile.esfagent.event;

/**
 * Posted on the EventBus when the house radar list changes; option says what was done (1, 2, ...).
 */
public class RadarHouseOptionEvent {

    private final int option;

    public RadarHouseOptionEvent(int option) {
        this.option = option;
    }

    public int getOption() {
        return option;
    }
}
