/*
 * Plain request holding only a house id; it is not Serializable.
 */
package com.quavanor.app.fddmvp.request;

public class SuperCustomerRequest {
    public int houseId;
}
