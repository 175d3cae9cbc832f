/*
 * Callback contract without a start hook, reporting an int type either alone or alongside the
 * result.
 */
package com.quavanor.app.fddmvp.model.listener.base;

public interface ModelLoadTypeListener<T> {
    void onTypeLoaded(int type);
    void onFailure(int error, String message);
    void onSuccess(T loginEntity, int type);
}
