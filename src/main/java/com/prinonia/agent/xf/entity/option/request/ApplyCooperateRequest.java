/*
 * Request body for a cooperation application: store city, store name, and the keeper's name and
 * phone.
 */
package com.prinonia.agent.xf.entity.option.request;

import java.io.Serializable;

public class ApplyCooperateRequest implements Serializable {
    public String storeCity;
    public String storeKeeperName;
    public String storeKeeperPhone;
    public String storeName;

}
