/*
 * Delete callbacks: show loading, then either success carrying T, a code and a message, or a coded
 * error through onError10.
 */
package com.quavanor.app.fddmvp.view;

/**
 * 删除成功
 * @param <T>
 */
public interface DeleteView<T> {
    void showLoading();
    void onDeleteSuccess(T data, int code, String msg);
    void onError10(int code, String message);

}
