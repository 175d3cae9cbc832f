/*
 * Callbacks for a changed type value and for data tagged with a type, plus onError5.
 */
package com.quavanor.app.fddmvp.view;

public interface LoadViewWithType<T> {
    //特殊变量，如：tab页的最后一次点击
    void onTypeChanged(int type);
    void showTypedData(T data, int type);
    void onError5(int code, String message);

}
