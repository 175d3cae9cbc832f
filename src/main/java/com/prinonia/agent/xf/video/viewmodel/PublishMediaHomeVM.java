/*
 * Holds no state of its own; onCleared only defers to BaseViewModel for cleanup.
 */
package com.prinonia.agent.xf.video.viewmodel;

import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseViewModel;

public class PublishMediaHomeVM extends BaseViewModel {
    public static final String TAG = "PublishMediaHomeVM";

    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
