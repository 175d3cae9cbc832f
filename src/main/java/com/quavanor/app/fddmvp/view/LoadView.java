/*
 * Callbacks that deliver one T. They share onError5 and dismissLoading2 with ListLoadView, so an
 * implementation of both writes each method once.
 */
package com.quavanor.app.fddmvp.view;

public interface LoadView<T> {
    //无可加载更多
    void showData(T data);
    void onError5(int code, String message);

    void dismissLoading2();
}
