package com.quavanor.app.fddmvp.bean;

import com.quavanor.app.bean.HouseListView;

import java.util.List;

public class MyStoreManagePropertyListResponseEntity extends BaseResponse {
    /**
     * Managed listing rows on top of the BaseResponse code and msg.
     */
    public List<HouseListView> data;
}
