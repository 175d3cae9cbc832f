/*
 * Callbacks that show loading, deliver a T with its code and message, or report a coded error.
 */
package com.quavanor.app.fddmvp.view.house;

public interface CitySupportEsfLoadView<T> {

    void showLoading();
    void showCitySupportEsf(T t, int code, String msg);

    void onError(int code, String msg);

}
