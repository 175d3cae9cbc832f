/*
 * Holds no state of its own; onCleared only defers to BaseViewModel, so all cleanup comes from the
 * base class.
 */
package com.prinonia.agent.xf.video.viewmodel;

import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseViewModel;

public class ChooseRecommendHouseTypeVM extends BaseViewModel {
    public static final String TAG = "ChooseRecommendHouseTypeVM";

    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
