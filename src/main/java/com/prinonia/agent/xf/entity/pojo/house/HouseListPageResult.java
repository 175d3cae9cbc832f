/*
 * One page of house list views; isLastPage tells whether more pages follow.
 */
package com.prinonia.agent.xf.entity.pojo.house;

import com.prinonia.agent.xf.entity.pojo.HouseListView;

import java.io.Serializable;
import java.util.List;

public class HouseListPageResult implements Serializable {
    public boolean isLastPage;
    public List<HouseListView> projects;
}
