/*
 * Callback contract used by CitySupportBusinessModel, with start, single-result success and
 * failure hooks that take a code and message.
 */
package com.quavanor.app.fddmvp.model.listener.base;

public interface ModelQueryListener<T> {
    void onStart();
    void onSuccess(T o);
    void onFailure(int error, String message);
}
