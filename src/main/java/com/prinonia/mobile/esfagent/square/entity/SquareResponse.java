/*
 * Serializable page of SquareEntity results with page size, page number, record total and page
 * total.
 */
package com.prinonia.mobile.esfagent.square.entity;

import java.io.Serializable;
import java.util.List;

public class SquareResponse implements Serializable {
    public int pageSize;
    public int pageNo;
    public int totalRecord;
    public List<SquareEntity> results;
    public int totalPage;

}
