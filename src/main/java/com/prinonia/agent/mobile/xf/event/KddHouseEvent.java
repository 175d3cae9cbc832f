/*
 * BaseEvent with no fields whose meaning lies only in its type.
 */
package com.prinonia.agent.mobile.xf.event;

public class KddHouseEvent extends BaseEvent{
}
