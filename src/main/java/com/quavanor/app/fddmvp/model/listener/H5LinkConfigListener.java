/*
 * Callback contract with a start hook, a failure hook taking a code and message, and a success
 * hook receiving one value.
 */
package com.quavanor.app.fddmvp.model.listener;

public interface H5LinkConfigListener<T> {
    void onStart();
    void onFailure(int error, String message);
    void onSuccess(T o);
}
