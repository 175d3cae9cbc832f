/*
 * Holds one house with a page of its super customers, the total ignored-customer count and a
 * last-page flag.
 */
package com.quavanor.app.fddmvp.bean;

import com.prinonia.agent.xf.entity.pojo.HouseListView;

import java.io.Serializable;
import java.util.List;

//返回实体
public class SuperCustomerFullEntity implements Serializable{

    public HouseListView house; //超级客户对应房源
    /**
     * Each entry is one customer tied to the house above.
     */
    public List<SuperCustomerEntity> custs;
    public int ignoreCustCnt; //被忽略总客户
    public boolean isLastPage; //true:最后一页 false:还有下一页
}
