/*
 * Holds one page of store houses plus a flag telling whether it is the last page.
 */
package com.quavanor.app.fddmvp.bean;

import com.prinonia.agent.xf.entity.pojo.HouseListView;

import java.io.Serializable;
import java.util.List;

public class MyStorePropertyEntity implements Serializable{

    public boolean isLastPage; //是否为最后页
    public List<HouseListView> projects;


}
