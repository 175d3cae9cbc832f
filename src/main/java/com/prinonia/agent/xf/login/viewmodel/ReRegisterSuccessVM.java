/*
 * Holds one bindable string, agentNumber, which code outside this class must set; onCleared only
 * calls the base class.
 */
package com.prinonia.agent.xf.login.viewmodel;

import android.databinding.ObservableField;

import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseViewModel;

public class ReRegisterSuccessVM extends BaseViewModel {
    public static final String TAG = "ReRegisterSuccessVM";
    public ObservableField<String> agentNumber = new ObservableField<>();
    @Override protected void onCleared() {
        super.onCleared();
    }
}
