/*
 * Empty interface with no methods, usable as a common model type.
 */
package com.quavanor.rent.iface;

public interface BaseModel {
}
