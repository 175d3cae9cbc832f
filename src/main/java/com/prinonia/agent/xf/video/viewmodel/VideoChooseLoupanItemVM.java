/*
 * Adapter item model that wraps one HouseListView in an observable field, so bindings on houseVo
 * update whenever setData replaces the row's data.
 */
package com.prinonia.agent.xf.video.viewmodel;

import android.databinding.ObservableField;

import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseAdapterViewModel;
import com.prinonia.agent.xf.entity.pojo.HouseListView;

public class VideoChooseLoupanItemVM extends BaseAdapterViewModel<HouseListView> {

    public ObservableField<HouseListView> houseVo = new ObservableField<>();

    @Override
    public void setData(int position, HouseListView data) {
        this.houseVo.set(data);
    }
}
