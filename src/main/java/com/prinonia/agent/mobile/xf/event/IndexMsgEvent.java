/*
 * BaseEvent with no fields, so subscribers react only to its type.
 */
package com.prinonia.agent.mobile.xf.event;

public class IndexMsgEvent extends BaseEvent {

}
