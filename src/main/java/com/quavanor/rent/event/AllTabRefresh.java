/*
 * Stateless class whose only content is implementing the empty BaseRefresh interface.
 */
package com.quavanor.rent.event;

public class AllTabRefresh implements BaseRefresh{
}
