/*
 * Adapter-bound view model whose subclasses receive an item with its position.
 */
package com.quavanor.mobile.mvvmcomponent.viewmodel;

public abstract class BaseAdapterViewModel<T> extends BaseViewModel {
    public abstract void setData(int pos, T t);
}
