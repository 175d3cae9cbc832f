/*
 * Callbacks that show loading, then deliver a T item or a coded error. onError matches several
 * sibling interfaces, so one implementing class writes it once.
 */
package com.quavanor.app.fddmvp.view;

public interface H5LinkConfigView<T> {
    void showLoading();
    void onConfigLoaded(T item);
    void onError(int code, String msg);
}
