/*
 * Selectable house-type option with id, name and selected flag.
 */
package com.quavanor.app.bean;

import java.io.Serializable;

public class HouseType implements Serializable {

    private static final long serialVersionUID = 1L;

    public int typeId;
    public String typeName;
    public boolean isSelect;
}
