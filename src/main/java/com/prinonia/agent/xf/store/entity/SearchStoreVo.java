package com.prinonia.agent.xf.store.entity;

import java.io.Serializable;

/** A store found by the store search (JSON names as the fields): id, name and address. */
public class SearchStoreVo implements Serializable {
    public long storeId;
    public String storeName;
    public String address;
}
