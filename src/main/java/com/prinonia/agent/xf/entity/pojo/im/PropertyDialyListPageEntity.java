/*
 * Paging metadata that PropertyDialyListResponse pairs with a page of PropertyDialyEntity items.
 */
package com.prinonia.agent.xf.entity.pojo.im;

import java.io.Serializable;

public class PropertyDialyListPageEntity implements Serializable {

    public int pageNo; //当前页码
    public int pageSize; //每页显示多少条
    public int pageIndex; //	排序索引
    public int total; //其他分页数据

}
