/*
 * Abstract factory that subclasses implement to produce a BaseViewModel subtype on demand.
 */
package com.quavanor.mobile.mvvmcomponent.factory;

import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseViewModel;

public abstract class ViewModelFactory<VM extends BaseViewModel> {

    public abstract VM createViewModel();

}
