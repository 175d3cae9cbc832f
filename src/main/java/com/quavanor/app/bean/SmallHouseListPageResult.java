/*
 * One page of project results together with a flag marking the last page.
 */
package com.quavanor.app.bean;

import java.io.Serializable;
import java.util.List;

public class SmallHouseListPageResult implements Serializable{

    /** 楼盘列表 */
    public List<SmallHousePageListEntity> projects;
    /** 是否最后一页 */
    public boolean isLastPage;


}
