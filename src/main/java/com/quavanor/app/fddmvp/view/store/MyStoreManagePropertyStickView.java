/*
 * Stick callbacks: success with T, a code and a message, or a coded error. dismissLoading2 matches
 * LoadView's signature.
 */
package com.quavanor.app.fddmvp.view.store;

public interface MyStoreManagePropertyStickView<T> {

    void dismissLoading2();

    void onStickSuccess(T data, int code, String message);
    void onError(int code, String message);

}
