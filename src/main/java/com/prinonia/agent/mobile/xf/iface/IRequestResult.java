/*
 * Request callback; BasePresenter calls onComplete first, then onSuccess or onFail.
 */
package com.prinonia.agent.mobile.xf.iface;

public interface IRequestResult<T> {

    public void onSuccess(T obj);

    public void onFail(int errCode, String errMsg);

    public void onComplete();

}
