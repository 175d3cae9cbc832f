/*
 * Exposes the store record to the house-listing block's layout; setData only stores it and derives
 * nothing.
 */
package com.prinonia.agent.xf.shop.viewmodel;

import android.databinding.ObservableField;

import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseAdapterViewModel;
import com.prinonia.agent.xf.shop.entity.MyStoreAgentVo;

public class ShopMainMyHouseVM extends BaseAdapterViewModel<MyStoreAgentVo> {

    public ObservableField<MyStoreAgentVo> myStoreAgentVo = new ObservableField<MyStoreAgentVo>();

    public void setData(int pos, MyStoreAgentVo detail) {
        myStoreAgentVo.set(detail);
    }

}
