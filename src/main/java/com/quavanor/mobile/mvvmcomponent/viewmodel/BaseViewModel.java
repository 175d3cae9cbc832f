/*
 * Base view model exposing a loading-state event that subclasses update through the protected
 * field and views observe.
 */
package com.quavanor.mobile.mvvmcomponent.viewmodel;

import android.arch.lifecycle.ViewModel;

import com.quavanor.mobile.mvvmcomponent.liveevent.SingleLiveEvent;

public class BaseViewModel extends ViewModel {
    protected final SingleLiveEvent<Boolean> mShowLoading = new SingleLiveEvent<>();

    public SingleLiveEvent<Boolean> getShowLoading() {
        return mShowLoading;
    }
}
