/*
 * Callback contract used by the profile and property-detail loads, with start, single-result
 * success and failure hooks.
 */
package com.quavanor.app.fddmvp.model.listener.base;

public interface ModelLoadListener<T> {
    void onStart();
    void onSuccess(T loginEntity);
    void onFailure(int error, String message);
}
