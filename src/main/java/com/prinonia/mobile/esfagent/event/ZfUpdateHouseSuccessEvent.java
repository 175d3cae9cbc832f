/*
 * Event carrying a single long rent id in a package-private field.
 */
package com.prinonia.mobile.esfagent.event;

public class ZfUpdateHouseSuccessEvent {

    long rentId;

    public ZfUpdateHouseSuccessEvent(long rentId) {
        this.rentId = rentId;
    }
}
