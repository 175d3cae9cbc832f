/*
 * Adapter item view model that keeps the bound MyStoreAgentVo and a visibility flag; binding any
 * item turns the flag on, and setModelVisible lets the caller hide it again.
 */
package com.prinonia.agent.xf.shop.viewmodel;

import android.databinding.ObservableBoolean;

import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseAdapterViewModel;
import com.prinonia.agent.xf.shop.entity.MyStoreAgentVo;

public class ShopMainWaitToActiveVM extends BaseAdapterViewModel<MyStoreAgentVo> {

    private MyStoreAgentVo mMyStoreAgentVo;
    public ObservableBoolean modelVisible = new ObservableBoolean();

    /**
     * Position is ignored, and data is stored as given, even when null.
     */
    @Override
    public void setData(int position, MyStoreAgentVo data) {
        modelVisible.set(true);
        mMyStoreAgentVo = data;
    }

    public MyStoreAgentVo getMyStoreAgentVo() {
        return mMyStoreAgentVo;
    }

    public void setModelVisible(boolean isVisible) {
        modelVisible.set(isVisible);
    }

}
