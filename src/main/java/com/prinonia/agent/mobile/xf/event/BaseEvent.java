/*
 * Empty root type for app events that EventHelper posts to the default EventBus.
 */
package com.prinonia.agent.mobile.xf.event;

public class BaseEvent {
}
