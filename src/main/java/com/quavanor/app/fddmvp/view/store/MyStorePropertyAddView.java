/*
 * Add callbacks: hide loading, then success with T, a code and a message, or onError8.
 */
package com.quavanor.app.fddmvp.view.store;

public interface MyStorePropertyAddView<T> {

    void hideLoading7();

    void onAddSuccess(T data,int code, String message);
    void onError8(int code, String message);

}
