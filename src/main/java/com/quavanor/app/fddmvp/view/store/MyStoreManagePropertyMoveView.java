/*
 * Move callbacks: hide loading, then success with T, a code and a message, or onError9.
 */
package com.quavanor.app.fddmvp.view.store;

public interface MyStoreManagePropertyMoveView<T> {

    void hideLoading();

    void onMoveSuccess(T data, int code, String message);
    void onError9(int code, String message);

}
