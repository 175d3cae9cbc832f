/*
 * Creates view models by reflection from the class given at construction, returning null instead
 * of throwing when instantiation or access fails.
 */
package com.quavanor.mobile.mvvmcomponent.factory;

import com.quavanor.mobile.mvvmcomponent.viewmodel.BaseViewModel;

public class SimpleViewModelFactory<VM extends BaseViewModel> extends ViewModelFactory<VM> {

    private Class<VM> mViewModelClass;

    public SimpleViewModelFactory(Class<VM> viewModelClass) {
        mViewModelClass = viewModelClass;
    }

    @Override
    public VM createViewModel() {
        try {
            // Needs an accessible no-argument constructor; exceptions thrown inside that
            // constructor are not caught and reach the caller.
            return mViewModelClass.newInstance();
        } catch (InstantiationException e) {
            return null;
        } catch (IllegalAccessException e) {
            return null;
        }
    }
}
