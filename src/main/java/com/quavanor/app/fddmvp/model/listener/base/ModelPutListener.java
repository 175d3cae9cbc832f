/*
 * Callback contract used by the phone-binding and profile-submit models, whose success hook adds
 * the server's code and message.
 */
package com.quavanor.app.fddmvp.model.listener.base;

public interface ModelPutListener<T> {
    void onStart();
    void onSuccess(T loginEntity, int code, String message);
    void onFailure(int error, String message);
}
