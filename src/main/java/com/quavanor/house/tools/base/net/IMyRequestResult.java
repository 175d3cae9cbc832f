/*
 * Callback for addNewFlowableResp that receives the code, message and data, or a failure.
 */
package com.quavanor.house.tools.base.net;

public interface IMyRequestResult<T> {
    void onSuccess(int code, String msg, T data);

    void onFail(int retCode, String bizMsg);

    void onComplete();
}
