/*
 * Serializable keyword query paged from page 0, 15 per page by default.
 */
package com.quavanor.house.tools.bean.request;

import java.io.Serializable;

public class PortPushRecordRequest implements Serializable {
    public String keyWord;
    public int pageNo=0;
    public int pageSize=15;
}
