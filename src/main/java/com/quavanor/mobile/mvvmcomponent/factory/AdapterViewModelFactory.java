/*
 * Abstract factory that subclasses implement to produce a BaseAdapterViewModel subtype on demand.
 */
package com.quavanor.mobile.mvvmcomponent.factory;

import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseAdapterViewModel;

public abstract class AdapterViewModelFactory<VM extends BaseAdapterViewModel> {

    public abstract VM createViewModel();

}
