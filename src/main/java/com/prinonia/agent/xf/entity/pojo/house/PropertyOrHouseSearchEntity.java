/*
 * Search list row with a type, name, id and cell record.
 */
package com.prinonia.agent.xf.entity.pojo.house;

import java.io.Serializable;

public class PropertyOrHouseSearchEntity implements Serializable{
    public static final int ENTITY_TYPE_CLEAN_HISTORY = -1;
    /**
     * New rows default to the clear-history type, -1, until a type is assigned.
     */
    public int type = ENTITY_TYPE_CLEAN_HISTORY;
    public String name;
    public long id;
    public CellVo cellVo;
}
