/*
 * Callback contract used by the poster and short-link models, with start, failure and
 * single-result success hooks.
 */
package com.quavanor.app.fddmvp.model.listener.base;

public interface CommitNetListener<T> {
    void onStart();
    void onFailure(int error, String message);
    void onSuccess(T t);
}
