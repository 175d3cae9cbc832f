/*
 * Summary of another flat, carrying a same-named subset of FlatDetailEntity fields: id, cover,
 * name, price, area, type, stock and tags.
 */
package com.prinonia.agent.xf.entity.pojo.house.flat;

import java.io.Serializable;
import java.util.List;

public class OtherFlatsEntity implements Serializable {
    public int flatId;
    public String cover;
    public int sourceNumberStatus;
    public String flatName;
    public int flatPrice;
    public String flatArea;
    public String flatType;
    public int flatSourceNumber;
    public List<String> tagList;
}
