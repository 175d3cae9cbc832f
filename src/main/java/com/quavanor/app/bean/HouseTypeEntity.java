/*
 * Serializable house-type choice: its id, display name, and whether the user has selected it.
 */
package com.quavanor.app.bean;

import java.io.Serializable;

/**
 * Description:户型列表
 */
public class HouseTypeEntity implements Serializable {

    public int typeId;

    public String typeName;

    /** 是否选中 */
    public boolean isSelect;
}
