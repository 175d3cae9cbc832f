/*
 * Serializable room type entry with an int id, a name and an isSelect flag that starts false.
 */
package com.prinonia.agent.xf.entity.pojo;

import java.io.Serializable;

public class HouseRoomType implements Serializable {
    private static final long serialVersionUID = 1L;

    public int typeId;
    public String typeName;
    public boolean isSelect;
}
