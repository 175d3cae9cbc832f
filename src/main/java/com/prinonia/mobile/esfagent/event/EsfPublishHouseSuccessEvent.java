/*
 * Event carrying a single long house id in a package-private field.
 */
package com.prinonia.mobile.esfagent.event;

public class EsfPublishHouseSuccessEvent {

    long houseId;

    public EsfPublishHouseSuccessEvent(long houseId) {
        this.houseId = houseId;
    }
}
