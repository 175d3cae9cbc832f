/*
 * Serializable paged search with keyWord, houseSearchType and type plus pageNo and pageSize; the
 * int fields are 0 until set.
 */
package com.prinonia.agent.xf.entity.option.request;

import java.io.Serializable;

public class SearchCellRequest implements Serializable{

    /**
     * houseSearchType : 0
     * keyWord : string
     * pageNo : 0
     * pageSize : 0
     * type : 0 //1=成交,3=认领
     */

    public int houseSearchType;
    public String keyWord;
    public int pageNo;
    public int pageSize;
    public int type;
}
