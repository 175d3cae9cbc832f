/*
 * Empty event class whose type alone is the signal; it carries no data.
 */
package com.prinonia.mobile.esfagent.event;

public class JumpToHouseListEvent {
}
