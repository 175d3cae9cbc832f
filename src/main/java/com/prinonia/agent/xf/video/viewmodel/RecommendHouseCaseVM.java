/*
 * Holds no state and makes no requests; onCleared only calls the base implementation.
 */
package com.prinonia.agent.xf.video.viewmodel;

import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseViewModel;

public class RecommendHouseCaseVM extends BaseViewModel {
    public static final String TAG = RecommendHouseCaseVM.class.getSimpleName();




    @Override
    protected void onCleared() {
        super.onCleared();
    }

}
