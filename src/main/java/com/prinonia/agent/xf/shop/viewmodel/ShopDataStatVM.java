/*
 * Declares a screen-level view model that adds only a log tag constant and defers its cleanup to
 * BaseViewModel.
 */
package com.prinonia.agent.xf.shop.viewmodel;

import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseViewModel;

public class ShopDataStatVM extends BaseViewModel {
    public static final String TAG = "ShopDataStatVM";

    @Override
    protected void onCleared() {
        super.onCleared();
    }

}
