/*
 * Callbacks that hide loading, report success with T, a code and a message, or report an error
 * through onError3.
 */
package com.quavanor.app.fddmvp.view;

/**
 * 上传
 * @param <T>
 */
public interface PutView<T> {
    void hideLoading3();

    void onPutSuccess(T data, int code, String message);
    void onError3(int code, String message);

}
