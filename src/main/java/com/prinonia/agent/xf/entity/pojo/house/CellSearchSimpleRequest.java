/*
 * Paging search request whose Integer filter fields stay null when unset, while pageNo and
 * pageSize default to 0.
 */
package com.prinonia.agent.xf.entity.pojo.house;

import java.io.Serializable;

public class CellSearchSimpleRequest implements Serializable {


    public Integer houseSearchType;
    public Integer type;
    public Integer apSaleStatus;
    public String keyWord;
    public int pageNo;
    public int pageSize;

}
