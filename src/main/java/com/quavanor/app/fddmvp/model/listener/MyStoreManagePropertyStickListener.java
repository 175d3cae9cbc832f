/*
 * Callback contract whose success hook gets the data plus the server's code and message.
 */
package com.quavanor.app.fddmvp.model.listener;

public interface MyStoreManagePropertyStickListener<T> {
    void onStart();
    void onFailure(int error, String message);
    void onSuccess(T data, int code, String message);
}
