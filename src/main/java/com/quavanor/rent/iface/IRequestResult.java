/*
 * Per-request callbacks; BasePresenter calls onComplete before onSuccess or onFail.
 */
package com.quavanor.rent.iface;

/**
 * @Description:$ 请求结果回调
 */
public interface IRequestResult<T> {
    public void onSuccess(T t);

    public void onFail(int code, String mess);

    public void onComplete();
}
