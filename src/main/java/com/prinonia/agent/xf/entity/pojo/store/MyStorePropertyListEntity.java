package com.prinonia.agent.xf.entity.pojo.store;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the shop's projects (JSON names as the fields).
 */
public class MyStorePropertyListEntity implements Serializable {

    public List<MyStorePropertyEntity> pageData;

    public int totalRecord;
}
