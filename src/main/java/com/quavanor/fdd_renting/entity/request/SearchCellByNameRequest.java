/*
 * Serializable request for searching housing estates by name, carrying paging info, a supplier id
 * and a project id.
 */
package com.quavanor.fdd_renting.entity.request;

import com.quavanor.common.basic.page.PageInfo;

import java.io.Serializable;

public class SearchCellByNameRequest implements Serializable {
    public PageInfo page;//页面信息
    public String housingEstateName;
    public int supplierId;//供应商ID
    public String projectId;//小区ID
}
