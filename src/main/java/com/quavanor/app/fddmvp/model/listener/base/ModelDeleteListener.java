/*
 * Callback contract with start and failure hooks, and a success hook carrying the result, server
 * code and message.
 */
package com.quavanor.app.fddmvp.model.listener.base;

public interface ModelDeleteListener<T> {
    void onStart();
    void onSuccess(T loginEntity, int code, String message);
    void onFailure(int error, String message);
}
