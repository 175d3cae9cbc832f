/*
 * Callback contract with start and failure hooks, and a success hook carrying the result with the
 * server's code and message.
 */
package com.quavanor.app.fddmvp.model.listener;

public interface MyStorePropertyAddListener<T> {
    void onStart();
    void onSuccess(T t, int code, String message);
    void onFailure(int error, String message);
}
