/*
 * Serializable page of the house list: the projects on this page and whether it is the last page.
 */
package com.quavanor.app.bean;

import com.prinonia.agent.xf.entity.pojo.HouseListView;
import java.io.Serializable;
import java.util.List;

public class HouseListPageResult implements Serializable {
    public List<HouseListView> projects;//楼盘列表
    public boolean isLastPage;//是否最后一页
}
