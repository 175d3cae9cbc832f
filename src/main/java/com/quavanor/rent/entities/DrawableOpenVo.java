/*
 * Adds nothing to BaseEvent, so instances differ from it only by type.
 */
package com.quavanor.rent.entities;

public class DrawableOpenVo extends BaseEvent {

}
