/*
 * Serializable house type option with an id, a name and a selected flag, used in the customer
 * intent house type lists.
 */
package com.prinonia.agent.xf.entity.pojo.customer;

import java.io.Serializable;

public class HouseType implements Serializable{

    private static final long serialVersionUID = 1L;
    public int typeId;
    public String typeName;
    public boolean isSelect;
}
