/*
 * Upload callbacks: show loading, receive a List of T, report a coded error, hide loading.
 */
package com.quavanor.app.fddmvp.view;

import java.util.List;

public interface UploadPictureView<T> {
    void showLoading();

    void onUploadSuccess(List<T> list);

    void onError(int code, String message);

    void hideLoading();
}
