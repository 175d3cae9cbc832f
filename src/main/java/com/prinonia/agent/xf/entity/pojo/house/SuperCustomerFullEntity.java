/*
 * Pairs one house view with a page of customers, a last-page flag and the count of ignored
 * customers.
 */
package com.prinonia.agent.xf.entity.pojo.house;

import com.prinonia.agent.xf.entity.pojo.HouseListView;

import java.io.Serializable;
import java.util.List;

public class SuperCustomerFullEntity implements Serializable{
    public HouseListView house;
    public List<SuperCustomerEntity> custs;
    public boolean isLastPage;
    public int ignoreCustCnt;
}
