/*
 * Callback contract with start, failure and list-success hooks, plus a separate finish hook.
 */
package com.quavanor.app.fddmvp.model.listener;

import java.util.List;

public interface UploadPictureListener<T> {
    void onStart();
    void onFailure(int error, String message);
    void onSuccess(List<T> entities);
    void onFinish();
}
