package com.prinonia.agent.xf.store.event;

/**
 * Posted on the EventBus when projects were added to or removed from the agent's shop, so the shop
 * pages reload them.
 */
public class ShopAddHouseEvent {
}
