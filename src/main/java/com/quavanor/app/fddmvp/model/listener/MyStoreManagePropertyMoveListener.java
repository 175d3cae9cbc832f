/*
 * Callback contract whose success hook receives the result together with the server's code and
 * message.
 */
package com.quavanor.app.fddmvp.model.listener;

public interface MyStoreManagePropertyMoveListener<T> {
    void onStart();
    void onFailure(int error, String message);
    void onSuccess(T t, int code, String message);
}
