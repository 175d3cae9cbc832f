/*
 * Holds no state or behaviour beyond BaseViewModel; onCleared only delegates to the base class.
 */
package com.prinonia.agent.xf.login.viewmodel;

import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseViewModel;

public class GuideOpenShopVM extends BaseViewModel {

    public static final String TAG = "GuideOpenShopVM";

    @Override
    protected void onCleared() {
        super.onCleared();
    }

}
