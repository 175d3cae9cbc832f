/*
 * Creates adapter view models by reflection from the class given at construction, returning null
 * instead of throwing when instantiation or access fails.
 */
package com.quavanor.mobile.mvvmcomponent.factory;

import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseAdapterViewModel;

public class SimpleAdapterViewModelFactory<VM extends BaseAdapterViewModel> extends AdapterViewModelFactory<VM> {

    private Class<VM> mViewModelClass;

    public SimpleAdapterViewModelFactory(Class<VM> viewModelClass) {
        mViewModelClass = viewModelClass;
    }

    @Override
    public VM createViewModel() {
        try {
            // Needs an accessible no-argument constructor; exceptions thrown by that constructor
            // itself are not caught here and propagate to the caller.
            return mViewModelClass.newInstance();
        } catch (InstantiationException e) {
            return null;
        } catch (IllegalAccessException e) {
            return null;
        }
    }
}
