/*
 * One callback, onLazyLoad, invoked when deferred loading should begin.
 */
package com.quavanor.rent.iface;

/**
 * fragment懒加载
 *
 */
public interface ILazyLoad {
    void onLazyLoad();
}
