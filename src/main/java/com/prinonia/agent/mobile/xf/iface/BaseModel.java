/*
 * Empty marker interface; it declares no methods for models to implement.
 */
package com.prinonia.agent.mobile.xf.iface;

public interface BaseModel {
}
