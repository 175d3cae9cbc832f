/*
 * Serializable search parameters: city id and keyword, with paging from page 0 at 30 items per
 * page by default.
 */
package com.quavanor.house.tools.bean.request;

import java.io.Serializable;

public class HouseSearchRequest implements Serializable {
    public int cityId;
    public String keyWord;
    public int pageNo=0;
    public int pageSize=30;

}
