/*
 * Callbacks a view model receives for one network request: success with its result, failure, and
 * finish.
 */
package com.prinonia.mobile.esfagent.viewmodel;

/**
 * viewmdel 网络请求回调
 */
public interface EsfNetworkVMListener<T> {
    void onSucceeded(T t, int errCode, String errMsg);

    void onFailed(int errCode, String errMsg);

    void onFinished();

}
