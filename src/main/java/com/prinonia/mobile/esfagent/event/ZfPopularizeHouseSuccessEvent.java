/*
 * Event carrying a single long rent id in a package-private field.
 */
package com.prinonia.mobile.esfagent.event;

public class ZfPopularizeHouseSuccessEvent {
    long rentId;

    public ZfPopularizeHouseSuccessEvent(long rentId) {
        this.rentId = rentId;
    }
}
