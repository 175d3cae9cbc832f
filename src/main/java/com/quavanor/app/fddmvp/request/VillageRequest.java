/*
 * Plain request holding only a village name; it is not Serializable.
 */
package com.quavanor.app.fddmvp.request;

public class VillageRequest {
    public String villageName;
}
