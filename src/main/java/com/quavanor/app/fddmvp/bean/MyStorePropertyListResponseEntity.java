/*
 * Wraps a bare list of house entries as the response data.
 */
package com.quavanor.app.fddmvp.bean;

import com.prinonia.agent.xf.entity.pojo.HouseListView;

import java.util.List;

public class MyStorePropertyListResponseEntity extends BaseResponse {

    public List<HouseListView> data;

}
