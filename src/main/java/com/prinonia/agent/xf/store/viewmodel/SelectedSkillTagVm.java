/*
 * Adds only a TAG constant; onCleared just calls the BaseViewModel version.
 */
package com.prinonia.agent.xf.store.viewmodel;

import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseViewModel;

public class SelectedSkillTagVm extends BaseViewModel {

    public static final String TAG = "SelectedSkillTagVm";

    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
