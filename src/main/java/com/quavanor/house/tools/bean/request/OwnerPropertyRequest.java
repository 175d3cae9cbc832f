/*
 * Serializable filter set for listing queries; price and area bounds are strings, and unlike the
 * other paged requests pageNo and pageSize have no defaults, so both are 0 unless the caller sets
 * them.
 */
package com.quavanor.house.tools.bean.request;

import java.io.Serializable;
import java.util.List;

public class OwnerPropertyRequest implements Serializable {
    public long cityId;
    public String lowPrice;
    public String highPrice;
    public String minArea;
    public String maxArea;
    public int pageNo;
    public int pageSize;
    public long districtId;
    //房源类型 1整租 2合租
    public int type;
    public long[] sectionIds;
    public boolean ifGetPhoto;
    public String keyWord;
    //时间筛选
    public int updateTimeType;
    public List<Long> cellIds;
}
