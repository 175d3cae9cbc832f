/*
 * Callbacks that deliver a query result T, report a coded error through onError4 and hide loading.
 */
package com.quavanor.app.fddmvp.view;

/**
 * 查询
 * @param <T>
 */
public interface QueryView<T> {
    void hideLoading4();

    void showQueryResult(T data);
    void onError4(int code, String message);

}
